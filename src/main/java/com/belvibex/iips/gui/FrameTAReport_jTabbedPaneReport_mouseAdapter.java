/*
 * Passes each mouse click it receives on to jTabbedPaneReport_mouseClicked of the FrameTAReport
 * given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class FrameTAReport_jTabbedPaneReport_mouseAdapter extends java.awt.event.MouseAdapter {
  FrameTAReport adaptee;

  FrameTAReport_jTabbedPaneReport_mouseAdapter(FrameTAReport adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTabbedPaneReport_mouseClicked(e);
  }
}
