/*
 * Routes action events from the OK button to DialogBackupAdv.jButtonOk_actionPerformed, unchanged,
 * through the stored dialog reference.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogBackupAdv_jButtonOk_actionAdapter implements ActionListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jButtonOk_actionAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
