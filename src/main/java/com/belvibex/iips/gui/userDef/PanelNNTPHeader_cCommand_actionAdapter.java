/*
 * Relays every action event from the command combo box to
 * PanelNNTPHeader.cCommand_actionPerformed, which shows or hides the free-text command field.
 * jbInit registers it on cCommand.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelNNTPHeader_cCommand_actionAdapter
    implements ActionListener {
  PanelNNTPHeader adaptee;

  PanelNNTPHeader_cCommand_actionAdapter(PanelNNTPHeader adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cCommand_actionPerformed(e);
  }
}
