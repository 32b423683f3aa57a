package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonServicesEdit action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonServicesEdit_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonServicesEdit_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonServicesEdit_actionPerformed(e);
  }
}
