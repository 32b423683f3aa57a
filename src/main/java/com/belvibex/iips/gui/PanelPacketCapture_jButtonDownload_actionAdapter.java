/*
 * Delegates every action event it receives unchanged to jButtonDownload_actionPerformed on the
 * PanelPacketCapture supplied when this listener was created.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelPacketCapture_jButtonDownload_actionAdapter implements java.awt.event.ActionListener {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jButtonDownload_actionAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDownload_actionPerformed(e);
	}
}
