/*
 * Forwards login button clicks to DialogLogin.jButtonLogin_actionPerformed on the dialog given at
 * construction, adding no logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogLogin_jButtonLogin_actionAdapter implements java.awt.event.ActionListener
{
  DialogLogin adaptee;

  DialogLogin_jButtonLogin_actionAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonLogin_actionPerformed(e);
  }
}
