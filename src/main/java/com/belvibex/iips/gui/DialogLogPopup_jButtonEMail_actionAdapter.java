/*
 * Forwards each action event it receives to jButtonEMail_actionPerformed on the DialogLogPopup
 * given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogPopup_jButtonEMail_actionAdapter implements ActionListener
{
  DialogLogPopup adaptee;

  DialogLogPopup_jButtonEMail_actionAdapter(DialogLogPopup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonEMail_actionPerformed(e);
  }
}
