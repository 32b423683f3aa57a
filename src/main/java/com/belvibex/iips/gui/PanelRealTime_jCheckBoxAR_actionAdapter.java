/*
 * Hands every action event to jCheckBoxAR_actionPerformed on the PanelRealTime instance supplied
 * to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jCheckBoxAR_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jCheckBoxAR_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jCheckBoxAR_actionPerformed(e);
    }
};
