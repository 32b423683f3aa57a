/*
 * Relays every action event to the owning PanelRealTime's jCheckBoxMinor_actionPerformed, holding
 * nothing beyond that panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jCheckBoxMinor_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jCheckBoxMinor_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jCheckBoxMinor_actionPerformed(e);
    }
};
