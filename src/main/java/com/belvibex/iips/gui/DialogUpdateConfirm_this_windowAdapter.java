/*
 * Routes the dialog's window-closing event to DialogUpdateConfirm, which then runs the same
 * handler as the OK button.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Adapter class for closing window event
 * 
 */
class DialogUpdateConfirm_this_windowAdapter extends WindowAdapter {
	DialogUpdateConfirm adaptee;

	DialogUpdateConfirm_this_windowAdapter(DialogUpdateConfirm adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
