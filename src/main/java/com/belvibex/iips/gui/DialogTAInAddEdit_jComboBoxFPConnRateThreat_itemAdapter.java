package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxFPConnRateThreat item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jComboBoxFPConnRateThreat_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jComboBoxFPConnRateThreat_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxFPConnRateThreat_itemStateChanged(e);
  }
}
