/*
 * Sends each mouse click it receives to this_mouseClicked on the PanelLearning given to its
 * constructor; other mouse events are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelLearning_this_mouseAdapter extends MouseAdapter {
  PanelLearning adaptee;
  PanelLearning_this_mouseAdapter(PanelLearning adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}
