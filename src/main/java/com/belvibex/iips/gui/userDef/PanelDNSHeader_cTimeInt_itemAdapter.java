package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards cTimeInt item state changes to the PanelDNSHeader given at construction.
 */
class PanelDNSHeader_cTimeInt_itemAdapter implements ItemListener {
  PanelDNSHeader adaptee;
  PanelDNSHeader_cTimeInt_itemAdapter(PanelDNSHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.cTimeInt_itemStateChanged(e);
  }
}
