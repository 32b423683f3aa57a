/*
 * Relays each action event from the Help button to
 * DialogAlertPropsAddEdit.jButtonHelp_actionPerformed on the dialog passed to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAlertPropsAddEdit_jButtonHelp_actionAdapter implements ActionListener 
{
  DialogAlertPropsAddEdit adaptee;

  DialogAlertPropsAddEdit_jButtonHelp_actionAdapter(DialogAlertPropsAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonHelp_actionPerformed(e);
  }
}
