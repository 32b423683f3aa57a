/*
 * Relays each action event to the held PanelNetStats through jCheckBoxCritical_actionPerformed,
 * keeping no state of its own beyond that panel reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelNetStats_jCheckBoxCritical_actionAdapter implements java.awt.event.ActionListener {
	PanelNetStats adaptee;

	PanelNetStats_jCheckBoxCritical_actionAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxCritical_actionPerformed(e);
	}
}
