/*
 * Passes every action event on to PanelLogs.jCheckBoxInfo_actionPerformed, so the checkbox logic
 * lives in the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxInfo_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxInfo_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxInfo_actionPerformed(e);
	}
}
