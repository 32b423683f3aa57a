/*
 * Passes each ActionEvent, unchanged, to jButtonOk_actionPerformed on the owning
 * DialogAddEditOmitProbe; jbInit registers it on the OK button.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditOmitProbe_jButtonOk_actionAdapter implements ActionListener {
  DialogAddEditOmitProbe adaptee;

  DialogAddEditOmitProbe_jButtonOk_actionAdapter(DialogAddEditOmitProbe adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
