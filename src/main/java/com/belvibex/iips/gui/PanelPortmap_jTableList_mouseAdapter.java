/*
 * Passes mouse clicks to the held PanelPortmap's jTableList_mouseClicked; every other mouse event
 * falls to MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelPortmap_jTableList_mouseAdapter extends MouseAdapter {
  PanelPortmap adaptee;

  PanelPortmap_jTableList_mouseAdapter(PanelPortmap adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
	adaptee.jTableList_mouseClicked(e);
  }
}
