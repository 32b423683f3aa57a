/*
 * Forwards only the window-closing event to the dialog's this_windowClosing handler; the other
 * inherited WindowAdapter methods stay empty and do nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogPortmapAddEdit_this_windowAdapter extends WindowAdapter {
  DialogPortmapAddEdit adaptee;
  DialogPortmapAddEdit_this_windowAdapter(DialogPortmapAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
