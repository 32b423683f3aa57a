/*
 * Forwards every action event to jRadioButtonDuration_actionPerformed of the PanelSystemLogs it
 * was created for, adding no behaviour of its own at all.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSystemLogs_jRadioButtonDuration_actionAdapter implements ActionListener{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jRadioButtonDuration_actionAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void actionPerformed(ActionEvent e) {
       adaptee.jRadioButtonDuration_actionPerformed(e);
     }
   }
