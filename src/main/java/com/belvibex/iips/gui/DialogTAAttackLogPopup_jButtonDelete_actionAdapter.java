/*
 * Forwards each action event to jButtonDelete_actionPerformed on the DialogTAAttackLogPopup passed
 * to its constructor, which it holds as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAAttackLogPopup_jButtonDelete_actionAdapter implements ActionListener {
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonDelete_actionAdapter(DialogTAAttackLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDelete_actionPerformed(e);
	}
}
