/*
 * Passes the dialog's window-closing event, registered in jbInit, to this_windowClosing, which
 * behaves like pressing Cancel.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogForwardAddEdit_this_windowAdapter extends WindowAdapter {
  DialogForwardAddEdit adaptee;

  DialogForwardAddEdit_this_windowAdapter(DialogForwardAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
