/*
 * Passes key pressed, typed and released events, unchanged, to the matching jSpinnerDay handlers
 * on DialogAuditBackup, so all key handling stays in the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogAuditBackup_jSpinnerDay_keyAdapter extends
		java.awt.event.KeyAdapter {
	DialogAuditBackup adaptee;

	DialogAuditBackup_jSpinnerDay_keyAdapter(DialogAuditBackup adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.jSpinnerDay_keyReleased(e);
	}

	@Override
	public void keyTyped(KeyEvent e) {
		adaptee.jSpinnerDay_keyTyped(e);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		adaptee.jSpinnerDay_keyPressed(e);
	}
}
