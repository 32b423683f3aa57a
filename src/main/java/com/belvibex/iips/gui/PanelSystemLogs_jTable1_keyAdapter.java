/*
 * Overrides only keyPressed and passes it to jTable1_keyPressed on the PanelSystemLogs; typed and
 * released keys are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelSystemLogs_jTable1_keyAdapter extends KeyAdapter{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jTable1_keyAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void keyPressed(KeyEvent e) {
       adaptee.jTable1_keyPressed(e);
     }
   }
