/*
 * Passes mouse clicks to the held PanelProbeAndPortscan's jTableList_mouseClicked; every other
 * mouse event falls to MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelProbeAndPortscan_jTableList_mouseAdapter extends MouseAdapter {
  PanelProbeAndPortscan adaptee;

  PanelProbeAndPortscan_jTableList_mouseAdapter(PanelProbeAndPortscan adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
	adaptee.jTableList_mouseClicked(e);
  }
}
