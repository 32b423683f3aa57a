/*
 * Forwards mouse movement over the FrameSigMain window to that frame's own handler; dragging is
 * not passed on.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class FrameSigMain_this_mouseMotionAdapter extends MouseMotionAdapter {
  FrameSigMain adaptee;

  FrameSigMain_this_mouseMotionAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.this_mouseMoved(e);
  }
}
