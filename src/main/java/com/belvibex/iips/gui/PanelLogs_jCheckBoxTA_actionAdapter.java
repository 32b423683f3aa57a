/*
 * Passes every action event to PanelLogs.jCheckBoxTA_actionPerformed, holding no state except the
 * panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxTA_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxTA_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxTA_actionPerformed(e);
	}
}
