/*
 * Delegates each action event to PanelLogs.jButtonNext_actionPerformed, leaving all handling to
 * that panel method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jButtonNext_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jButtonNext_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNext_actionPerformed(e);
	}
}
