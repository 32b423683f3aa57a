/*
 * Passes each menu action event on to PanelLogs.jMenuItemTraceSourceIP_actionPerformed, so the
 * menu item's behaviour is defined in the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jMenuItemTraceSourceIP_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jMenuItemTraceSourceIP_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemTraceSourceIP_actionPerformed(e);
	}
}
