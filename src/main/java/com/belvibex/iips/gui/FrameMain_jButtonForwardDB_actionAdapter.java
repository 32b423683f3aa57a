/*
 * Passes every ForwardDB button action event to FrameMain's jButtonForwardDB_actionPerformed,
 * which does all the handling; the adapter stores only the constructor's frame reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonForwardDB_actionAdapter implements java.awt.event.ActionListener {
	
    FrameMain adaptee;
 
    FrameMain_jButtonForwardDB_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
    
        adaptee.jButtonForwardDB_actionPerformed(e);
        
    }
}
