/*
 * Relays the window-closing event to DialogAddRouteConfiguration.this_windowClosing, which takes
 * the same path as Cancel and disposes the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAddRouteConfiguration_this_windowAdapter extends WindowAdapter 
{
  DialogAddRouteConfiguration adaptee;

  DialogAddRouteConfiguration_this_windowAdapter(DialogAddRouteConfiguration adaptee)
  {
    this.adaptee = adaptee;
  }
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
