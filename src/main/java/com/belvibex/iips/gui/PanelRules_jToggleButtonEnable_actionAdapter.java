/*
 * Forwards each action event it receives, unchanged, to jToggleButtonEnable_actionPerformed on the
 * PanelRules instance that was given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelRules_jToggleButtonEnable_actionAdapter implements ActionListener {
  PanelRules adaptee;

  PanelRules_jToggleButtonEnable_actionAdapter(PanelRules adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jToggleButtonEnable_actionPerformed(e);
  }
}
