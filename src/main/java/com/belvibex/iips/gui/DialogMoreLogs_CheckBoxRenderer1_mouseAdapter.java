/*
 * Forwards mouse clicks to CheckBoxRenderer1.CheckBoxRenderer1_mouseClicked, while other mouse
 * events keep the empty MouseAdapter defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;

class DialogMoreLogs_CheckBoxRenderer1_mouseAdapter extends java.awt.event.MouseAdapter
{
  CheckBoxRenderer1 adaptee;

  DialogMoreLogs_CheckBoxRenderer1_mouseAdapter(CheckBoxRenderer1 adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void mouseClicked(MouseEvent e)
  {
    adaptee.CheckBoxRenderer1_mouseClicked(e);
  }
}
