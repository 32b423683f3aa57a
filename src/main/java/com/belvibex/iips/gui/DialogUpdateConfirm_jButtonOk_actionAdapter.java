/*
 * Forwards OK button clicks to DialogUpdateConfirm's jButtonOk_actionPerformed, which applies or
 * deletes the checked rules and closes the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter class for jButtonOk click event
 * 
 */
class DialogUpdateConfirm_jButtonOk_actionAdapter implements ActionListener {
	DialogUpdateConfirm adaptee;

	DialogUpdateConfirm_jButtonOk_actionAdapter(DialogUpdateConfirm adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
