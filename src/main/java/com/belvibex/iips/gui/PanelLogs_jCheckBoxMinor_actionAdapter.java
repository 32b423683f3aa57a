/*
 * Forwards each action event to PanelLogs.jCheckBoxMinor_actionPerformed, keeping only the panel
 * reference as state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxMinor_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxMinor_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxMinor_actionPerformed(e);
	}
}
