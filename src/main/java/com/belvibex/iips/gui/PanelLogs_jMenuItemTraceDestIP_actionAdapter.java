/*
 * Forwards every menu action event unchanged to PanelLogs.jMenuItemTraceDestIP_actionPerformed,
 * leaving all handling to the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jMenuItemTraceDestIP_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jMenuItemTraceDestIP_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemTraceDestIP_actionPerformed(e);
	}
}
