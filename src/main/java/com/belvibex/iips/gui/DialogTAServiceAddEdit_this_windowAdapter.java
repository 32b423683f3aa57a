package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

/**
 * Overrides only windowClosing, forwarding it to this_windowClosing on the stored dialog; other
 * window events fall through to WindowAdapter's empty methods.
 */
class DialogTAServiceAddEdit_this_windowAdapter extends java.awt.event.WindowAdapter {
    DialogTAServiceAddEdit adaptee;

    DialogTAServiceAddEdit_this_windowAdapter(DialogTAServiceAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
