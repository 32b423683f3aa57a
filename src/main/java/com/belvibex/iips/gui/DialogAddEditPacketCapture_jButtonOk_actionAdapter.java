/*
 * Implements ActionListener by passing every event, unchanged, to jButtonOk_actionPerformed on the
 * DialogAddEditPacketCapture given to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditPacketCapture_jButtonOk_actionAdapter implements ActionListener {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_jButtonOk_actionAdapter(DialogAddEditPacketCapture adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
