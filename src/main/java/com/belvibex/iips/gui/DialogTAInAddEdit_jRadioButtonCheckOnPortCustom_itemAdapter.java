package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonCheckOnPortCustom item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
  }
}
