package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableOutSrvWhiteList key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutSrvWhiteList_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutSrvWhiteList_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableOutSrvWhiteList_keyPressed(e);
  }
}
