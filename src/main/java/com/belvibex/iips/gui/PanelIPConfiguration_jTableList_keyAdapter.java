/*
 * Forwards key presses on the table to jTableList_keyPressed; typed and released events keep
 * KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelIPConfiguration_jTableList_keyAdapter extends KeyAdapter {
	PanelIPConfiguration adaptee;

	PanelIPConfiguration_jTableList_keyAdapter(PanelIPConfiguration adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jTableList_keyPressed(e);
	}

}
