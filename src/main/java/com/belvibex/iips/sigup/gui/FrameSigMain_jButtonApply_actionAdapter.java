/*
 * Forwards each ActionEvent it receives to jButtonApply_actionPerformed on the FrameSigMain
 * instance passed to its constructor.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameSigMain_jButtonApply_actionAdapter implements ActionListener {
  FrameSigMain adaptee;

  FrameSigMain_jButtonApply_actionAdapter(FrameSigMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonApply_actionPerformed(e);
  }
}
