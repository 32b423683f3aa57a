/*
 * Forwards mouse clicks to DialogMoreLogs.jTable1_mouseClicked, while other mouse events keep the
 * empty MouseAdapter defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class DialogMoreLogs_jTable1_mouseAdapter extends java.awt.event.MouseAdapter
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jTable1_mouseAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable1_mouseClicked(e);
  }
}
