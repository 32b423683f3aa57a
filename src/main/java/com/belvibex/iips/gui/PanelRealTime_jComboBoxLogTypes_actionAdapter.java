/*
 * Forwards every action event from the combo box to jComboBoxLogTypes_actionPerformed on the
 * PanelRealTime bound at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jComboBoxLogTypes_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jComboBoxLogTypes_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBoxLogTypes_actionPerformed(e);
    }
};
