/*
 * Sends each mouse click it receives to jTabbedPaneLearning_mouseClicked on the PanelLearning
 * passed to its constructor; other mouse events are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelLearning_jTabbedPaneLearning_mouseAdapter extends MouseAdapter {
  PanelLearning adaptee;
  PanelLearning_jTabbedPaneLearning_mouseAdapter(PanelLearning adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTabbedPaneLearning_mouseClicked(e); 
  }
}
