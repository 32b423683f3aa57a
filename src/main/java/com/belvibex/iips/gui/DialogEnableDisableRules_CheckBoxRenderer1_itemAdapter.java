/*
 * Forwards item-state changes from whatever it is registered on to
 * CheckBoxRenderer1_itemStateChanged, passing the event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogEnableDisableRules_CheckBoxRenderer1_itemAdapter implements
		ItemListener {
	CheckBoxRenderer1 adaptee;

	DialogEnableDisableRules_CheckBoxRenderer1_itemAdapter(CheckBoxRenderer1 adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.CheckBoxRenderer1_itemStateChanged(e);
	}
}
