package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonCheckOnIPCustom item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
  }
}
