/*
 * Relays the details toggle's item events to DialogOk, which shows or hides details and resizes
 * the window.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogOk_jToggleButtonDetails_itemAdapter implements ItemListener {
  DialogOk adaptee;

  DialogOk_jToggleButtonDetails_itemAdapter(DialogOk adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jToggleButtonDetails_itemStateChanged(e);
  }
}
