/*
 * Item listener that passes each item event, unchanged, to cMIMEFieldLength1_itemStateChanged on
 * the PanelHTTPHeader it was built with.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelHTTPHeader_cMIMEFieldLength1_itemAdapter implements ItemListener {
  PanelHTTPHeader adaptee;

  PanelHTTPHeader_cMIMEFieldLength1_itemAdapter(PanelHTTPHeader adaptee) {
     this.adaptee = adaptee;
   }

   public void itemStateChanged(ItemEvent e) {
     adaptee.cMIMEFieldLength1_itemStateChanged(e);
   }
}
