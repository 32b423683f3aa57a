/*
 * Forwards each Application Pattern button event to FrameMain's
 * jButtonApplicationPattern_actionPerformed, keeping only the frame reference supplied at
 * construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonApplicationPattern_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonApplicationPattern_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonApplicationPattern_actionPerformed(e);
    }
}
