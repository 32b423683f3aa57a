/*
 * Forwards combo box action events to jComboBoxDBType_actionPerformed on the PanelDatabase passed
 * to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDatabase_jComboBoxDBType_actionAdapter implements java.awt.event.ActionListener
{
	PanelDatabase adaptee;

	PanelDatabase_jComboBoxDBType_actionAdapter(PanelDatabase adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jComboBoxDBType_actionPerformed(e);
	}
}
