/*
 * Relays key presses to PanelLogs.jTableAggCri_keyPressed; key release and key typed events are
 * not handled.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelLogs_jTableAggCri_keyAdapter extends KeyAdapter {
	PanelLogs adaptee;

	PanelLogs_jTableAggCri_keyAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jTableAggCri_keyPressed(e);
	}
}
