/*
 * Forwards each action event to jButtonSave_actionPerformed on the DialogTAAttackLogPopup it was
 * built with, adding nothing beyond the call.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAAttackLogPopup_jButtonSave_actionAdapter implements ActionListener{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonSave_actionAdapter(DialogTAAttackLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSave_actionPerformed(e);
	}
}
