/*
 * Forwards OK button clicks to the dialog's OK handler, which validates the form, saves it into
 * timeoutObj and hides the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTimeoutAddEdit_jButtonOk_actionAdapter implements ActionListener {
  DialogTimeoutAddEdit adaptee;

  DialogTimeoutAddEdit_jButtonOk_actionAdapter(DialogTimeoutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
