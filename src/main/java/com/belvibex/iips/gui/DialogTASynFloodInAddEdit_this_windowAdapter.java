package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

/**
 * Overrides only windowClosing, passing it to this_windowClosing on the stored
 * DialogTASynFloodInAddEdit; every other window event reaches WindowAdapter's empty methods.
 */
class DialogTASynFloodInAddEdit_this_windowAdapter extends java.awt.event.WindowAdapter {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_this_windowAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
