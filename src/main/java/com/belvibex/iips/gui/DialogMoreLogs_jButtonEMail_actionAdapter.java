/*
 * Forwards each action event to DialogMoreLogs.jButtonEMail_actionPerformed on the dialog given at
 * construction, adding nothing of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jButtonEMail_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jButtonEMail_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonEMail_actionPerformed(e);
  }
}
