/*
 * Forwards each Next button click to the wizard, calling the log viewer handler when
 * RuntimeVars._Log_Viewer equals 1 and the ordinary handler for any other value.
 */
package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;

import java.awt.event.ActionEvent;

class DialogWizard_jButtonNext_actionAdapter implements java.awt.event.ActionListener {
    DialogWizard adaptee;
 
    DialogWizard_jButtonNext_actionAdapter(DialogWizard adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	
      
        if(RuntimeVars._Log_Viewer == 1)
        	adaptee.jButtonNext_actionPerformed_LV(e);
        else
        	adaptee.jButtonNext_actionPerformed(e);
    }
}
