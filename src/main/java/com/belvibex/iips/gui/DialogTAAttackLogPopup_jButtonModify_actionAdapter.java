/*
 * Forwards each action event to jButtonModify_actionPerformed on the DialogTAAttackLogPopup passed
 * to its constructor, keeping that dialog as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAAttackLogPopup_jButtonModify_actionAdapter implements ActionListener{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jButtonModify_actionAdapter(DialogTAAttackLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonModify_actionPerformed(e);
	}
}
