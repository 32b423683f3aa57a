/*
 * Relays every action event to PanelLogs.jCheckBoxAlert_actionPerformed, leaving the checkbox's
 * behaviour to that panel method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxAlert_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxAlert_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxAlert_actionPerformed(e);
	}
}
