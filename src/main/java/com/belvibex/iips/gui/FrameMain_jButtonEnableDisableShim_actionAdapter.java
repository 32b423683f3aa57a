/*
 * Forwards each Enable/Disable Shim button action event to FrameMain's
 * jButtonEnableDisableShim_actionPerformed, storing nothing besides the frame reference given at
 * construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonEnableDisableShim_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonEnableDisableShim_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonEnableDisableShim_actionPerformed(e);
    }
}
