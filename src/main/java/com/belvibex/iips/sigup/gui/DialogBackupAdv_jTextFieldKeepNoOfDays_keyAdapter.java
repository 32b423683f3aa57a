/*
 * Routes key release events from the days-to-keep text field to
 * DialogBackupAdv.jTextFieldKeepNoOfDays_keyReleased, passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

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
