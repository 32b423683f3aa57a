package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards cPatternString3 item state changes to the PanelContentHeader given at construction.
 */
class PanelContentHeader_cPatternString3_itemAdapter implements ItemListener {
  PanelContentHeader adaptee;
  PanelContentHeader_cPatternString3_itemAdapter(PanelContentHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.cPatternString3_itemStateChanged(e);
  }
}
