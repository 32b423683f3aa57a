/*
 * Passes every Portmap button action event to FrameMain's jButtonPortmap_actionPerformed, storing
 * only the frame reference given when the adapter was created.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonPortmap_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonPortmap_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonPortmap_actionPerformed(e);
    }
}
