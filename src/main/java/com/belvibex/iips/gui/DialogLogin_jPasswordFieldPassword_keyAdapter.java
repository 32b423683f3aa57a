/*
 * Relays key presses from the password field to DialogLogin.jPasswordFieldPassword_keyPressed, so
 * pressing Enter after typing the password attempts a login.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogLogin_jPasswordFieldPassword_keyAdapter extends java.awt.event.KeyAdapter
{
  DialogLogin adaptee;

  DialogLogin_jPasswordFieldPassword_keyAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void keyPressed(KeyEvent e)
  {
    adaptee.jPasswordFieldPassword_keyPressed(e);
  }
}
