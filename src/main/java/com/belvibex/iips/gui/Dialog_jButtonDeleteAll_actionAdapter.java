/*
 * Forwards Delete All button clicks to DialogLoadFilter's jButtonDeleteAll_actionPerformed, which
 * does all the work; the adapter holds just the dialog reference from its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class Dialog_jButtonDeleteAll_actionAdapter implements java.awt.event.ActionListener {
    DialogLoadFilter adaptee;
 
    Dialog_jButtonDeleteAll_actionAdapter(DialogLoadFilter adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	
      
        adaptee.jButtonDeleteAll_actionPerformed(e);
       
    }
}
