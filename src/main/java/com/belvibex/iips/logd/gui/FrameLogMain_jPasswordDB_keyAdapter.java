/*
 * Overrides only keyReleased, so presses and typed events are ignored, and hands each release to
 * FrameLogMain.jPasswordDB_keyReleased.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FrameLogMain_jPasswordDB_keyAdapter extends KeyAdapter {
  FrameLogMain adaptee;

  FrameLogMain_jPasswordDB_keyAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void keyReleased(KeyEvent e) {
    adaptee.jPasswordDB_keyReleased(e);
  }
}
