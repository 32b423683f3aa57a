/*
 * Keeps the DialogLogPopup passed to its constructor, but its actionPerformed body is empty, so
 * events reach no dialog method.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogPopup_jButtonModify_actionAdapter implements ActionListener
{
  DialogLogPopup adaptee;

  DialogLogPopup_jButtonModify_actionAdapter(DialogLogPopup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
  }
}
