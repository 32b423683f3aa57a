/*
 * Forwards each Learning button action event to FrameMain's jButtonLearning_actionPerformed, with
 * the constructor's frame reference as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonLearning_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonLearning_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonLearning_actionPerformed(e);
    }
}
