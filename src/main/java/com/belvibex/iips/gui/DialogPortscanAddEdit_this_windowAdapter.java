/*
 * Sends only window-closing events to the dialog's this_windowClosing, so closing the window acts
 * like Cancel; other window events do nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogPortscanAddEdit_this_windowAdapter extends WindowAdapter
{
  DialogPortscanAddEdit adaptee;
    DialogPortscanAddEdit_this_windowAdapter(DialogPortscanAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
