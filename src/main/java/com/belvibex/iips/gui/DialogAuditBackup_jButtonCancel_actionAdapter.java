/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonCancel_actionPerformed on the
 * DialogAuditBackup instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAuditBackup_jButtonCancel_actionAdapter implements ActionListener
{
  DialogAuditBackup adaptee;

  DialogAuditBackup_jButtonCancel_actionAdapter(DialogAuditBackup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
