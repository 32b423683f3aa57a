/*
 * Routes Cancel button clicks to the dialog's jButtonCancel_actionPerformed, which clears
 * portscanObj and hides the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogPortscanAddEdit_jButtonCancel_actionAdapter
  implements ActionListener
{
  DialogPortscanAddEdit adaptee;
  DialogPortscanAddEdit_jButtonCancel_actionAdapter(DialogPortscanAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
