/*
 * Hands each item event, whether selecting or deselecting, to
 * jRadioButtonExternalCustom1_itemStateChanged on the PanelNetwork given to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetwork_jRadioButtonExternalCustom1_itemAdapter implements java.awt.event.ItemListener {
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonExternalCustom1_itemAdapter(PanelNetwork adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonExternalCustom1_itemStateChanged(e);
	}
}
