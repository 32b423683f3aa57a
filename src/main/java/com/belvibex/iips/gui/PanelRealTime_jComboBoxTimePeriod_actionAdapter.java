/*
 * Hands each action event, untouched, to jComboBoxTimePeriod_actionPerformed of the PanelRealTime
 * supplied to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jComboBoxTimePeriod_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jComboBoxTimePeriod_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBoxTimePeriod_actionPerformed(e);
    }
};
