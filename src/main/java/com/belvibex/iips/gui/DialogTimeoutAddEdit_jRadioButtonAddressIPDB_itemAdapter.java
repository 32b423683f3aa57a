/*
 * Passes item changes of the hidden IPDB radio button to the dialog, which enables the IPDB combo
 * only while the button is selected.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogTimeoutAddEdit_jRadioButtonAddressIPDB_itemAdapter implements ItemListener {
  DialogTimeoutAddEdit adaptee;

  DialogTimeoutAddEdit_jRadioButtonAddressIPDB_itemAdapter(DialogTimeoutAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonAddressIPDB_itemStateChanged(e);
  }
}
