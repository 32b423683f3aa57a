/*
 * Passes item changes of the dialog's IP database radio button, registered in jbInit, to the
 * handler that enables or disables the IP database combo.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogForwardAddEdit_jRadioButtonAddressIPDB_itemAdapter implements ItemListener {
  DialogForwardAddEdit adaptee;

  DialogForwardAddEdit_jRadioButtonAddressIPDB_itemAdapter(DialogForwardAddEdit adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonAddressIPDB_itemStateChanged(e);
  }
}
