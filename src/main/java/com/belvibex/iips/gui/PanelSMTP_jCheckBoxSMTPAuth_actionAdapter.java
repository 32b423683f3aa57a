/*
 * Forwards each action event it receives, unchanged, to jCheckBoxSMTPAuth_actionPerformed on the
 * PanelSMTP instance that was given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSMTP_jCheckBoxSMTPAuth_actionAdapter implements ActionListener 
{
  PanelSMTP adaptee;

  PanelSMTP_jCheckBoxSMTPAuth_actionAdapter(PanelSMTP adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jCheckBoxSMTPAuth_actionPerformed(e);
  }
}
