/*
 * Hands each key press it receives to jTextFieldSearch_keyPressed on the PanelRules instance
 * supplied to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelRules_jTextFieldSearch_keyAdapter extends KeyAdapter 
{
	PanelRules adaptee;

	PanelRules_jTextFieldSearch_keyAdapter(PanelRules adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) 
	{
		adaptee.jTextFieldSearch_keyPressed(e);
	}
}
