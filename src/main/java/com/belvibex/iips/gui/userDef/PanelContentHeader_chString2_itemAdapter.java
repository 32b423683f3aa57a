package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards chString2 item state changes to the PanelContentHeader given at construction.
 */
class PanelContentHeader_chString2_itemAdapter implements ItemListener {
  PanelContentHeader adaptee;
  PanelContentHeader_chString2_itemAdapter(PanelContentHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.chString2_itemStateChanged(e);
  }
}
