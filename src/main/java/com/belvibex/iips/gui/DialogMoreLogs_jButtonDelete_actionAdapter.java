/*
 * Hands each action event to DialogMoreLogs.jButtonDelete_actionPerformed on the dialog given at
 * construction, doing no other work itself.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jButtonDelete_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jButtonDelete_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonDelete_actionPerformed(e);
  }
}
