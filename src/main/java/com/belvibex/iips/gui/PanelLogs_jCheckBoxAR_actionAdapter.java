/*
 * Forwards every action event to PanelLogs.jCheckBoxAR_actionPerformed; the adapter itself keeps
 * only the panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxAR_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxAR_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxAR_actionPerformed(e);
	}
}
