/*
 * Forwards mouse clicks to CheckBoxRenderer1_mouseClicked; other mouse events fall back to
 * MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DialogEnableDisableRules_CheckBoxRenderer1_mouseAdapter extends MouseAdapter {
	CheckBoxRenderer1 adaptee;

	DialogEnableDisableRules_CheckBoxRenderer1_mouseAdapter(CheckBoxRenderer1 adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		adaptee.CheckBoxRenderer1_mouseClicked(e);
	}
}
