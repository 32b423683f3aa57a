/*
 * Forwards each action event from the toggle button, untouched, to
 * jToggleButtonFreeze_actionPerformed on the PanelRealTime bound at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jToggleButtonFreeze_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jToggleButtonFreeze_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jToggleButtonFreeze_actionPerformed(e);
    }
};
