/*
 * Forwards clicks on the None radio button to DialogUpdateConfirm, which runs the None item
 * handler again and unchecks every rule box.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter class for jRadioButtonNone click event
 * 
 */
class DialogUpdateConfirm_jRadioButtonNone_actionAdapter implements ActionListener {
	DialogUpdateConfirm adaptee;

	DialogUpdateConfirm_jRadioButtonNone_actionAdapter(DialogUpdateConfirm adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonNone_actionPerformed(e);
	}
}
