/*
 * Hands each action event to DialogMoreLogs.jButtonBack_actionPerformed on the dialog supplied to
 * the constructor, with no handling of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jButtonBack_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jButtonBack_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonBack_actionPerformed(e);
  }
}
