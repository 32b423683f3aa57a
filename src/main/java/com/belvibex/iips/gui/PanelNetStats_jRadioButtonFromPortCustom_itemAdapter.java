/*
 * Relays each item event, including both select and deselect changes, unchanged to
 * jRadioButtonFromPortCustom_itemStateChanged on the held PanelNetStats.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetStats_jRadioButtonFromPortCustom_itemAdapter implements java.awt.event.ItemListener {
	PanelNetStats adaptee;

	PanelNetStats_jRadioButtonFromPortCustom_itemAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonFromPortCustom_itemStateChanged(e);
	}
}
