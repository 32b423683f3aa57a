/*
 * Forwards each action event it receives to the PanelNetStats it was built with, calling that
 * panel's jButtonNext_actionPerformed handler unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetStats_jButtonNext_actionAdapter implements java.awt.event.ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jButtonNext_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonNext_actionPerformed(e);
	}
}
