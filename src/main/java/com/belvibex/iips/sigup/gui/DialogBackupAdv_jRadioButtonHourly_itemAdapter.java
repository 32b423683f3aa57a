/*
 * Routes item state changes of the hourly radio button to
 * DialogBackupAdv.jRadioButtonHourly_itemStateChanged, passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogBackupAdv_jRadioButtonHourly_itemAdapter implements ItemListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jRadioButtonHourly_itemAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonHourly_itemStateChanged(e);
  }
}
