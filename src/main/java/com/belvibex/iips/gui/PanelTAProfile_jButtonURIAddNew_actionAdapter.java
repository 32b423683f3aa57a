package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards jButtonURIAddNew action events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jButtonURIAddNew_actionAdapter implements ActionListener {
  PanelTAProfile adaptee;
  PanelTAProfile_jButtonURIAddNew_actionAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonURIAddNew_actionPerformed(e);
  }
}
