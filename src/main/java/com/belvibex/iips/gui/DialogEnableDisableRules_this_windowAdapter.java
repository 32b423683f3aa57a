/*
 * Forwards the window-closing event to this_windowClosing on the DialogEnableDisableRules given at
 * construction; other window events are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class DialogEnableDisableRules_this_windowAdapter extends java.awt.event.WindowAdapter {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_this_windowAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
