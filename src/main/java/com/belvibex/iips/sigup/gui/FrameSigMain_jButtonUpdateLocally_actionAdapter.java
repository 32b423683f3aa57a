/*
 * Forwards each ActionEvent it receives to jButtonUpdateLocally_actionPerformed on the
 * FrameSigMain instance passed to its constructor.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameSigMain_jButtonUpdateLocally_actionAdapter implements ActionListener {
  FrameSigMain adaptee;

  FrameSigMain_jButtonUpdateLocally_actionAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonUpdateLocally_actionPerformed(e);
  }
}
