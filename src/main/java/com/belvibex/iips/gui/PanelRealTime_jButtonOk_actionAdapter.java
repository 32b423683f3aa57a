/*
 * Forwards each action event, unchanged, to jButtonOk_actionPerformed on the PanelRealTime given
 * when this listener was built.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRealTime_jButtonOk_actionAdapter implements ActionListener
{
	PanelRealTime adaptee;

	PanelRealTime_jButtonOk_actionAdapter(PanelRealTime adaptee)
	{
		this.adaptee = adaptee;
    }

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButtonOk_actionPerformed(e);
    }
};
