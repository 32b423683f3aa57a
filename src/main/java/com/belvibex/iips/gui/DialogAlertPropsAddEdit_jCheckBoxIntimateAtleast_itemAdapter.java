/*
 * Relays each item-state event to
 * DialogAlertPropsAddEdit.jCheckBoxIntimateAtleast_itemStateChanged on the dialog passed to its
 * constructor, for both selection and deselection.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAlertPropsAddEdit_jCheckBoxIntimateAtleast_itemAdapter implements ItemListener 
{
  DialogAlertPropsAddEdit adaptee;

  DialogAlertPropsAddEdit_jCheckBoxIntimateAtleast_itemAdapter(DialogAlertPropsAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jCheckBoxIntimateAtleast_itemStateChanged(e);
  }
}
