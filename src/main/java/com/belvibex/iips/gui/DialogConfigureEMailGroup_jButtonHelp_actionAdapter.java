/*
 * Forwards every action event it receives to the given email group dialog's
 * jButtonHelp_actionPerformed and passes the event unchanged; that handler currently does nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogConfigureEMailGroup_jButtonHelp_actionAdapter implements ActionListener {
	DialogConfigureEMailGroup adaptee;

	DialogConfigureEMailGroup_jButtonHelp_actionAdapter(DialogConfigureEMailGroup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonHelp_actionPerformed(e);
	}
}
