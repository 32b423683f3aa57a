/*
 * Forwards clicks on DialogProgressBar's cancel button to jButtonCancelSync_actionPerformed, the
 * same handler that window closing calls with a null event.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogProgressBar_jButtonCancelSync_actionAdapter implements ActionListener
{
  DialogProgressBar adaptee;

  DialogProgressBar_jButtonCancelSync_actionAdapter(DialogProgressBar adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancelSync_actionPerformed(e);
  }
}
