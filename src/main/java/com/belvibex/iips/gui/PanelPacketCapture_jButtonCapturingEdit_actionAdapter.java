/*
 * Hands every action event, unchanged, to jButtonCapturingEdit_actionPerformed on the
 * PanelPacketCapture passed to the constructor, adding no checks of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonCapturingEdit_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonCapturingEdit_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonCapturingEdit_actionPerformed(e);
	}
}
