/*
 * Forwards action events from the backup dialog's Ok button to the jButtonOk_actionPerformed
 * method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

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
