package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxFPPktRateThreat item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jComboBoxFPPktRateThreat_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jComboBoxFPPktRateThreat_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxFPPktRateThreat_itemStateChanged(e);
  }
}
