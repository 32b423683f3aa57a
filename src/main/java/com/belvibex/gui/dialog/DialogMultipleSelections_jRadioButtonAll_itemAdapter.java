/*
 * Item listener on the All radio button that passes each selection change to
 * jRadioButtonAll_itemStateChanged.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogMultipleSelections_jRadioButtonAll_itemAdapter implements ItemListener {
  DialogMultipleSelections adaptee;

  DialogMultipleSelections_jRadioButtonAll_itemAdapter(DialogMultipleSelections adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonAll_itemStateChanged(e);
  }
}
