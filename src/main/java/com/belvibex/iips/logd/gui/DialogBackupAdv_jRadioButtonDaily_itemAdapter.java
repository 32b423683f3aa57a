/*
 * Forwards item state changes from the Daily radio button to the
 * jRadioButtonDaily_itemStateChanged method of DialogBackupAdv.
 */
package com.belvibex.iips.logd.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogBackupAdv_jRadioButtonDaily_itemAdapter implements ItemListener {
  DialogBackupAdv adaptee;

  DialogBackupAdv_jRadioButtonDaily_itemAdapter(DialogBackupAdv adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonDaily_itemStateChanged(e);
  }
}
