/*
 * Forwards clicks on the Back button to DialogWizard's jButtonBack_actionPerformed on the wizard
 * passed in at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter class for jButtonBack click event
 * 
 */
class DialogWizard_jButtonBack_actionAdapter implements ActionListener {
	DialogWizard adaptee;

	DialogWizard_jButtonBack_actionAdapter(DialogWizard adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonBack_actionPerformed(e);
	}
}
