/*
 * Relays each action event unchanged to PanelNetStats.jButtonGenerate_actionPerformed; this
 * listener stores only the panel it calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNetStats_jButtonGenerate_actionAdapter implements ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonGenerate_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonGenerate_actionPerformed(e);
	}
}
