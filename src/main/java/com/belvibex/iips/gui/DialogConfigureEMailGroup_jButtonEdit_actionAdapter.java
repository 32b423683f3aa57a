/*
 * Forwards every action event it receives to the given dialog's jButtonEdit_actionPerformed and
 * passes the event unchanged, so the Edit button starts editing the selected address.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogConfigureEMailGroup_jButtonEdit_actionAdapter implements ActionListener {
	DialogConfigureEMailGroup adaptee;

	DialogConfigureEMailGroup_jButtonEdit_actionAdapter(DialogConfigureEMailGroup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonEdit_actionPerformed(e);
	}
}
