/*
 * Forwards each action event to PanelLogs.jButtonSaveAs_actionPerformed; this listener only holds
 * the panel reference it calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jButtonSaveAs_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jButtonSaveAs_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSaveAs_actionPerformed(e);
	}
}
