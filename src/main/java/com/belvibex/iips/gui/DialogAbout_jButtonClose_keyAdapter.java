/*
 * Passes every key press on the Close button to the dialog, which closes only on Enter.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogAbout_jButtonClose_keyAdapter extends KeyAdapter {
  DialogAbout adaptee;

  DialogAbout_jButtonClose_keyAdapter(DialogAbout adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jButtonClose_keyPressed(e);
  }
}
