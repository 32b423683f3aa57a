/*
 * Passes every action event it receives, unchanged, to jButtonShutDown_actionPerformed on the
 * FrameLogMain instance given to its constructor.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameLogMain_jButtonShutDown_actionAdapter implements ActionListener {
  FrameLogMain adaptee;

  FrameLogMain_jButtonShutDown_actionAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonShutDown_actionPerformed(e);
  }
}
