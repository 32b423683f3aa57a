/*
 * Routes OK button clicks to the dialog's jButtonOk_actionPerformed, which validates the form and
 * copies it into portscanObj when valid.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogPortscanAddEdit_jButtonOk_actionAdapter
  implements ActionListener
{
  DialogPortscanAddEdit adaptee;
  DialogPortscanAddEdit_jButtonOk_actionAdapter(DialogPortscanAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
