package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowAdapter;

/**
 * Forwards the window events of the DialogTAInAddEdit given at construction to its handler.
 */
class DialogTAInAddEdit_this_windowAdapter extends WindowAdapter {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_this_windowAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
