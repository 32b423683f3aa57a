package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jRadioButtonFromIPCustom item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jRadioButtonFromIPCustom_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jRadioButtonFromIPCustom_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
  }
}
