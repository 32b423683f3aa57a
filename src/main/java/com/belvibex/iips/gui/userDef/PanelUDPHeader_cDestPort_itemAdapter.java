package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards cDestPort item state changes to the PanelUDPHeader given at construction.
 */
class PanelUDPHeader_cDestPort_itemAdapter implements ItemListener {
  PanelUDPHeader adaptee;
  PanelUDPHeader_cDestPort_itemAdapter(PanelUDPHeader adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.cDestPort_itemStateChanged(e);
  }
}
