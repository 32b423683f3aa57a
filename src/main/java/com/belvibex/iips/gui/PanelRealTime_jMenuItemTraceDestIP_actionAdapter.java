/*
 * Relays each menu item action to the owning PanelRealTime's jMenuItemTraceDestIP_actionPerformed,
 * keeping no state beyond that panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jMenuItemTraceDestIP_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jMenuItemTraceDestIP_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jMenuItemTraceDestIP_actionPerformed(e);
    }
};
