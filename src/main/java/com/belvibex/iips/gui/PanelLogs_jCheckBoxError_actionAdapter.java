/*
 * Relays each action event to PanelLogs.jCheckBoxError_actionPerformed; this listener holds
 * nothing but the panel it calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxError_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxError_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxError_actionPerformed(e);
	}
}
