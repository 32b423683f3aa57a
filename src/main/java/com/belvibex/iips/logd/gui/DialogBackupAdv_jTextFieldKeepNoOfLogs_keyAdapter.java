/*
 * Forwards key-release events from the keep-logs text field to the
 * jTextFieldKeepNoOfLogs_keyReleased method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogBackupAdv_jTextFieldKeepNoOfLogs_keyAdapter extends KeyAdapter {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jTextFieldKeepNoOfLogs_keyAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jTextFieldKeepNoOfLogs_keyReleased(e);
  }
}
