/*
 * Relays each action event from the OK button to DialogAlertPropsAddEdit.jButtonOk_actionPerformed
 * on the dialog passed to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAlertPropsAddEdit_jButtonOk_actionAdapter implements ActionListener 
{
  DialogAlertPropsAddEdit adaptee;

  DialogAlertPropsAddEdit_jButtonOk_actionAdapter(DialogAlertPropsAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
