/*
 * Routes the traffic-rate dialog's window-closing event to that dialog's own closing handler; all
 * other window events are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowEvent;

class DialogTATrafficRateInAddEdit_this_windowAdapter extends java.awt.event.WindowAdapter {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_this_windowAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        adaptee.this_windowClosing(e);
    }
}
