/*
 * Forwards each action event to jButtonCapturingAddNew_actionPerformed on the PanelPacketCapture
 * supplied at construction, keeping no state beyond that panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonCapturingAddNew_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonCapturingAddNew_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCapturingAddNew_actionPerformed(e);
	}
}
