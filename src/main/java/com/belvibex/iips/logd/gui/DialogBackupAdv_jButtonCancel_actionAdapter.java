/*
 * Forwards action events from the backup dialog's Cancel button to the
 * jButtonCancel_actionPerformed method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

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
