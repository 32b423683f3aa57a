/*
 * Passes only key presses to PanelLogs.jTable1_keyPressed; key release and key typed are left
 * empty by KeyAdapter.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelLogs_jTable1_keyAdapter extends KeyAdapter {
	PanelLogs adaptee;

	PanelLogs_jTable1_keyAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jTable1_keyPressed(e);
	}
}
