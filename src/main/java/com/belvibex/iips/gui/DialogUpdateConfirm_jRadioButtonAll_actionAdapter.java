/*
 * Forwards clicks on the All radio button to DialogUpdateConfirm, whose handler runs the All item
 * handler again and checks every rule box.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter class for jRadioButtonAll click event
 * 
 */
class DialogUpdateConfirm_jRadioButtonAll_actionAdapter implements ActionListener {
	DialogUpdateConfirm adaptee;

	DialogUpdateConfirm_jRadioButtonAll_actionAdapter(DialogUpdateConfirm adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonAll_actionPerformed(e);
	}
}
