/*
 * Forwards each key press to jTableList_keyPressed on the given PanelTimeout; other key events
 * keep KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelTimeout_jTableList_keyAdapter extends KeyAdapter {
	PanelTimeout adaptee;

	PanelTimeout_jTableList_keyAdapter(PanelTimeout adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jTableList_keyPressed(e);
	}
}
