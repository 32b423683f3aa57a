package com.belvibex.iips.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/**
 * Forwards jTableOutSrvWhiteList focus events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutSrvWhiteList_focusAdapter extends FocusAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutSrvWhiteList_focusAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jTableOutSrvWhiteList_focusGained(e);
  }
}
