/*
 * Routes key release events from the logs-to-keep text field to
 * DialogBackupAdv.jTextFieldKeepNoOfLogs_keyReleased, passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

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
