/*
 * Forwards clicks on the Finished button to DialogWizard's jButtonFinished_actionPerformed on the
 * wizard passed in at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter class for jButtonFinished click event
 * 
 */
class DialogWizard_jButtonFinished_actionAdapter implements ActionListener {
	DialogWizard adaptee;

	DialogWizard_jButtonFinished_actionAdapter(DialogWizard adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonFinished_actionPerformed(e);
	}
}
