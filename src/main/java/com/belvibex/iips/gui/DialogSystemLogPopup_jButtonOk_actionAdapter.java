/*
 * Forwards each action event to jButtonOk_actionPerformed on the DialogSystemLogPopup it was built
 * with, so a click disposes that dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSystemLogPopup_jButtonOk_actionAdapter implements ActionListener{
	DialogSystemLogPopup adaptee;

	DialogSystemLogPopup_jButtonOk_actionAdapter(DialogSystemLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
