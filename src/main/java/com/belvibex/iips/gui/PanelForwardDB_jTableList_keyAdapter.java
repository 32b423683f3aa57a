/*
 * Passes each key press in the PanelForwardDB table to jTableList_keyPressed, which reacts only to
 * the space key.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelForwardDB_jTableList_keyAdapter extends KeyAdapter {
	PanelForwardDB adaptee;

	PanelForwardDB_jTableList_keyAdapter(PanelForwardDB adaptee)
	{
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e)
	{
		adaptee.jTableList_keyPressed(e);
	}
}
