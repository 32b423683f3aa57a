package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards cNumEntries4 item state changes to the PanelDNSHeader given at construction.
 */
class PanelDNSHeader_cNumEntries4_itemAdapter implements ItemListener {
  PanelDNSHeader adaptee;
  PanelDNSHeader_cNumEntries4_itemAdapter(PanelDNSHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.cNumEntries4_itemStateChanged(e);
  }
}
