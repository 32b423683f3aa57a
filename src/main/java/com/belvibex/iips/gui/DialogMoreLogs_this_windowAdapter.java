/*
 * Forwards windowClosing events to DialogMoreLogs.this_windowClosing, while other window events
 * keep WindowAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class DialogMoreLogs_this_windowAdapter extends java.awt.event.WindowAdapter
{
  DialogMoreLogs adaptee;

  DialogMoreLogs_this_windowAdapter(DialogMoreLogs adaptee)
  {
    this.adaptee = adaptee;
  }

  @Override
  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
