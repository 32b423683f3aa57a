/*
 * Forwards each action event it receives, unchanged, to jButtonRefresh_actionPerformed on the
 * PanelRules instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRules_jButtonRefresh_actionAdapter implements ActionListener 
{
	PanelRules adaptee;

	PanelRules_jButtonRefresh_actionAdapter(PanelRules adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.jButtonRefresh_actionPerformed(e);
	}
}
