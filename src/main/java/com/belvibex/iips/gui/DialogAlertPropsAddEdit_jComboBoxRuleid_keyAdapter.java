/*
 * Sends keyPressed, keyReleased and keyTyped alike to
 * DialogAlertPropsAddEdit.jComboBoxRuleid_keyPressed, so one ordinary keystroke usually runs that
 * handler three times, once per event, and it must cope with repeated calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class DialogAlertPropsAddEdit_jComboBoxRuleid_keyAdapter implements KeyListener 
{
  DialogAlertPropsAddEdit adaptee;

  DialogAlertPropsAddEdit_jComboBoxRuleid_keyAdapter(DialogAlertPropsAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.jComboBoxRuleid_keyPressed(e);
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.jComboBoxRuleid_keyPressed(e);
  }

  public void keyTyped(KeyEvent e)
  {
    adaptee.jComboBoxRuleid_keyPressed(e);
  }
}
