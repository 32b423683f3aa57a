/*
 * Handles only windowClosing, passing it to the dialog's this_windowClosing so that the close box
 * disposes the dialog; other window events do nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogSystemLogPopup_this_windowAdapter extends WindowAdapter{
	DialogSystemLogPopup adaptee;

	DialogSystemLogPopup_this_windowAdapter(DialogSystemLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
