/*
 * Forwards each Database button action event to FrameMain's jButtonDatabase_actionPerformed, with
 * the constructor's frame reference as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonDatabase_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonDatabase_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonDatabase_actionPerformed(e);
    }
}
