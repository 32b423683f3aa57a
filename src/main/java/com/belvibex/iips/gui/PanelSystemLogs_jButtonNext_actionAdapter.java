/*
 * Hands each action event to jButtonNext_actionPerformed on the PanelSystemLogs stored at
 * construction, and keeps no other state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSystemLogs_jButtonNext_actionAdapter implements ActionListener{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jButtonNext_actionAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void actionPerformed(ActionEvent e) {
       adaptee.jButtonNext_actionPerformed(e);
     }
   }
