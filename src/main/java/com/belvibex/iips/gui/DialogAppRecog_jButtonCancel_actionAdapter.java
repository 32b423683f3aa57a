/*
 * Relays each action event from the Cancel button to DialogAppRecog.jButtonCancel_actionPerformed
 * on the dialog passed to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAppRecog_jButtonCancel_actionAdapter implements ActionListener 
{
  DialogAppRecog adaptee;

  DialogAppRecog_jButtonCancel_actionAdapter(DialogAppRecog adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
