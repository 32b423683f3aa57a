package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyAdapter;

/**
 * Forwards jTableInSrvBlockList key presses to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInSrvBlockList_keyAdapter extends KeyAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInSrvBlockList_keyAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.jTableInSrvBlockList_keyPressed(e);
  }
}
