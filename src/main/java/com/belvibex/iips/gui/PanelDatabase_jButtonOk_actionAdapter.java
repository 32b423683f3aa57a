/*
 * Forwards OK action events to jButtonOk_actionPerformed on the PanelDatabase passed to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDatabase_jButtonOk_actionAdapter implements ActionListener
{
	PanelDatabase adaptee;

	PanelDatabase_jButtonOk_actionAdapter(PanelDatabase adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
	}
}
