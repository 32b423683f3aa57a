/*
 * Forwards change events from the day spinner to the jSpinnerDay_stateChanged method of
 * DialogBackupAdv, one call per event.
 */
package com.belvibex.iips.logd.gui;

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
