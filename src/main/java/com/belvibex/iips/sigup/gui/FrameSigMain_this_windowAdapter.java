/*
 * Forwards the FrameSigMain window's restore-from-minimized event to that frame's handler; no
 * other window events are handled.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameSigMain_this_windowAdapter extends WindowAdapter {
  FrameSigMain adaptee;

  FrameSigMain_this_windowAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }
  public void windowDeiconified(WindowEvent e) {
    adaptee.this_windowDeiconified(e);
  }
}
