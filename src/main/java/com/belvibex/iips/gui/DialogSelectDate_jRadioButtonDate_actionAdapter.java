/*
 * Forwards each ActionEvent it receives to jRadioButtonDate_actionPerformed on the given
 * DialogSelectDate, which swaps in the date panel when selected.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSelectDate_jRadioButtonDate_actionAdapter implements ActionListener {
  DialogSelectDate adaptee;

  DialogSelectDate_jRadioButtonDate_actionAdapter(DialogSelectDate adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButtonDate_actionPerformed(e);
  }
}
