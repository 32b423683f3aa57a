package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableInURIWhiteList mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInURIWhiteList_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInURIWhiteList_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableInURIWhiteList_mouseClicked(e);
  }
}
