/*
 * Passes every action event to PanelLogs.jCheckBoxCritical_actionPerformed, so changes to the
 * checkbox's behaviour belong in the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxCritical_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxCritical_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxCritical_actionPerformed(e);
	}
}
