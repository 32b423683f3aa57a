/*
 * Forwards each action event to PanelLogs.jCheckBoxTCP_actionPerformed, so the checkbox's effect
 * is defined in the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxTCP_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxTCP_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxTCP_actionPerformed(e);
	}
}
