/*
 * Routes item selection changes from the time combo box to
 * DialogBackupAdv.jComboBoxTime_itemStateChanged, passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogBackupAdv_jComboBoxTime_itemAdapter implements ItemListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jComboBoxTime_itemAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxTime_itemStateChanged(e);
  }
}
