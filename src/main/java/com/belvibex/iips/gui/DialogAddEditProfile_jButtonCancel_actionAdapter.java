/*
 * Forwards clicks on the profile dialog's Cancel button to its jButtonCancel_actionPerformed
 * method, which clears the profile and hides the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditProfile_jButtonCancel_actionAdapter implements ActionListener {
  DialogAddEditProfile adaptee;

  DialogAddEditProfile_jButtonCancel_actionAdapter(DialogAddEditProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
