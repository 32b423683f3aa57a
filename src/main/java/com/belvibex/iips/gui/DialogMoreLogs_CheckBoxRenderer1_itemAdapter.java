/*
 * Forwards item state changes to CheckBoxRenderer1_itemStateChanged on the CheckBoxRenderer1
 * instance given at construction, with no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogMoreLogs_CheckBoxRenderer1_itemAdapter implements java.awt.event.ItemListener
{
  CheckBoxRenderer1 adaptee;

  DialogMoreLogs_CheckBoxRenderer1_itemAdapter(CheckBoxRenderer1 adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CheckBoxRenderer1_itemStateChanged(e);
  }
}
