/*
 * Item listener on the None radio button that passes each selection change to
 * jRadioButtonNone_itemStateChanged.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogMultipleSelections_jRadioButtonNone_itemAdapter implements ItemListener {
  DialogMultipleSelections adaptee;

  DialogMultipleSelections_jRadioButtonNone_itemAdapter(DialogMultipleSelections adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonNone_itemStateChanged(e);
  }
}
