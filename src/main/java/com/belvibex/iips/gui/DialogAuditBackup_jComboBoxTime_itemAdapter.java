/*
 * Passes each ItemEvent straight to jComboBoxTime_itemStateChanged on the DialogAuditBackup stored
 * at construction, keeping the handling logic in the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAuditBackup_jComboBoxTime_itemAdapter implements ItemListener
{
  DialogAuditBackup adaptee;

  DialogAuditBackup_jComboBoxTime_itemAdapter(DialogAuditBackup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBoxTime_itemStateChanged(e);
  }
}
