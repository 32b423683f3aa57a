/*
 * Forwards each action event unchanged to PanelLogs.jCheckBoxAttack_actionPerformed; only the
 * panel reference is held by this listener.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLogs_jCheckBoxAttack_actionAdapter implements ActionListener {
	PanelLogs adaptee;

	PanelLogs_jCheckBoxAttack_actionAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxAttack_actionPerformed(e);
	}
}
