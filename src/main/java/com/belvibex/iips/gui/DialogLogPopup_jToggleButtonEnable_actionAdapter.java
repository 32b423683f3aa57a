/*
 * Forwards each action event it receives to jToggleButtonEnable_actionPerformed on the
 * DialogLogPopup stored when it was constructed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogLogPopup_jToggleButtonEnable_actionAdapter implements ActionListener
{
  DialogLogPopup adaptee;

  DialogLogPopup_jToggleButtonEnable_actionAdapter(DialogLogPopup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jToggleButtonEnable_actionPerformed(e);
  }
}
