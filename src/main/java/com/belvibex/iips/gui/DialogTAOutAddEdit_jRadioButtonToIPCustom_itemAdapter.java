package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonToIPCustom item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jRadioButtonToIPCustom_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jRadioButtonToIPCustom_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonToIPCustom_itemStateChanged(e);
  }
}
