/*
 * Passes key presses on the DialogOk OK button to jButtonOk_keyPressed, so Enter there closes it.
 */
package com.belvibex.gui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogOk_jButtonOk_keyAdapter extends KeyAdapter {
  DialogOk adaptee;

  DialogOk_jButtonOk_keyAdapter(DialogOk adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jButtonOk_keyPressed(e);
  }
}
