package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonToIPDB item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jRadioButtonToIPDB_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jRadioButtonToIPDB_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonToIPDB_itemStateChanged(e);
  }
}
