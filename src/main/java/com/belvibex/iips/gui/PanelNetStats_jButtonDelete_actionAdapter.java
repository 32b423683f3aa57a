/*
 * Delegates each action event unchanged to PanelNetStats.jButtonDelete_actionPerformed, keeping
 * only the panel reference as state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNetStats_jButtonDelete_actionAdapter implements ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonDelete_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDelete_actionPerformed(e);
	}
}
