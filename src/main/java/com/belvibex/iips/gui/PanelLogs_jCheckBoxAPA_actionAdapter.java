/*
 * Passes each action event on to PanelLogs.jCheckBoxAPA_actionPerformed, holding nothing but the
 * panel it calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxAPA_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxAPA_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxAPA_actionPerformed(e);
	}
}
