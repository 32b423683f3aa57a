package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Closes the audit dialog when Enter is pressed
 */
class OkKeyAdapter extends KeyAdapter {
    DialogAudit adaptee;

    OkKeyAdapter(DialogAudit adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        if (KeyEvent.VK_ENTER == e.getKeyCode()) adaptee.dispose();
    }
}
