/*
 * Forwards each Refresh button action event, as received, to the wizard's refresh handler, holding
 * no state beyond the wizard reference set at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogWizard_jButtonRefresh_actionAdapter implements java.awt.event.ActionListener {
    DialogWizard adaptee;
 
    DialogWizard_jButtonRefresh_actionAdapter(DialogWizard adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	
      
       
        	adaptee.jButtonRefresh_actionPerformed(e);
    }
}
