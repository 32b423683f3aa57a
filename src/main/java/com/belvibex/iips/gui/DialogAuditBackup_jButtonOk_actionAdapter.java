/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonOk_actionPerformed on the
 * DialogAuditBackup instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAuditBackup_jButtonOk_actionAdapter implements ActionListener
{
  DialogAuditBackup adaptee;

  DialogAuditBackup_jButtonOk_actionAdapter(DialogAuditBackup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
