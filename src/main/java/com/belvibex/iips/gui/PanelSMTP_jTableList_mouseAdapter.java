/*
 * Passes only mouse clicks to jTableList_mouseClicked on the held PanelSMTP; other mouse events
 * keep MouseAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelSMTP_jTableList_mouseAdapter extends MouseAdapter
{
  PanelSMTP adaptee;

  PanelSMTP_jTableList_mouseAdapter(PanelSMTP adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTableList_mouseClicked(e);
  }
}
