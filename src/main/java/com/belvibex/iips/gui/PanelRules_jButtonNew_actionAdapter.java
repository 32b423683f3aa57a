/*
 * Forwards each action event it receives, unchanged, to jButtonNew_actionPerformed on the
 * PanelRules instance held since construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRules_jButtonNew_actionAdapter implements ActionListener 
{
	PanelRules adaptee;

	PanelRules_jButtonNew_actionAdapter(PanelRules adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) 
	{
		adaptee.jButtonNew_actionPerformed(e);
	}
}
