/*
 * Relays each menu action event to PanelLogs.jMenuItemEMail_actionPerformed; this listener holds
 * only the panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jMenuItemEMail_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jMenuItemEMail_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jMenuItemEMail_actionPerformed(e);
	}
}
