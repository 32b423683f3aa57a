/*
 * Overrides only mouseMoved, so drags are ignored, and hands each plain mouse move to
 * FrameLogMain.this_mouseMoved on its stored frame.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class FrameLogMain_this_mouseMotionAdapter extends MouseMotionAdapter {
  FrameLogMain adaptee;

  FrameLogMain_this_mouseMotionAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void mouseMoved(MouseEvent e) {
    adaptee.this_mouseMoved(e);
  }
}
