/*
 * Opens a new DialogCalendar tied to the text field passed in at construction each time an action
 * fires; the dialog instance is not kept.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

class PanelLogs_jButtonFromDateAs_actionAdapter implements ActionListener {

	JTextField jTextFieldDate = null;

	PanelLogs_jButtonFromDateAs_actionAdapter(JTextField jTextFieldDate) {
		this.jTextFieldDate = jTextFieldDate;
	}

	public void actionPerformed(ActionEvent e) {
		new DialogCalendar(jTextFieldDate);
	}
}
