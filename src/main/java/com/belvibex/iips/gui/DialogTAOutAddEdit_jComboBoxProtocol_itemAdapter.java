package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jComboBoxProtocol item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jComboBoxProtocol_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jComboBoxProtocol_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jComboBoxProtocol_itemStateChanged(e);
  }
}
