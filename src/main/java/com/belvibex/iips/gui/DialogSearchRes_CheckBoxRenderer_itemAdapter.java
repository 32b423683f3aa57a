/*
 * Passes each item state change of a CheckBoxRenderer, unchanged, to that renderer's
 * CheckBoxRenderer_itemStateChanged method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogSearchRes_CheckBoxRenderer_itemAdapter implements ItemListener {
	CheckBoxRenderer adaptee;

	DialogSearchRes_CheckBoxRenderer_itemAdapter(CheckBoxRenderer adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.CheckBoxRenderer_itemStateChanged(e);
	}
}
