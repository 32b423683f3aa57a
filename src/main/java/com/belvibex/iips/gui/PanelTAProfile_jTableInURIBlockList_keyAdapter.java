package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableInURIBlockList key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInURIBlockList_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInURIBlockList_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableInURIBlockList_keyPressed(e);
  }
}
