/*
 * Sends each action event it receives to jButtonCapturingReport_actionPerformed on the
 * PanelPacketCapture held here, with no filtering or added state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonCapturingReport_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonCapturingReport_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCapturingReport_actionPerformed(e);
	}
}
