package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxFPSynFldThrsldAction item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jComboBoxFPSynFldThrsldAction_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jComboBoxFPSynFldThrsldAction_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxFPSynFldThrsldAction_itemStateChanged(e);
  }
}
