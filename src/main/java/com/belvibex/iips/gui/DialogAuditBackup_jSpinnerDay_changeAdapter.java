/*
 * Passes each ChangeEvent it receives, unchanged, to DialogAuditBackup.jSpinnerDay_stateChanged.
 * The dialog does all the handling, and this adapter keeps only that reference.
 */
package com.belvibex.iips.gui;

import javax.swing.event.ChangeEvent;

class DialogAuditBackup_jSpinnerDay_changeAdapter implements
		javax.swing.event.ChangeListener {
	DialogAuditBackup adaptee;

	DialogAuditBackup_jSpinnerDay_changeAdapter(DialogAuditBackup adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// Throws NullPointerException if the constructor was given null.
		adaptee.jSpinnerDay_stateChanged(e);
	}
}
