/*
 * Routes the dialog's window-closing event to its handler, which treats closing exactly like
 * pressing Cancel.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogEditIPconfiguration_this_windowAdapter extends WindowAdapter {
  DialogEditIPconfiguration adaptee;

  DialogEditIPconfiguration_this_windowAdapter(DialogEditIPconfiguration adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
