/*
 * Routes item selection changes from the week combo box to
 * DialogBackupAdv.jComboBoxWeek_itemStateChanged, passing each event through unchanged.
 */
package com.belvibex.iips.sigup.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogBackupAdv_jComboBoxWeek_itemAdapter implements ItemListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jComboBoxWeek_itemAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxWeek_itemStateChanged(e);
  }
}
