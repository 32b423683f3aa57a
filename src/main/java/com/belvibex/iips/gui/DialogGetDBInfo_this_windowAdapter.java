/*
 * Routes the database dialog's window-closing event to this_windowClosing, so closing the window
 * takes the same path as the Shutdown button.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogGetDBInfo_this_windowAdapter extends WindowAdapter {
	  DialogGetDBInfo adaptee;

	  DialogGetDBInfo_this_windowAdapter(DialogGetDBInfo adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void windowClosing(WindowEvent e) {
	    adaptee.this_windowClosing(e);
	  }
	}
