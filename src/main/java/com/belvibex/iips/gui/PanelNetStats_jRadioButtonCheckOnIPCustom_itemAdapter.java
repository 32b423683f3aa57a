/*
 * Passes every item event, whatever its state change, to
 * jRadioButtonCheckOnIPCustom_itemStateChanged on the PanelNetStats captured at construction, so
 * that handler sees both selections and deselections.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetStats_jRadioButtonCheckOnIPCustom_itemAdapter implements java.awt.event.ItemListener {
	PanelNetStats adaptee;

	PanelNetStats_jRadioButtonCheckOnIPCustom_itemAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
	}
}
