/*
 * Passes only mouse clicks on to jTableLearning_mouseClicked of the held PanelPacketCapture; every
 * other mouse event falls to MouseAdapter's empty methods.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class PanelPacketCapture_jTableLearning_mouseAdapter extends java.awt.event.MouseAdapter {
	PanelPacketCapture adaptee;

	PanelPacketCapture_jTableLearning_mouseAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.jTableLearning_mouseClicked(e);
	}
}
