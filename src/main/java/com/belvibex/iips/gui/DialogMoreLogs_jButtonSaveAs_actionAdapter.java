/*
 * Passes each action event to DialogMoreLogs.jButtonSaveAs_actionPerformed on the dialog supplied
 * at construction, doing no other work itself.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jButtonSaveAs_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jButtonSaveAs_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonSaveAs_actionPerformed(e);
  }
}
