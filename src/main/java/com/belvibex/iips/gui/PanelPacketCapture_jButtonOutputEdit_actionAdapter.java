/*
 * Forwards every action event unchanged to jButtonOutputEdit_actionPerformed on the held
 * PanelPacketCapture, so all output-edit handling stays in that panel.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonOutputEdit_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonOutputEdit_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonOutputEdit_actionPerformed(e);
	}
}
