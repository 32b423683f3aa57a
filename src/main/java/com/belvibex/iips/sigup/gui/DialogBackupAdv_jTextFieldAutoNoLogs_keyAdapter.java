/*
 * Routes key release events from the auto log count text field to
 * DialogBackupAdv.jTextFieldAutoNoLogs_keyReleased, passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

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
