package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jCheckBoxIssueMask item state changes to the DialogTAInAddEdit given at construction.
 */
class DialogTAInAddEdit_jCheckBoxIssueMask_itemAdapter implements ItemListener {
  DialogTAInAddEdit adaptee;
  DialogTAInAddEdit_jCheckBoxIssueMask_itemAdapter(DialogTAInAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jCheckBoxIssueMask_itemStateChanged(e);
  }
}
