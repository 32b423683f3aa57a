package com.belvibex.iips.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

/**
 * Forwards jTableInURIBlockList focus events to the PanelTAProfile given at construction.
 */
class PanelTAProfile_jTableInURIBlockList_focusAdapter extends FocusAdapter {
  PanelTAProfile adaptee;
  PanelTAProfile_jTableInURIBlockList_focusAdapter(PanelTAProfile adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jTableInURIBlockList_focusGained(e);
  }
}
