package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards chString3 item state changes to the PanelContentHeader given at construction.
 */
class PanelContentHeader_chString3_itemAdapter implements ItemListener {
  PanelContentHeader adaptee;
  PanelContentHeader_chString3_itemAdapter(PanelContentHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.chString3_itemStateChanged(e);
  }
}
