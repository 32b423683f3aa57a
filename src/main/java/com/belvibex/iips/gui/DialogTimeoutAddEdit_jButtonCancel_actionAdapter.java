/*
 * Forwards Cancel button clicks to the dialog's Cancel handler, which clears timeoutObj and hides
 * the dialog. jbInit registers it.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTimeoutAddEdit_jButtonCancel_actionAdapter implements ActionListener {
  DialogTimeoutAddEdit adaptee;

  DialogTimeoutAddEdit_jButtonCancel_actionAdapter(DialogTimeoutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
