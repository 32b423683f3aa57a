package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonFilterClone2 action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonFilterClone2_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonFilterClone2_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonFilterClone2_actionPerformed(e);
  }
}
