/*
 * Relays Export button action events to FrameMain's jButtonExport_actionPerformed, holding only
 * the frame reference supplied when the adapter was created.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonExport_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonExport_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonExport_actionPerformed(e);
    }
}
