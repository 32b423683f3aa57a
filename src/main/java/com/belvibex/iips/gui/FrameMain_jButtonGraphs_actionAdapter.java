/*
 * Hands each Graphs button action event to FrameMain's jButtonGraphs_actionPerformed, keeping
 * nothing but the frame reference given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonGraphs_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonGraphs_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonGraphs_actionPerformed(e);
    }
}
