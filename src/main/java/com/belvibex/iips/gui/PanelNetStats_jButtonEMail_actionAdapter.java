/*
 * Forwards every action event to PanelNetStats.jButtonEMail_actionPerformed, so the button's
 * handling is defined in the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNetStats_jButtonEMail_actionAdapter implements ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonEMail_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonEMail_actionPerformed(e);
	}
}
