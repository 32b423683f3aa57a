/*
 * Item listener that passes each event unchanged to the CheckBoxRenderer_itemStateChanged method
 * of the CheckBoxRenderer it was built with.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogMultipleSelections_CheckBoxRenderer_itemAdapter implements ItemListener {
  CheckBoxRenderer adaptee;

  DialogMultipleSelections_CheckBoxRenderer_itemAdapter(CheckBoxRenderer adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.CheckBoxRenderer_itemStateChanged(e);
  }
}
