/*
 * Hands each item event, selected or deselected alike, to
 * jRadioButtonCheckOnPortCustom_itemStateChanged on the stored PanelNetStats, adding no filtering
 * or state of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetStats_jRadioButtonCheckOnPortCustom_itemAdapter implements java.awt.event.ItemListener {
	PanelNetStats adaptee;

	PanelNetStats_jRadioButtonCheckOnPortCustom_itemAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
	}
}
