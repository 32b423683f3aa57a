package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards cNumEntries3 item state changes to the PanelDNSHeader given at construction.
 */
class PanelDNSHeader_cNumEntries3_itemAdapter implements ItemListener {
  PanelDNSHeader adaptee;
  PanelDNSHeader_cNumEntries3_itemAdapter(PanelDNSHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.cNumEntries3_itemStateChanged(e);
  }
}
