/*
 * Forwards key presses on the FrameSigMain window itself to that frame's own handler, ignoring key
 * releases and typed keys.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FrameSigMain_this_keyAdapter extends KeyAdapter {
  FrameSigMain adaptee;

  FrameSigMain_this_keyAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}
