/*
 * Forwards each ItemEvent it receives to jRadioButtonNone_itemStateChanged on the DialogSearchRes
 * instance given to the constructor, passing the event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogSearchRes_jRadioButtonNone_itemAdapter implements ItemListener {
  DialogSearchRes adaptee;

  DialogSearchRes_jRadioButtonNone_itemAdapter(DialogSearchRes adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonNone_itemStateChanged(e);
  }
}
