package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards chString1 item state changes to the PanelContentHeader given at construction.
 */
class PanelContentHeader_chString1_itemAdapter implements ItemListener {
  PanelContentHeader adaptee;
  PanelContentHeader_chString1_itemAdapter(PanelContentHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.chString1_itemStateChanged(e);
  }
}
