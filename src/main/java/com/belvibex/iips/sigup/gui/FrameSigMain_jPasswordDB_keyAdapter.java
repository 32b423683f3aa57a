/*
 * Passes key-release events to jPasswordDB_keyReleased on its FrameSigMain. Other key events do
 * nothing, as in KeyAdapter.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FrameSigMain_jPasswordDB_keyAdapter extends KeyAdapter {
  FrameSigMain adaptee;

  FrameSigMain_jPasswordDB_keyAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void keyReleased(KeyEvent e) {
    adaptee.jPasswordDB_keyReleased(e);
  }
}
