/*
 * Forwards key-release events from the auto number-of-logs text field to the
 * jTextFieldAutoNoLogs_keyReleased method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogBackupAdv_jTextFieldAutoNoLogs_keyAdapter extends KeyAdapter {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jTextFieldAutoNoLogs_keyAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jTextFieldAutoNoLogs_keyReleased(e);
  }
}
