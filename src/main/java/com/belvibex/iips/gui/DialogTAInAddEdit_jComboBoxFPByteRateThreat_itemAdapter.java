package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxFPByteRateThreat item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jComboBoxFPByteRateThreat_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jComboBoxFPByteRateThreat_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxFPByteRateThreat_itemStateChanged(e);
  }
}
