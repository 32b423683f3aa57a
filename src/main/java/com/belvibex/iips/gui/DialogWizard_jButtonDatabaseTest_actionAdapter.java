/*
 * Forwards clicks on the database test button to DialogWizard's
 * jButtonDatabaseTest_actionPerformed on the wizard passed in at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapter class for jButtonDatabaseTest click event
 * 
 */
class DialogWizard_jButtonDatabaseTest_actionAdapter implements ActionListener {
	DialogWizard adaptee;

	DialogWizard_jButtonDatabaseTest_actionAdapter(DialogWizard adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDatabaseTest_actionPerformed(e);
	}
}
