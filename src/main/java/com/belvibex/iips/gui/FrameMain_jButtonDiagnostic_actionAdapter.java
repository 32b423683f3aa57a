/*
 * Passes every Diagnostic button action event to FrameMain's jButtonDiagnostic_actionPerformed,
 * holding only the frame reference supplied at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonDiagnostic_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonDiagnostic_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonDiagnostic_actionPerformed(e);
    }
}
