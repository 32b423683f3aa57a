/*
 * Sends windowClosing events to the dialog's this_windowClosing, which treats closing as Cancel;
 * other window events keep WindowAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAddEditOmitProbe_this_windowAdapter extends WindowAdapter {
  DialogAddEditOmitProbe adaptee;

  DialogAddEditOmitProbe_this_windowAdapter(DialogAddEditOmitProbe adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
