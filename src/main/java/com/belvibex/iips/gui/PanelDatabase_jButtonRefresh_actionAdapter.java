/*
 * Forwards refresh action events to jButtonRefresh_actionPerformed on the PanelDatabase passed to
 * its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelDatabase_jButtonRefresh_actionAdapter implements ActionListener
{
	PanelDatabase adaptee;

	PanelDatabase_jButtonRefresh_actionAdapter(PanelDatabase adaptee)
	{
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonRefresh_actionPerformed(e);
	}
}
