/*
 * Passes each action event it receives straight on to jButtonSave_actionPerformed of the
 * DialogLogPopup given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameTAReport_jButtonSave_actionAdapter implements java.awt.event.ActionListener {
  DialogLogPopup adaptee;

  FrameTAReport_jButtonSave_actionAdapter(DialogLogPopup adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSave_actionPerformed(e);
  }
}
