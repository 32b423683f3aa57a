/*
 * Forwards each action event it receives to jButtonNew_actionPerformed on the DialogLogPopup given
 * at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogPopup_jButtonNew_actionAdapter implements ActionListener
{
  DialogLogPopup adaptee;

  DialogLogPopup_jButtonNew_actionAdapter(DialogLogPopup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonNew_actionPerformed(e);
  }
}
