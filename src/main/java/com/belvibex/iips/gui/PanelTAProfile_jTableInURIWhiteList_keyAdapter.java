package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableInURIWhiteList key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInURIWhiteList_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInURIWhiteList_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableInURIWhiteList_keyPressed(e);
  }
}
