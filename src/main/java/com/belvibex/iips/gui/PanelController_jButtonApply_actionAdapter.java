/*
 * Forwards Apply button clicks to PanelController.jButtonApply_actionPerformed on the panel given
 * to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelController_jButtonApply_actionAdapter implements ActionListener
{
	PanelController adaptee;

	PanelController_jButtonApply_actionAdapter(PanelController adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonApply_actionPerformed(e);
	}
}
