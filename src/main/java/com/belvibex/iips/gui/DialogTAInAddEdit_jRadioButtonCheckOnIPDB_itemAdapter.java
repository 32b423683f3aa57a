package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonCheckOnIPDB item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPDB_itemStateChanged(e);
  }
}
