/*
 * Routes the pressed, typed and released key events of the day spinner to the three matching
 * DialogBackupAdv handlers, one handler per event kind, unchanged.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogBackupAdv_jSpinnerDay_keyAdapter extends KeyAdapter {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jSpinnerDay_keyAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jSpinnerDay_keyReleased(e);
  }

  public void keyTyped(KeyEvent e) {
    adaptee.jSpinnerDay_keyTyped(e);
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jSpinnerDay_keyPressed(e);
  }
}
