/*
 * Delegates each action event to PanelLogs.jCheckBoxAgg_actionPerformed, leaving the response to
 * the checkbox entirely to the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxAgg_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxAgg_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxAgg_actionPerformed(e);
	}
}
