/*
 * Forwards key presses on the background panel to DialogLogin.panel1_keyPressed, which hands them
 * to the dialog's shared key handler.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogLogin_panel1_keyAdapter extends java.awt.event.KeyAdapter
{
  DialogLogin adaptee;

  DialogLogin_panel1_keyAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void keyPressed(KeyEvent e)
  {
    adaptee.panel1_keyPressed(e);
  }
}
