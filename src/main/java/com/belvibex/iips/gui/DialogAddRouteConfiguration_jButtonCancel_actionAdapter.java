/*
 * Relays each Cancel button action to DialogAddRouteConfiguration.jButtonCancel_actionPerformed on
 * the dialog given to its constructor, which disposes that dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddRouteConfiguration_jButtonCancel_actionAdapter implements ActionListener 
{
  DialogAddRouteConfiguration adaptee;

  DialogAddRouteConfiguration_jButtonCancel_actionAdapter(DialogAddRouteConfiguration adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
