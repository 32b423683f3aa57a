package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

/**
 * Only key presses are forwarded; keyReleased and keyTyped keep KeyAdapter's empty bodies and are
 * dropped here.
 */
class PanelNetStats_jTableAggCri_keyAdapter extends java.awt.event.KeyAdapter {
	PanelNetStats adaptee;

	PanelNetStats_jTableAggCri_keyAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 *	method to control what to do when a key is pressed on the jTableAggCri
	 *	this overrides keyPressed in KeyAdapter and forwards the event to PanelNetStats
	 *	@param e an event is being passed in
	 *	adaptee is an instance of PanelNetStats
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		adaptee.jTableAggCri_keyPressed(e);
	}
}
