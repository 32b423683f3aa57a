/*
 * Passes item state changes of the All radio button to the dialog. The dialog checks all boxes on
 * selection and unchecks them on deselection.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Adapter class for jRadioButtonAll item state event
 * 
 */
class DialogUpdateConfirm_jRadioButtonAll_itemAdapter implements ItemListener {
	DialogUpdateConfirm adaptee;

	DialogUpdateConfirm_jRadioButtonAll_itemAdapter(DialogUpdateConfirm adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonAll_itemStateChanged(e);
	}
}
