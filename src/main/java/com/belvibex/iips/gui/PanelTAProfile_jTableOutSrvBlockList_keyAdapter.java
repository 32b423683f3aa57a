package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableOutSrvBlockList key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutSrvBlockList_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutSrvBlockList_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableOutSrvBlockList_keyPressed(e);
  }
}
