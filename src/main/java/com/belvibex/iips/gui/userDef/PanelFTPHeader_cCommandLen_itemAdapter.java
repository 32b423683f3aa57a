/*
 * Item listener that passes every cCommandLen event to PanelFTPHeader, which then enables the
 * length field or clears and disables it.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelFTPHeader_cCommandLen_itemAdapter implements ItemListener  {
  PanelFTPHeader adaptee;

  PanelFTPHeader_cCommandLen_itemAdapter(PanelFTPHeader adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.cCommandLen_itemStateChanged(e);
  }
}
