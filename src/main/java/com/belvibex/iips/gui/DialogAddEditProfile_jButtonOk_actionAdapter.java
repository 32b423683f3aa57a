/*
 * Forwards clicks on the profile dialog's OK button to its jButtonOk_actionPerformed method, where
 * validation and saving take place.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditProfile_jButtonOk_actionAdapter implements ActionListener {
  DialogAddEditProfile adaptee;

  DialogAddEditProfile_jButtonOk_actionAdapter(DialogAddEditProfile adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
