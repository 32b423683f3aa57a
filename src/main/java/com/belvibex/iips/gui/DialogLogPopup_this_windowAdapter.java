/*
 * Passes window-closing events to this_windowClosing on the stored DialogLogPopup; other window
 * events keep WindowAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogLogPopup_this_windowAdapter extends WindowAdapter
{
  DialogLogPopup adaptee;

  DialogLogPopup_this_windowAdapter(DialogLogPopup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
