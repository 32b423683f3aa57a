/*
 * Routes key presses on the Close button to DialogAbout.jButtonClose_keyPressed, which closes the
 * dialog only on Enter.
 */
package com.belvibex.iips.sigup.gui;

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
