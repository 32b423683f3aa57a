/*
 * Routes action events from the Cancel button to DialogBackupAdv.jButtonCancel_actionPerformed,
 * unchanged, through the stored dialog reference.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogBackupAdv_jButtonCancel_actionAdapter implements ActionListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jButtonCancel_actionAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
