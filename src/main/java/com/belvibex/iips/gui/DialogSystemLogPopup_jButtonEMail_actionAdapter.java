/*
 * Forwards each action event it receives to jButtonEMail_actionPerformed on the
 * DialogSystemLogPopup it was built with, which opens the e-mail prompt.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSystemLogPopup_jButtonEMail_actionAdapter implements ActionListener{
	DialogSystemLogPopup adaptee;

	DialogSystemLogPopup_jButtonEMail_actionAdapter(DialogSystemLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonEMail_actionPerformed(e);
	}
}
