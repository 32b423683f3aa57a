/*
 * Forwards OK button clicks to PanelController.jButtonOk1_actionPerformed on the panel passed to
 * its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelController_jButtonOk1_actionAdapter implements java.awt.event.ActionListener
{
	PanelController adaptee;

	PanelController_jButtonOk1_actionAdapter(PanelController adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk1_actionPerformed(e);
	}
}
