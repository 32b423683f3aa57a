/*
 * Forwards every action event unchanged to jButtonCapturingStart_actionPerformed on the
 * PanelPacketCapture given at construction, which owns all the start logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonCapturingStart_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonCapturingStart_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCapturingStart_actionPerformed(e);
	}
}
