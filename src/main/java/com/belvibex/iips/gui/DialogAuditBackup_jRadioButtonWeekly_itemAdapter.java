/*
 * Passes each ItemEvent straight to jRadioButtonWeekly_itemStateChanged on the DialogAuditBackup
 * stored at construction, so the dialog holds the handling logic.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAuditBackup_jRadioButtonWeekly_itemAdapter implements ItemListener
{
  DialogAuditBackup adaptee;

  DialogAuditBackup_jRadioButtonWeekly_itemAdapter(DialogAuditBackup adaptee)
  {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e)
  {
    adaptee.jRadioButtonWeekly_itemStateChanged(e);
  }
}
