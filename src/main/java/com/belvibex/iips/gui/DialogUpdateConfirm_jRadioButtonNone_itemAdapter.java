/*
 * Passes item state changes of the None radio button to the dialog. The dialog unchecks all boxes
 * when selected and checks them when deselected.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Adapter class for jRadioButtonNone item state event
 * 
 */
class DialogUpdateConfirm_jRadioButtonNone_itemAdapter implements ItemListener {
	DialogUpdateConfirm adaptee;

	DialogUpdateConfirm_jRadioButtonNone_itemAdapter(DialogUpdateConfirm adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonNone_itemStateChanged(e);
	}
}
