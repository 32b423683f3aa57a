/*
 * Hands each action event to DialogPortmapAddEdit.jButtonOk_actionPerformed on the dialog supplied
 * to the constructor, adding no logic itself.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogPortmapAddEdit_jButtonOk_actionAdapter implements java.awt.event.ActionListener
{
  DialogPortmapAddEdit adaptee;

  DialogPortmapAddEdit_jButtonOk_actionAdapter(DialogPortmapAddEdit adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonOk_actionPerformed(e);
  }
}
