/*
 * Passes every action event straight to jButtonOk_actionPerformed on the DialogTAAttackLogPopup
 * given at construction, adding no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAAttackLogPopup_jButtonOk_actionAdapter implements ActionListener{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonOk_actionAdapter(DialogTAAttackLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
