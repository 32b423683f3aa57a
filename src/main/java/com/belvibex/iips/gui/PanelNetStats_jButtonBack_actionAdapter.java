/*
 * Forwards every action event unchanged to PanelNetStats.jButtonBack_actionPerformed, so the
 * button's behaviour lives in that panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNetStats_jButtonBack_actionAdapter implements ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonBack_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonBack_actionPerformed(e);
	}
}
