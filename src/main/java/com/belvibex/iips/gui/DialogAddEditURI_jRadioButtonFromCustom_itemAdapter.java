/*
 * Relays each item-state event it receives to
 * DialogAddEditURI.jRadioButtonFromCustom_itemStateChanged on the dialog instance passed to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditURI_jRadioButtonFromCustom_itemAdapter implements ItemListener 
{
  DialogAddEditURI adaptee;

  DialogAddEditURI_jRadioButtonFromCustom_itemAdapter(DialogAddEditURI adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jRadioButtonFromCustom_itemStateChanged(e);
  }
}
