/*
 * Passes key presses on the login button to DialogLogin.jButtonLogin_keyPressed, so Enter and
 * Escape work while it has focus.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogLogin_jButtonLogin_keyAdapter extends java.awt.event.KeyAdapter
{
  DialogLogin adaptee;

  DialogLogin_jButtonLogin_keyAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void keyPressed(KeyEvent e)
  {
    adaptee.jButtonLogin_keyPressed(e);
  }
}
