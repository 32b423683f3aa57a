/*
 * Delegates each action event to PanelLogs.jCheckBoxDebug_actionPerformed, keeping no state beyond
 * the panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxDebug_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxDebug_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxDebug_actionPerformed(e);
	}
}
