/*
 * Handles only mouse clicks, passing each to jTable1_mouseClicked on the stored PanelSystemLogs;
 * other mouse events do nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelSystemLogs_jTable1_mouseAdapter extends MouseAdapter{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jTable1_mouseAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void mouseClicked(MouseEvent e) {
       adaptee.jTable1_mouseClicked(e);
     }
   }
