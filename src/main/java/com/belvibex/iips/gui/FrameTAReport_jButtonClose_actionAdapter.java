/*
 * Passes each action event it receives straight on to jButtonClose_actionPerformed of the
 * FrameTAReport given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameTAReport_jButtonClose_actionAdapter implements java.awt.event.ActionListener {
  FrameTAReport adaptee;

  FrameTAReport_jButtonClose_actionAdapter(FrameTAReport adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClose_actionPerformed(e);
  }
}
