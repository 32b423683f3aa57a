/*
 * Passes every action event from the Update Locally button straight to the wizard's
 * jButtonUpdateLocally_actionPerformed method, keeping only the wizard given to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogWizard_jButtonUpdateLocally_actionAdapter implements java.awt.event.ActionListener {
    DialogWizard adaptee;
 
    DialogWizard_jButtonUpdateLocally_actionAdapter(DialogWizard adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	
      
       
        	adaptee.jButtonUpdateLocally_actionPerformed(e);
    }
}
