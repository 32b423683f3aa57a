/*
 * Passes each ItemEvent straight to jComboBoxWeek_itemStateChanged on the DialogAuditBackup stored
 * at construction, keeping the handling logic in the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAuditBackup_jComboBoxWeek_itemAdapter implements ItemListener
{
  DialogAuditBackup adaptee;

  DialogAuditBackup_jComboBoxWeek_itemAdapter(DialogAuditBackup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jComboBoxWeek_itemStateChanged(e);
  }
}
