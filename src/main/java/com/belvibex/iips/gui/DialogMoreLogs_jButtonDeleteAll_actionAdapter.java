/*
 * Passes each action event to DialogMoreLogs.jButtonDeleteAll_actionPerformed on the dialog given
 * at construction, without any handling of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jButtonDeleteAll_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jButtonDeleteAll_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonDeleteAll_actionPerformed(e);
  }
}
