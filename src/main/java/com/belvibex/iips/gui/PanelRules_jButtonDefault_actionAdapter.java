/*
 * Forwards each action event it receives, unchanged, to jButtonDefault_actionPerformed on the
 * PanelRules instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRules_jButtonDefault_actionAdapter implements ActionListener 
{
	PanelRules adaptee;

	PanelRules_jButtonDefault_actionAdapter(PanelRules adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.jButtonDefault_actionPerformed(e);
	}
}
