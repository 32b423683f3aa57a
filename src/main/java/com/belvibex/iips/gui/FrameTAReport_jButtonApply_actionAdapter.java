/*
 * Passes each action event it receives straight on to jButtonApply_actionPerformed of the
 * FrameTAReport given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameTAReport_jButtonApply_actionAdapter implements ActionListener {
  FrameTAReport adaptee;

  FrameTAReport_jButtonApply_actionAdapter(FrameTAReport adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonApply_actionPerformed(e);
  }
}
