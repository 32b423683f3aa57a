/*
 * Passes key presses on the Ok button to DialogIPConfiguration.jButtonOk_keyPressed, which closes
 * the dialog when the key is Enter.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogIPConfiguration_jButtonOk_keyAdapter extends KeyAdapter {
  DialogIPConfiguration adaptee;

  DialogIPConfiguration_jButtonOk_keyAdapter(DialogIPConfiguration adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jButtonOk_keyPressed(e);
  }
}
