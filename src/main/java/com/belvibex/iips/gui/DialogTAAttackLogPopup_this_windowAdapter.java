/*
 * Handles only windowClosing, passing the event to this_windowClosing on its
 * DialogTAAttackLogPopup; other window events keep WindowAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogTAAttackLogPopup_this_windowAdapter extends WindowAdapter{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_this_windowAdapter(DialogTAAttackLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
