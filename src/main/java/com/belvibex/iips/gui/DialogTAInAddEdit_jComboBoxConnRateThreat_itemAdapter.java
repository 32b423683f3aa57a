package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxConnRateThreat item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jComboBoxConnRateThreat_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jComboBoxConnRateThreat_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxConnRateThreat_itemStateChanged(e);
  }
}
