/*
 * Relays each Update button action event to the wizard's jButtonUpdate_actionPerformed handler;
 * the adapter keeps only the wizard reference passed in at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogWizard_jButtonUpdate_actionAdapter implements java.awt.event.ActionListener {
    DialogWizard adaptee;
 
    DialogWizard_jButtonUpdate_actionAdapter(DialogWizard adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	
      
       
        	adaptee.jButtonUpdate_actionPerformed(e);
    }
}
