/*
 * Relays each action event to PanelLogs.jButtonNetworkAnalysis_actionPerformed, keeping the
 * handling logic in the panel rather than in this listener.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jButtonNetworkAnalysis_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jButtonNetworkAnalysis_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNetworkAnalysis_actionPerformed(e);
	}
}
