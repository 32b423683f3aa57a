/*
 * Routes key pressed, typed and released events alike to PanelDatabase.jTextField_keyPressed, so
 * one keystroke can reach that handler up to three times.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class PanelDatabase_jTextField_keyAdapter implements KeyListener 
{
	PanelDatabase adaptee;

	PanelDatabase_jTextField_keyAdapter(PanelDatabase adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.jTextField_keyPressed(e);
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.jTextField_keyPressed(e);
	}

	public void keyTyped(KeyEvent e)
	{
		adaptee.jTextField_keyPressed(e);
	}
	
}
