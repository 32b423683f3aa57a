/*
 * Forwards each key release in the database-username text field to the FrameSigMain handler for
 * that field, passing the event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FrameSigMain_jTextFieldDBUsername_keyAdapter extends KeyAdapter {
  FrameSigMain adaptee;

  FrameSigMain_jTextFieldDBUsername_keyAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jTextFieldDBUsername_keyReleased(e);
  }
}
