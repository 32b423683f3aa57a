package com.belvibex.iips.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/**
 * Forwards jTableInURIWhiteList focus events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInURIWhiteList_focusAdapter extends FocusAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInURIWhiteList_focusAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jTableInURIWhiteList_focusGained(e);
  }
}
