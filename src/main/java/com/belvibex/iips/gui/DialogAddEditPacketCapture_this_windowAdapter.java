/*
 * Routes only the window-closing event of a packet-capture dialog to its this_windowClosing
 * method; all other window events keep WindowAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAddEditPacketCapture_this_windowAdapter extends WindowAdapter {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_this_windowAdapter(DialogAddEditPacketCapture adaptee) {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e) {
    adaptee.this_windowClosing(e);
  }
}
