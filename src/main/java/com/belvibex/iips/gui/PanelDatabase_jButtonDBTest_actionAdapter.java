/*
 * Forwards database-test action events to jButtonDBTest_actionPerformed on the PanelDatabase
 * passed to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDatabase_jButtonDBTest_actionAdapter implements ActionListener
{
	PanelDatabase adaptee;

	PanelDatabase_jButtonDBTest_actionAdapter(PanelDatabase adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonDBTest_actionPerformed(e);
	}
}
