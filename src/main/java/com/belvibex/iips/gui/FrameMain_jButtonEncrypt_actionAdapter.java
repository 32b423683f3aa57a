/*
 * Hands each Encrypt button action event to FrameMain's jButtonEncrypt_actionPerformed, with the
 * frame reference from the constructor as its only state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class FrameMain_jButtonEncrypt_actionAdapter implements java.awt.event.ActionListener {
    FrameMain adaptee;
 
    FrameMain_jButtonEncrypt_actionAdapter(FrameMain adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonEncrypt_actionPerformed(e);
    }
}
