/*
 * Overrides only windowClosing and hands that event to DialogAddEditURI.this_windowClosing on the
 * dialog given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAddEditURI_this_windowAdapter extends WindowAdapter 
{
  DialogAddEditURI adaptee;

  DialogAddEditURI_this_windowAdapter(DialogAddEditURI adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
