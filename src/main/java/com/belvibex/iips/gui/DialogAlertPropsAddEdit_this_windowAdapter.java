/*
 * Overrides only windowClosing and hands that event to DialogAlertPropsAddEdit.this_windowClosing
 * on the dialog given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAlertPropsAddEdit_this_windowAdapter extends WindowAdapter 
{
  DialogAlertPropsAddEdit adaptee;

  DialogAlertPropsAddEdit_this_windowAdapter(DialogAlertPropsAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
