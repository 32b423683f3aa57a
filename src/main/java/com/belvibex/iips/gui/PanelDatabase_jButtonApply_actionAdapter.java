/*
 * Forwards Apply action events to the jButtonApply_actionPerformed method of the PanelDatabase
 * passed to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDatabase_jButtonApply_actionAdapter implements java.awt.event.ActionListener
{
	PanelDatabase adaptee;

	PanelDatabase_jButtonApply_actionAdapter(PanelDatabase adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonApply_actionPerformed(e);
	}
}
