/*
 * Forwards each ActionEvent it receives to jMenuItemShutdown_actionPerformed on the FrameSigMain
 * instance passed to its constructor.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameSigMain_jMenuItemShutdown_actionAdapter implements ActionListener {
  FrameSigMain adaptee;

  FrameSigMain_jMenuItemShutdown_actionAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jMenuItemShutdown_actionPerformed(e);
  }
}
