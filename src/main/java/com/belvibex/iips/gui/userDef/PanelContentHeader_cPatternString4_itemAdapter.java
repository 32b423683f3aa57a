package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards cPatternString4 item state changes to the PanelContentHeader given at construction.
 */
class PanelContentHeader_cPatternString4_itemAdapter implements ItemListener {
  PanelContentHeader adaptee;
  PanelContentHeader_cPatternString4_itemAdapter(PanelContentHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.cPatternString4_itemStateChanged(e);
  }
}
