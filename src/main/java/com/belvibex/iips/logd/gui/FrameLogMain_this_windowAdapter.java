/*
 * Overrides only windowDeiconified, so other window events are ignored, and hands each restore
 * from icon to FrameLogMain.this_windowDeiconified.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameLogMain_this_windowAdapter extends WindowAdapter {
  FrameLogMain adaptee;

  FrameLogMain_this_windowAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  @Override
  public void windowDeiconified(WindowEvent e) {
    adaptee.this_windowDeiconified(e);
  }
}
