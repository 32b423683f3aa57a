/*
 * Hands each action event to DialogMoreLogs.jMenuItemEMail_actionPerformed on the dialog given at
 * construction, adding no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogMoreLogs_jMenuItemEMail_actionAdapter implements java.awt.event.ActionListener
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_jMenuItemEMail_actionAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jMenuItemEMail_actionPerformed(e);
  }
}
