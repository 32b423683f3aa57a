/*
 * Sends key presses on the DialogOk window to this_keyPressed, where Enter closes the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogOk_this_keyAdapter extends KeyAdapter {
  DialogOk adaptee;

  DialogOk_this_keyAdapter(DialogOk adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}
