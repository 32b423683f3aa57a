package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards cDataLen item state changes to the PanelDNSHeader given at construction.
 */
class PanelDNSHeader_cDataLen_itemAdapter implements ItemListener {
  PanelDNSHeader adaptee;
  PanelDNSHeader_cDataLen_itemAdapter(PanelDNSHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.cDataLen_itemStateChanged(e);
  }
}
