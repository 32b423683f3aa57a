/*
 * Delegates every action event it receives unchanged to jButtonCapturingClone_actionPerformed on
 * the PanelPacketCapture held by this listener since construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonCapturingClone_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonCapturingClone_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCapturingClone_actionPerformed(e);
	}
}
