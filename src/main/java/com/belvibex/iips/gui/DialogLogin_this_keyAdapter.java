/*
 * Sends key presses received by the dialog window itself to DialogLogin.this_keyPressed, the
 * handler that maps Enter and Escape.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;

class DialogLogin_this_keyAdapter extends java.awt.event.KeyAdapter
{
  DialogLogin adaptee;

  DialogLogin_this_keyAdapter(DialogLogin adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void keyPressed(KeyEvent e)
  {
    adaptee.this_keyPressed(e);
  }
}
