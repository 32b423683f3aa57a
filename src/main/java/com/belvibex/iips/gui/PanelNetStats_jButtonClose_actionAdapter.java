/*
 * Relays each action event to PanelNetStats.jButtonClose_actionPerformed; the adapter holds
 * nothing but the panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNetStats_jButtonClose_actionAdapter implements ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonClose_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonClose_actionPerformed(e);
	}
}
