/*
 * Passes each action event to DialogPortmapAddEdit.jButtonCancel_actionPerformed on the dialog
 * supplied to the constructor, with no handling of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogPortmapAddEdit_jButtonCancel_actionAdapter implements java.awt.event.ActionListener
{
  DialogPortmapAddEdit adaptee;

  DialogPortmapAddEdit_jButtonCancel_actionAdapter(DialogPortmapAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCancel_actionPerformed(e);
  }
}
