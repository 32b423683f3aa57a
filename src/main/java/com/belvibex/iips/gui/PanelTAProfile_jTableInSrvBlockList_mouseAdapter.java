package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

/**
 * Forwards jTableInSrvBlockList mouse events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInSrvBlockList_mouseAdapter extends MouseAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInSrvBlockList_mouseAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jTableInSrvBlockList_mouseClicked(e);
  }
}
