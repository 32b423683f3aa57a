/*
 * Forwards each action event it receives, unchanged, to jButtonOk_actionPerformed on the PanelSMTP
 * instance held since construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSMTP_jButtonOk_actionAdapter implements ActionListener 
{
  PanelSMTP adaptee;

  PanelSMTP_jButtonOk_actionAdapter(PanelSMTP adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
