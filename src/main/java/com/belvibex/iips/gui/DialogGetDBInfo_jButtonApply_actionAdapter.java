/*
 * Forwards clicks on the database dialog's Apply button to its jButtonApply_actionPerformed
 * method, passing the event through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogGetDBInfo_jButtonApply_actionAdapter implements ActionListener {
	DialogGetDBInfo adaptee;

	DialogGetDBInfo_jButtonApply_actionAdapter(DialogGetDBInfo adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonApply_actionPerformed(e);
	}
}
