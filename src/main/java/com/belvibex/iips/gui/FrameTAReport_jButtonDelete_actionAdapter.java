/*
 * Passes each action event it receives straight on to jButtonDelete_actionPerformed of the
 * FrameTAReport given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameTAReport_jButtonDelete_actionAdapter implements java.awt.event.ActionListener {
  FrameTAReport adaptee;

  FrameTAReport_jButtonDelete_actionAdapter(FrameTAReport adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonDelete_actionPerformed(e);
  }
}
