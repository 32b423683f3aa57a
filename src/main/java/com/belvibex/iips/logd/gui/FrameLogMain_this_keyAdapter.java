/*
 * Overrides only keyPressed, so releases and typed events are ignored, and hands each press to
 * FrameLogMain.this_keyPressed.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FrameLogMain_this_keyAdapter extends KeyAdapter {
  FrameLogMain adaptee;

  FrameLogMain_this_keyAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void keyPressed(KeyEvent e) {
    adaptee.this_keyPressed(e);
  }
}
