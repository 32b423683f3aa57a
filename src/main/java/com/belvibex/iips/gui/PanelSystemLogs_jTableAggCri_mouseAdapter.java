/*
 * Forwards mouse presses, not clicks, to jTableAggCri_mousePressed on the PanelSystemLogs given at
 * construction; other mouse events are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelSystemLogs_jTableAggCri_mouseAdapter extends MouseAdapter{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jTableAggCri_mouseAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void mousePressed(MouseEvent e) {
       adaptee.jTableAggCri_mousePressed(e);
     }
    }
