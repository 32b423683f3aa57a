/*
 * Forwards every action event it receives to the given DialogConfigureReportObject's
 * jButtonHelp_actionPerformed and passes the event unchanged, using the dialog set in the
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogConfigureReportObject_jButtonHelp_actionAdapter implements ActionListener {
	DialogConfigureReportObject adaptee;

	DialogConfigureReportObject_jButtonHelp_actionAdapter(DialogConfigureReportObject adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonHelp_actionPerformed(e);
	}
}
