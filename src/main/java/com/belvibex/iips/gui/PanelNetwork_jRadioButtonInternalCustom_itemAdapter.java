/*
 * Passes every item event it receives, whatever its state change, to
 * jRadioButtonInternalCustom_itemStateChanged on the stored PanelNetwork, adding no logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetwork_jRadioButtonInternalCustom_itemAdapter implements java.awt.event.ItemListener {
	PanelNetwork adaptee;

	PanelNetwork_jRadioButtonInternalCustom_itemAdapter(PanelNetwork adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonInternalCustom_itemStateChanged(e);
	}
}
