package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableOutFilterList1 key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutFilterList1_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutFilterList1_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableOutFilterList1_keyPressed(e);
  }
}
