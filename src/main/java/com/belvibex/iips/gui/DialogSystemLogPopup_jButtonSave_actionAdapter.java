/*
 * Forwards each action event to jButtonSave_actionPerformed on its DialogSystemLogPopup, which
 * writes that dialog's current HTML report through ReportGenerator.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSystemLogPopup_jButtonSave_actionAdapter implements ActionListener{
	DialogSystemLogPopup adaptee;

	DialogSystemLogPopup_jButtonSave_actionAdapter(DialogSystemLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSave_actionPerformed(e);
	}
}
