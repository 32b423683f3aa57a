/*
 * Passes every menu item action event, unchanged, to jMenuItemTraceSourceIP_actionPerformed on the
 * PanelRealTime fixed when this listener was created.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jMenuItemTraceSourceIP_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jMenuItemTraceSourceIP_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuItemTraceSourceIP_actionPerformed(e);
    }
};
