/*
 * Forwards click events alone to this_mouseClicked on the stored PanelPacketCapture; presses,
 * releases and other mouse events are ignored through MouseAdapter.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class PanelPacketCapture_this_mouseAdapter extends java.awt.event.MouseAdapter {
	PanelPacketCapture adaptee;

	PanelPacketCapture_this_mouseAdapter(PanelPacketCapture adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.this_mouseClicked(e);
	}
}
