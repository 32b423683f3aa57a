/*
 * Forwards each ActionEvent it receives to jButtonOk_actionPerformed on the given
 * DialogSelectDate, which computes the range and hides the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSelectDate_jButtonOk_actionAdapter implements ActionListener {
  DialogSelectDate adaptee;

  DialogSelectDate_jButtonOk_actionAdapter(DialogSelectDate adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
