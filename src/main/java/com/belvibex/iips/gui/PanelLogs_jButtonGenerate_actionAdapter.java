/*
 * Forwards every action event unchanged to PanelLogs.jButtonGenerate_actionPerformed, so the
 * button's behaviour is defined in that panel method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jButtonGenerate_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jButtonGenerate_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonGenerate_actionPerformed(e);
	}
}
