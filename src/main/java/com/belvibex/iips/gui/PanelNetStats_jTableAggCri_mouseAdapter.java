package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

/**
 * Uses mousePressed rather than mouseClicked, so the panel reacts on every press, even one that
 * turns into a drag.
 */
class PanelNetStats_jTableAggCri_mouseAdapter extends java.awt.event.MouseAdapter {
	PanelNetStats adaptee;

	PanelNetStats_jTableAggCri_mouseAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 *	method to control what to do when the Mouse is pressed on the jTableAggCri
	 *	this overrides mousePressed in MouseAdapter and forwards the event to PanelNetStats
	 *	@param e an event is being passed in
	 *	adaptee is an instance of PanelNetStats
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		adaptee.jTableAggCri_mousePressed(e);
	}
}
