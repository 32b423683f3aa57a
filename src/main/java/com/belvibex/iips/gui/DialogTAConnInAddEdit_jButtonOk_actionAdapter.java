/*
 * Passes every action event straight to jButtonOk_actionPerformed on the DialogTAConnInAddEdit
 * given at construction, holding that dialog as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAConnInAddEdit_jButtonOk_actionAdapter implements ActionListener{
	DialogTAConnInAddEdit adaptee;

	DialogTAConnInAddEdit_jButtonOk_actionAdapter(DialogTAConnInAddEdit adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOk_actionPerformed(e);
	}
}
