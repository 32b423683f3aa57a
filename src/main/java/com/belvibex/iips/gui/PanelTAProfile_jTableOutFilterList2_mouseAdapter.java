package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableOutFilterList2 mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutFilterList2_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutFilterList2_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableOutFilterList2_mouseClicked(e);
  }
}
