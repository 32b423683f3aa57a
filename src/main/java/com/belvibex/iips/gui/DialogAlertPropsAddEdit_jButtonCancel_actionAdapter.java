/*
 * Relays each action event from the Cancel button to
 * DialogAlertPropsAddEdit.jButtonCancel_actionPerformed on the dialog passed to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAlertPropsAddEdit_jButtonCancel_actionAdapter implements ActionListener 
{
  DialogAlertPropsAddEdit adaptee;

  DialogAlertPropsAddEdit_jButtonCancel_actionAdapter(DialogAlertPropsAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
