/*
 * Delegates every action event to PanelLogs.jRadioButtonDate_actionPerformed, keeping no state
 * beyond the panel it calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jRadioButtonDate_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jRadioButtonDate_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButtonDate_actionPerformed(e);
	}
}
