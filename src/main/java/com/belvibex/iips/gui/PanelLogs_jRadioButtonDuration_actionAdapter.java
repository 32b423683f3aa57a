/*
 * Relays each action event unchanged to PanelLogs.jRadioButtonDuration_actionPerformed, leaving
 * the radio button's handling to the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jRadioButtonDuration_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jRadioButtonDuration_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonDuration_actionPerformed(e);
	}
}
