/*
 * Delegates every action event unchanged to PanelLogs.jCheckBoxWarning_actionPerformed, keeping
 * the handling logic in that panel method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxWarning_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxWarning_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxWarning_actionPerformed(e);
	}
}
