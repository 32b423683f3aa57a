/*
 * Forwards every action event unchanged to PanelLogs.jCheckBoxEmergency_actionPerformed, leaving
 * the checkbox handling to that panel method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxEmergency_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxEmergency_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxEmergency_actionPerformed(e);
	}
}
