/*
 * Forwards every action event to jButtonEMail_actionPerformed of the PanelSystemLogs it was
 * created for, adding no behaviour of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSystemLogs_jButtonEMail_actionAdapter implements ActionListener{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jButtonEMail_actionAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void actionPerformed(ActionEvent e) {
       adaptee.jButtonEMail_actionPerformed(e);
     }
   }
