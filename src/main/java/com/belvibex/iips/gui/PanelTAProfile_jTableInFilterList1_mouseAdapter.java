package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableInFilterList1 mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInFilterList1_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInFilterList1_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableInFilterList1_mouseClicked(e);
  }
}
