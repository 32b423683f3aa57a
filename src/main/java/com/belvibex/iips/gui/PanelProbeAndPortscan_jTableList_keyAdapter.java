/*
 * Passes key presses to the held PanelProbeAndPortscan's jTableList_keyPressed; typed and released
 * keys fall to KeyAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelProbeAndPortscan_jTableList_keyAdapter extends KeyAdapter {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jTableList_keyAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
	adaptee.jTableList_keyPressed(e);
  }
}
