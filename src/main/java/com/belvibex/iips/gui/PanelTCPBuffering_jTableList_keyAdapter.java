/*
 * Forwards each key press on the PanelTCPBuffering table to jTableList_keyPressed; other key
 * events keep KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelTCPBuffering_jTableList_keyAdapter extends KeyAdapter {
	PanelTCPBuffering adaptee;

	PanelTCPBuffering_jTableList_keyAdapter(PanelTCPBuffering adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jTableList_keyPressed(e);
	}
}
