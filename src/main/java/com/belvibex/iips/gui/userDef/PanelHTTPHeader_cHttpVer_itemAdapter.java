/*
 * Item listener that passes every item event, unchanged, to cHttpVer_itemStateChanged on the
 * PanelHTTPHeader given to its constructor.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelHTTPHeader_cHttpVer_itemAdapter implements ItemListener {
  PanelHTTPHeader adaptee;

  PanelHTTPHeader_cHttpVer_itemAdapter(PanelHTTPHeader adaptee) {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e) {
    adaptee.cHttpVer_itemStateChanged(e);
  }
}
