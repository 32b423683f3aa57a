package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

/**
 * Only keyPressed is overridden; released and typed keys fall to KeyAdapter's empty bodies, so the
 * panel never sees them.
 */
class PanelNetStats_jTable1_keyAdapter extends java.awt.event.KeyAdapter {
	PanelNetStats adaptee;

	PanelNetStats_jTable1_keyAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 *	method to control what to do when a key is pressed on the jTable1
	 *	this overrides keyPressed in KeyAdapter and forwards the event to PanelNetStats
	 *	@param e an event is being passed in
	 *	adaptee is an instance of PanelNetStats
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		adaptee.jTable1_keyPressed(e);
	}
}
