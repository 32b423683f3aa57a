package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableInFilterList mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInFilterList_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInFilterList_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableInFilterList_mouseClicked(e);
  }
}
