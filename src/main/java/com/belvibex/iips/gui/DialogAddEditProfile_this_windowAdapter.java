/*
 * Sends only the profile dialog's window-closing event to this_windowClosing, which handles it the
 * same way as Cancel.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAddEditProfile_this_windowAdapter extends WindowAdapter {
  DialogAddEditProfile adaptee;

  DialogAddEditProfile_this_windowAdapter(DialogAddEditProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
