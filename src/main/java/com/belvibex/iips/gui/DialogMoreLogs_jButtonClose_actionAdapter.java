/*
 * Passes each action event to DialogMoreLogs.jButtonClose_actionPerformed on the dialog given at
 * construction, adding no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jButtonClose_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jButtonClose_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonClose_actionPerformed(e);
  }
}
