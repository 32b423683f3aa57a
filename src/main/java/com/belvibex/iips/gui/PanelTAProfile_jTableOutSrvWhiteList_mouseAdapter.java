package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableOutSrvWhiteList mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutSrvWhiteList_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutSrvWhiteList_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableOutSrvWhiteList_mouseClicked(e);
  }
}
