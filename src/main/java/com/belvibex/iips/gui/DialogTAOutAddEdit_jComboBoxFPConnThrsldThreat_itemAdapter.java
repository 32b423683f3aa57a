package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxFPConnThrsldThreat item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jComboBoxFPConnThrsldThreat_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jComboBoxFPConnThrsldThreat_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxFPConnThrsldThreat_itemStateChanged(e);
  }
}
