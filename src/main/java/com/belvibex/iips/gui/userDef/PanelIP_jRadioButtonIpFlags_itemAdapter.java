/*
 * Relays every item event it receives to the PanelIP given at construction by calling its
 * jRadioButtonIpFlags_itemStateChanged with the same event.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelIP_jRadioButtonIpFlags_itemAdapter implements ItemListener {
  PanelIP adaptee;

  PanelIP_jRadioButtonIpFlags_itemAdapter(PanelIP adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.jRadioButtonIpFlags_itemStateChanged(e);
  }
}
