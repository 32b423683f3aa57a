/*
 * Forwards every item event, with whatever state change it carries, to
 * jRadioButtonExternalCustom_itemStateChanged on the held PanelNetwork instance.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetwork_jRadioButtonExternalCustom_itemAdapter implements java.awt.event.ItemListener {
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonExternalCustom_itemAdapter(PanelNetwork adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonExternalCustom_itemStateChanged(e);
	}
}
