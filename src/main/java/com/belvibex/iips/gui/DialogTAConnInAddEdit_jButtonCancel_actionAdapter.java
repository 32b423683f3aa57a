/*
 * Forwards each action event to jButtonCancel_actionPerformed on the DialogTAConnInAddEdit passed
 * to its constructor, adding no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAConnInAddEdit_jButtonCancel_actionAdapter implements ActionListener{
	DialogTAConnInAddEdit adaptee;

	DialogTAConnInAddEdit_jButtonCancel_actionAdapter(DialogTAConnInAddEdit adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCancel_actionPerformed(e);
	}
}
