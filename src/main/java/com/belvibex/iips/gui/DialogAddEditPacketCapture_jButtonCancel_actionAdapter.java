/*
 * Implements ActionListener by passing every event, unchanged, to jButtonCancel_actionPerformed on
 * the DialogAddEditPacketCapture given to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditPacketCapture_jButtonCancel_actionAdapter implements ActionListener {
  DialogAddEditPacketCapture adaptee;

  DialogAddEditPacketCapture_jButtonCancel_actionAdapter(DialogAddEditPacketCapture adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
