package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableOutSrvBlockList mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutSrvBlockList_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutSrvBlockList_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableOutSrvBlockList_mouseClicked(e);
  }
}
