/*
 * Forwards each action event to DialogMoreLogs.jButtonNext_actionPerformed on the dialog supplied
 * at construction, with no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jButtonNext_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jButtonNext_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonNext_actionPerformed(e);
  }
}
