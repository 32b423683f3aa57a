/*
 * Relays every item event from the operator combo box to
 * PanelNNTPHeader.cCommandLen_itemStateChanged, which enables the length field or clears and
 * disables it. jbInit registers it on cCommandLen.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelNNTPHeader_cCommandLen_itemAdapter
    implements ItemListener {
  PanelNNTPHeader adaptee;

  PanelNNTPHeader_cCommandLen_itemAdapter(PanelNNTPHeader adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.cCommandLen_itemStateChanged(e);
  }
}
