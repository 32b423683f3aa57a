package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableInSrvWhiteList mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInSrvWhiteList_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInSrvWhiteList_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableInSrvWhiteList_mouseClicked(e);
  }
}
