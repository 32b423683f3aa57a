/*
 * Forwards each action event it receives, unchanged, to jButtonApply_actionPerformed on the
 * PanelSMTP instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSMTP_jButtonApply_actionAdapter implements ActionListener 
{
  PanelSMTP adaptee;

  PanelSMTP_jButtonApply_actionAdapter(PanelSMTP adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) 
  {
    adaptee.jButtonApply_actionPerformed(e);
  }
}
