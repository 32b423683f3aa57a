package com.belvibex.iips.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/**
 * Forwards jTableInSrvBlockList focus events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInSrvBlockList_focusAdapter extends FocusAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInSrvBlockList_focusAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jTableInSrvBlockList_focusGained(e);
  }
}
