package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableInFilterList1 key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInFilterList1_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInFilterList1_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableInFilterList1_keyPressed(e);
  }
}
