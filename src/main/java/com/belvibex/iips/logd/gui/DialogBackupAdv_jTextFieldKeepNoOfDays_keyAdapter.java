/*
 * Forwards key-release events from the keep-days text field to the
 * jTextFieldKeepNoOfDays_keyReleased method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogBackupAdv_jTextFieldKeepNoOfDays_keyAdapter extends KeyAdapter {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jTextFieldKeepNoOfDays_keyAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.jTextFieldKeepNoOfDays_keyReleased(e);
  }
}
