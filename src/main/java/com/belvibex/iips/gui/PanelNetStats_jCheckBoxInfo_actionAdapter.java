/*
 * Forwards every action event unchanged to jCheckBoxInfo_actionPerformed on the PanelNetStats
 * instance supplied to the constructor, adding no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetStats_jCheckBoxInfo_actionAdapter implements java.awt.event.ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jCheckBoxInfo_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxInfo_actionPerformed(e);
	}
}
