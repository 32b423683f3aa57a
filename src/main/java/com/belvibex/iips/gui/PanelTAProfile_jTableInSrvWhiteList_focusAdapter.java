package com.belvibex.iips.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/**
 * Forwards jTableInSrvWhiteList focus events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInSrvWhiteList_focusAdapter extends FocusAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInSrvWhiteList_focusAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jTableInSrvWhiteList_focusGained(e);
  }
}
