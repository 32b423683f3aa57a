/*
 * Sends key presses on the Quit button to DialogLogin.jButtonQuit_keyPressed, which applies the
 * dialog's shared Enter and Escape handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogLogin_jButtonQuit_keyAdapter extends java.awt.event.KeyAdapter
{
  DialogLogin adaptee;

  DialogLogin_jButtonQuit_keyAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void keyPressed(KeyEvent e)
  {
    adaptee.jButtonQuit_keyPressed(e);
  }
}
