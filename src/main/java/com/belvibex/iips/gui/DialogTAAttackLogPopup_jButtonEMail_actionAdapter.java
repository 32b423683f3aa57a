/*
 * Passes every action event straight to jButtonEMail_actionPerformed on the DialogTAAttackLogPopup
 * given at construction, adding no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAAttackLogPopup_jButtonEMail_actionAdapter implements ActionListener{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonEMail_actionAdapter(DialogTAAttackLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonEMail_actionPerformed(e);
	}
}
