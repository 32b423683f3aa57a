/*
 * Relays every action event unchanged to PanelLogs.jButtonSaveFilter_actionPerformed, so the
 * handling logic lives in the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jButtonSaveFilter_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jButtonSaveFilter_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSaveFilter_actionPerformed(e);
	}
}
