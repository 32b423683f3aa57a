/*
 * Forwards Cancel button action events to the dialog's package-private cancel handler, which only
 * hides the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogEditIPconfiguration_jButtonCancel_actionAdapter implements ActionListener {
  DialogEditIPconfiguration adaptee;

  DialogEditIPconfiguration_jButtonCancel_actionAdapter(DialogEditIPconfiguration adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
