/*
 * Routes item state changes of the monthly radio button to
 * DialogBackupAdv.jRadioButtonMonthly_itemStateChanged, passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogBackupAdv_jRadioButtonMonthly_itemAdapter implements ItemListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jRadioButtonMonthly_itemAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonMonthly_itemStateChanged(e);
  }
}
