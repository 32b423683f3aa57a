/*
 * Relays each item event, select and deselect alike, unchanged to
 * jRadioButtonInternalCustom1_itemStateChanged on the PanelNetwork captured at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetwork_jRadioButtonInternalCustom1_itemAdapter implements java.awt.event.ItemListener {
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonInternalCustom1_itemAdapter(PanelNetwork adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonInternalCustom1_itemStateChanged(e);
	}
}
