/*
 * Relays each item-state event it receives to
 * DialogAddEditURI.jRadioButtonFromNetwork1_itemStateChanged on the dialog instance passed to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditURI_jRadioButtonFromNetwork1_itemAdapter implements ItemListener 
{
  DialogAddEditURI adaptee;

  DialogAddEditURI_jRadioButtonFromNetwork1_itemAdapter(DialogAddEditURI adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jRadioButtonFromNetwork1_itemStateChanged(e);
  }
}
