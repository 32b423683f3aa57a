/*
 * Forwards item state changes from the Weekly radio button to the
 * jRadioButtonWeekly_itemStateChanged method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogBackupAdv_jRadioButtonWeekly_itemAdapter implements ItemListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jRadioButtonWeekly_itemAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonWeekly_itemStateChanged(e);
  }
}
