package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonServicesDelete action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonServicesDelete_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonServicesDelete_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonServicesDelete_actionPerformed(e);
  }
}
