/*
 * Forwards mouse clicks to the given CheckBoxRenderer's CheckBoxRenderer_mouseClicked; all other
 * mouse events keep MouseAdapter's empty handlers.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DialogSearchRes_CheckBoxRenderer_mouseAdapter extends MouseAdapter {
	CheckBoxRenderer adaptee;

	DialogSearchRes_CheckBoxRenderer_mouseAdapter(CheckBoxRenderer adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.CheckBoxRenderer_mouseClicked(e);
	}
}
