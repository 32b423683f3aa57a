package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

/**
 * Only clicks reach the panel; mouseClicked fires only when press and release happen without
 * moving, so drags are missed.
 */
class PanelNetStats_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
	PanelNetStats adaptee;

	PanelNetStats_jTable1_mouseAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 *	method to control what to do when the Mouse is clicked on the jTable1
	 *	this overrides mouseClicked in MouseAdapter and forwards the event to PanelNetStats
	 *	@param e an event is being passed in
	 *	adaptee is an instance of PanelNetStats
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
