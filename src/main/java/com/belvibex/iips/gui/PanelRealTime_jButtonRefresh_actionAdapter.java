/*
 * Relays every action event to the owning PanelRealTime's jButtonRefresh_actionPerformed, keeping
 * no state besides that panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jButtonRefresh_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jButtonRefresh_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonRefresh_actionPerformed(e);
    }
};
