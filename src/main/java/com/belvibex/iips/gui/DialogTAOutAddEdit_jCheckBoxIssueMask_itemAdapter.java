package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards jCheckBoxIssueMask item state changes to the DialogTAOutAddEdit given at construction.
 */
class DialogTAOutAddEdit_jCheckBoxIssueMask_itemAdapter implements ItemListener {
  DialogTAOutAddEdit adaptee;
  DialogTAOutAddEdit_jCheckBoxIssueMask_itemAdapter(DialogTAOutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jCheckBoxIssueMask_itemStateChanged(e);
  }
}
