/*
 * Relays each action event to jButtonCapturingDelete_actionPerformed on the stored
 * PanelPacketCapture, so all delete handling stays inside that panel class.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonCapturingDelete_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonCapturingDelete_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCapturingDelete_actionPerformed(e);
	}
}
