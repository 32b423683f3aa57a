/*
 * Forwards each Filters button action event to FrameMain's jButtonFilters_actionPerformed, keeping
 * only the frame reference passed in at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonFilters_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonFilters_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonFilters_actionPerformed(e);
    }
}
