/*
 * Calls the wizard's this_windowClosing when the user asks to close its window, while other window
 * events keep WindowAdapter's empty defaults.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class DialogWizard_this_windowAdapter extends java.awt.event.WindowAdapter {
    DialogWizard adaptee;
 
    DialogWizard_this_windowAdapter(DialogWizard adaptee) {
        this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e) {
    	
       
      adaptee.this_windowClosing(e);
    }
}
