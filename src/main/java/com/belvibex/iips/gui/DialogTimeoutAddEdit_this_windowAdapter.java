/*
 * Routes the window's close request to the dialog's this_windowClosing, which acts like Cancel and
 * leaves timeoutObj null.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogTimeoutAddEdit_this_windowAdapter extends WindowAdapter {
  DialogTimeoutAddEdit adaptee;

  DialogTimeoutAddEdit_this_windowAdapter(DialogTimeoutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
