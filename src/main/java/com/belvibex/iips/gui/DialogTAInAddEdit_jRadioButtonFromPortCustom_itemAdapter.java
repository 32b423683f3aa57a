package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonFromPortCustom item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jRadioButtonFromPortCustom_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jRadioButtonFromPortCustom_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonFromPortCustom_itemStateChanged(e);
  }
}
