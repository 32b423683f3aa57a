/*
 * Forwards Cancel action events to jButtonCancel_actionPerformed on the PanelDatabase passed to
 * its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDatabase_jButtonCancel_actionAdapter implements ActionListener
{
	PanelDatabase adaptee;

	PanelDatabase_jButtonCancel_actionAdapter(PanelDatabase adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
