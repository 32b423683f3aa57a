/*
 * Forwards every action event to jButtonSaveAs_actionPerformed of the PanelSystemLogs it was
 * created for, adding no behaviour of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSystemLogs_jButtonSaveAs_actionAdapter implements ActionListener{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jButtonSaveAs_actionAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void actionPerformed(ActionEvent e) {
       adaptee.jButtonSaveAs_actionPerformed(e);
     }
   }
