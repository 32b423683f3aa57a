/*
 * Forwards windowClosed events to DialogLogin.this_windowClosed, while other window events fall
 * through to WindowAdapter's empty methods.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class DialogLogin_this_windowAdapter extends java.awt.event.WindowAdapter
{
  DialogLogin adaptee;

  DialogLogin_this_windowAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void windowClosed(WindowEvent e)
  {
    adaptee.this_windowClosed(e);
  }
}
