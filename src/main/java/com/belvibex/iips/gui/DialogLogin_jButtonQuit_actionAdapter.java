/*
 * Routes Quit button actions to DialogLogin.jButtonQuit_actionPerformed, which saves properties
 * and then exits the application.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogLogin_jButtonQuit_actionAdapter implements java.awt.event.ActionListener
{
  DialogLogin adaptee;

  DialogLogin_jButtonQuit_actionAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonQuit_actionPerformed(e);
  }
}
