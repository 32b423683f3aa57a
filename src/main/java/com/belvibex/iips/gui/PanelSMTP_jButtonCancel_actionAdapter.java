/*
 * Forwards each action event it receives, unchanged, to jButtonCancel_actionPerformed on the
 * PanelSMTP instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSMTP_jButtonCancel_actionAdapter implements ActionListener 
{
  PanelSMTP adaptee;

  PanelSMTP_jButtonCancel_actionAdapter(PanelSMTP adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
