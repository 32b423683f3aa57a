/*
 * Passes window-closing events to this_windowClosing of the DialogTAConnInAddEdit given at
 * construction; other window events fall to WindowAdapter's empty methods.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class DialogTAConnInAddEdit_this_windowAdapter extends java.awt.event.WindowAdapter {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_this_windowAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
