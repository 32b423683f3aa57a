/*
 * Overrides only keyReleased, so presses and typed events are ignored, and hands each release to
 * FrameLogMain.jTextFieldDBUsername_keyReleased on its stored frame.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FrameLogMain_jTextFieldDBUsername_keyAdapter extends KeyAdapter {
  FrameLogMain adaptee;

  FrameLogMain_jTextFieldDBUsername_keyAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void keyReleased(KeyEvent e) {
    adaptee.jTextFieldDBUsername_keyReleased(e);
  }
}
