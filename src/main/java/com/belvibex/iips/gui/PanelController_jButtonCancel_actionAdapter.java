/*
 * Forwards Cancel button clicks to PanelController.jButtonCancel_actionPerformed on the panel
 * passed to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelController_jButtonCancel_actionAdapter implements ActionListener
{
	PanelController adaptee;

	PanelController_jButtonCancel_actionAdapter(PanelController adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
