/*
 * Forwards each action event it receives, unchanged, to jButtonModify_actionPerformed on the
 * PanelRules instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRules_jButtonModify_actionAdapter implements ActionListener 
{
	PanelRules adaptee;

	PanelRules_jButtonModify_actionAdapter(PanelRules adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.jButtonModify_actionPerformed(e);
	}
}
