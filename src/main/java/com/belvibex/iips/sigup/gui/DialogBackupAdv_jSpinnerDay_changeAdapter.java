/*
 * Routes value change events from the day spinner to DialogBackupAdv.jSpinnerDay_stateChanged,
 * passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class DialogBackupAdv_jSpinnerDay_changeAdapter implements ChangeListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jSpinnerDay_changeAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jSpinnerDay_stateChanged(e);
  }
}
