package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableInSrvWhiteList key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInSrvWhiteList_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInSrvWhiteList_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableInSrvWhiteList_keyPressed(e);
  }
}
