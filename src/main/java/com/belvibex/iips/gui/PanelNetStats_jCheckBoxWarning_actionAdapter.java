/*
 * Sends every action event it receives to jCheckBoxWarning_actionPerformed on the PanelNetStats
 * passed in when this listener was created.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetStats_jCheckBoxWarning_actionAdapter implements java.awt.event.ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jCheckBoxWarning_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxWarning_actionPerformed(e);
	}
}
