package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonCheckOnIPCustom item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
  }
}
