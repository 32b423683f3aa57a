/*
 * Passes each action event straight to PanelLogs.jButtonLoadFilter_actionPerformed; the adapter
 * holds no state beyond the panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jButtonLoadFilter_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jButtonLoadFilter_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonLoadFilter_actionPerformed(e);
	}
}
