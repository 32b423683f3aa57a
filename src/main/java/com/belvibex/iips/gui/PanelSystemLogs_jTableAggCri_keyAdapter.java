/*
 * Passes key presses alone to jTableAggCri_keyPressed on the held PanelSystemLogs; other key
 * events fall to KeyAdapter's empty methods.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelSystemLogs_jTableAggCri_keyAdapter extends KeyAdapter{
     PanelSystemLogs adaptee;
     PanelSystemLogs_jTableAggCri_keyAdapter(PanelSystemLogs adaptee) {
       this.adaptee = adaptee;
     }
     public void keyPressed(KeyEvent e) {
       adaptee.jTableAggCri_keyPressed(e);
     }
   }
