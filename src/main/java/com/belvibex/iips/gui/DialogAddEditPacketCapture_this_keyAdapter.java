/*
 * Passes each key press on a packet-capture dialog to that dialog's this_keyPressed method, so the
 * dialog holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogAddEditPacketCapture_this_keyAdapter extends KeyAdapter {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_this_keyAdapter(DialogAddEditPacketCapture adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}
