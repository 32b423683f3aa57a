/*
 * Relays every item event it receives to the PanelIP given at construction by calling its
 * jRadioButtonIpOptn_itemStateChanged with the same event.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelIP_jRadioButtonIpOptn_itemAdapter implements ItemListener {
  PanelIP adaptee;

  PanelIP_jRadioButtonIpOptn_itemAdapter(PanelIP adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonIpOptn_itemStateChanged(e);
  }
}
