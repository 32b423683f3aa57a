/*
 * Forwards every item event it receives, whatever its state change, to
 * jRadioButtonFromIPCustom_itemStateChanged on the PanelNetStats given to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelNetStats_jRadioButtonFromIPCustom_itemAdapter implements java.awt.event.ItemListener {
	PanelNetStats adaptee;

	PanelNetStats_jRadioButtonFromIPCustom_itemAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
	}
}
