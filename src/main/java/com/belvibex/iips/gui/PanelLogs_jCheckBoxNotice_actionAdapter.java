/*
 * Delegates every action event unchanged to PanelLogs.jCheckBoxNotice_actionPerformed, leaving all
 * checkbox handling inside the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxNotice_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxNotice_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxNotice_actionPerformed(e);
	}
}
