/*
 * Forwards item selection changes from the time combo box to the jComboBoxTime_itemStateChanged
 * method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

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
