/*
 * Passes every action event on to PanelNetStats.jButtonDeleteAll_actionPerformed, leaving all of
 * the handling to the panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNetStats_jButtonDeleteAll_actionAdapter implements ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonDeleteAll_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDeleteAll_actionPerformed(e);
	}
}
