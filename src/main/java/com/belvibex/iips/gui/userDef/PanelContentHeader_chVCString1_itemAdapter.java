package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards chVCString1 item state changes to the PanelContentHeader given at construction.
 */
class PanelContentHeader_chVCString1_itemAdapter implements ItemListener {
  PanelContentHeader adaptee;
  PanelContentHeader_chVCString1_itemAdapter(PanelContentHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.chVCString1_itemStateChanged(e);
  }
}
