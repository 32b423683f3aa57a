/*
 * Sends each item state change to jCheckBoxAutoAlerts_itemStateChanged on the PanelGeneral given
 * at construction, passing the ItemEvent through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelGeneral_jCheckBoxAutoAlerts_itemAdapter implements ItemListener {
	PanelGeneral adaptee;

	PanelGeneral_jCheckBoxAutoAlerts_itemAdapter(PanelGeneral adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jCheckBoxAutoAlerts_itemStateChanged(e);
	}
}
