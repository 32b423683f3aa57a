/*
 * Forwards clicks on the Cancel button to DialogWizard's jButtonCancel_actionPerformed on the
 * wizard passed in at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter class for jButtonCancel click event
 * 
 */
class DialogWizard_jButtonCancel_actionAdapter implements ActionListener {
	DialogWizard adaptee;

	DialogWizard_jButtonCancel_actionAdapter(DialogWizard adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
