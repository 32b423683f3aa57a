package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxFPSynFldThrsldAction item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jComboBoxFPSynFldThrsldAction_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jComboBoxFPSynFldThrsldAction_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxFPSynFldThrsldAction_itemStateChanged(e);
  }
}
