/*
 * Relays each action event to PanelLogs.jCheckBoxSevere_actionPerformed; the adapter stores only
 * the panel it forwards to.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxSevere_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxSevere_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxSevere_actionPerformed(e);
	}
}
