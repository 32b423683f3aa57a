/*
 * Relays each OK button action to DialogAddRouteConfiguration.jButtonOk_actionPerformed, which
 * validates the route fields and, when they pass, sends the route and disposes.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddRouteConfiguration_jButtonOk_actionAdapter implements ActionListener 
{
  DialogAddRouteConfiguration adaptee;

  DialogAddRouteConfiguration_jButtonOk_actionAdapter(DialogAddRouteConfiguration adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
