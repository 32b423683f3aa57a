/*
 * Forwards each action event it receives to jButtonOk_actionPerformed on the DialogLogPopup given
 * at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogPopup_jButtonOk_actionAdapter implements ActionListener
{
  DialogLogPopup adaptee;

  DialogLogPopup_jButtonOk_actionAdapter(DialogLogPopup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
