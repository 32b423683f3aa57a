/*
 * Cancel disposes the dialog directly rather than calling a handler, so fromTime and toTime keep
 * whatever they held before.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSelectDate_jButtonCancel_actionAdapter implements ActionListener {
  DialogSelectDate adaptee;

  DialogSelectDate_jButtonCancel_actionAdapter(DialogSelectDate adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.dispose();
  }
}
