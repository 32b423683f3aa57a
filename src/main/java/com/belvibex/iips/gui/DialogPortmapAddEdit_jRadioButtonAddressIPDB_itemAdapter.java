/*
 * Forwards every item state change, both selection and deselection, to
 * DialogPortmapAddEdit.jRadioButtonAddressIPDB_itemStateChanged on the dialog given at
 * construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogPortmapAddEdit_jRadioButtonAddressIPDB_itemAdapter implements java.awt.event.ItemListener
{
  DialogPortmapAddEdit adaptee;

  DialogPortmapAddEdit_jRadioButtonAddressIPDB_itemAdapter(DialogPortmapAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jRadioButtonAddressIPDB_itemStateChanged(e);
  }
}
