package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonCheckOnPortCustom item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
  }
}
