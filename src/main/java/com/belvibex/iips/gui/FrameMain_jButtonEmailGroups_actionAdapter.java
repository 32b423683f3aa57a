/*
 * Relays Email Groups button action events to FrameMain's jButtonEmailGroups_actionPerformed,
 * keeping only the frame reference passed to the constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonEmailGroups_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonEmailGroups_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonEmailGroups_actionPerformed(e);
    }
}
