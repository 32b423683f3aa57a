/*
 * Passes key presses to the held PanelPortmap's jTableList_keyPressed; typed and released keys
 * fall to KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelPortmap_jTableList_keyAdapter extends KeyAdapter {
  PanelPortmap adaptee;

  PanelPortmap_jTableList_keyAdapter(PanelPortmap adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
	adaptee.jTableList_keyPressed(e);
  }
}
