package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxFPConnRateThreat item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jComboBoxFPConnRateThreat_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jComboBoxFPConnRateThreat_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxFPConnRateThreat_itemStateChanged(e);
  }
}
