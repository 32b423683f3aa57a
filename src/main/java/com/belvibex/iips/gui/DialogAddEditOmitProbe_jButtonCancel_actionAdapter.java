/*
 * Passes each ActionEvent, unchanged, to jButtonCancel_actionPerformed on the owning
 * DialogAddEditOmitProbe; jbInit registers it on the Cancel button.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditOmitProbe_jButtonCancel_actionAdapter implements ActionListener {
  DialogAddEditOmitProbe adaptee;

  DialogAddEditOmitProbe_jButtonCancel_actionAdapter(DialogAddEditOmitProbe adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
