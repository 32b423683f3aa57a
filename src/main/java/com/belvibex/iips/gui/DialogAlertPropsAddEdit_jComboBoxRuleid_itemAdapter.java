/*
 * Relays each item-state event from the combo box to
 * DialogAlertPropsAddEdit.jComboBoxRuleid_itemStateChanged on the dialog passed to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAlertPropsAddEdit_jComboBoxRuleid_itemAdapter implements ItemListener 
{
  DialogAlertPropsAddEdit adaptee;

  DialogAlertPropsAddEdit_jComboBoxRuleid_itemAdapter(DialogAlertPropsAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBoxRuleid_itemStateChanged(e);
  }
}
