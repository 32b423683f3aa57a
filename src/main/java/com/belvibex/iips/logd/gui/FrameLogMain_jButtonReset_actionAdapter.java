/*
 * Passes every action event it receives, unchanged, to jButtonReset_actionPerformed on the
 * FrameLogMain given to its constructor.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameLogMain_jButtonReset_actionAdapter implements ActionListener {
  FrameLogMain adaptee;

  FrameLogMain_jButtonReset_actionAdapter(FrameLogMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonReset_actionPerformed(e);
  }
}
