/*
 * Passes every action event it receives, unchanged, to jMenuItemShutdown_actionPerformed on the
 * FrameLogMain instance given to its constructor.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameLogMain_jMenuItemShutdown_actionAdapter implements ActionListener {
  FrameLogMain adaptee;

  FrameLogMain_jMenuItemShutdown_actionAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemShutdown_actionPerformed(e);
  }
}
