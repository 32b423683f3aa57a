package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableOutFilterList1 mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutFilterList1_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutFilterList1_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableOutFilterList1_mouseClicked(e);
  }
}
