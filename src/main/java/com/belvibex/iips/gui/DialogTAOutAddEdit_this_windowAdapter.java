package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowAdapter;

/**
 * Forwards the window events of the DialogTAOutAddEdit given at construction to its handler.
 */
class DialogTAOutAddEdit_this_windowAdapter extends WindowAdapter {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_this_windowAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
