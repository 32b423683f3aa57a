/*
 * Forwards each ActionEvent it receives to jButtonMinimize_actionPerformed on the FrameSigMain
 * instance passed to its constructor.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameSigMain_jButtonMinimize_actionAdapter implements ActionListener {
  FrameSigMain adaptee;

  FrameSigMain_jButtonMinimize_actionAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonMinimize_actionPerformed(e);
  }
}
