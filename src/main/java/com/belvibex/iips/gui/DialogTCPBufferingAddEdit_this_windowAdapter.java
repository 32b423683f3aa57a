/*
 * Routes the TCP buffering dialog's window-closing event to that dialog's own closing handler; all
 * other window events are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class DialogTCPBufferingAddEdit_this_windowAdapter extends java.awt.event.WindowAdapter {
    DialogTCPBufferingAddEdit adaptee;

    DialogTCPBufferingAddEdit_this_windowAdapter(DialogTCPBufferingAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
