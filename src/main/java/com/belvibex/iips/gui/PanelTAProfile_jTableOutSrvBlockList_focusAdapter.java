package com.belvibex.iips.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/**
 * Forwards jTableOutSrvBlockList focus events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableOutSrvBlockList_focusAdapter extends FocusAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableOutSrvBlockList_focusAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jTableOutSrvBlockList_focusGained(e);
  }
}
