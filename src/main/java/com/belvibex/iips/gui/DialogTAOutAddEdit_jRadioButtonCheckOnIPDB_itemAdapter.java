package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonCheckOnIPDB item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jRadioButtonCheckOnIPDB_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPDB_itemStateChanged(e);
  }
}
