package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxConnThrsldThreat item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jComboBoxConnThrsldThreat_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jComboBoxConnThrsldThreat_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxConnThrsldThreat_itemStateChanged(e);
  }
}
