package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards chVCString4 item state changes to the PanelContentHeader given at construction.
 */
class PanelContentHeader_chVCString4_itemAdapter implements ItemListener {
  PanelContentHeader adaptee;
  PanelContentHeader_chVCString4_itemAdapter(PanelContentHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.chVCString4_itemStateChanged(e);
  }
}
