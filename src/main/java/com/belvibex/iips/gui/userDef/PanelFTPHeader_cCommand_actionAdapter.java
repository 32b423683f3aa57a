/*
 * Action listener that passes each cCommand event to PanelFTPHeader, which then shows the
 * free-text command field only while OTHER is selected.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelFTPHeader_cCommand_actionAdapter implements ActionListener {
   PanelFTPHeader adaptee;

   PanelFTPHeader_cCommand_actionAdapter(PanelFTPHeader adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.cCommand_actionPerformed(e);
   }
 }
