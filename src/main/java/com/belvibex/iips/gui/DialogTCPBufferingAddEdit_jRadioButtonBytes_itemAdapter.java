/*
 * Forwards state changes of the TCP buffering dialog's bytes radio button to that dialog's
 * handler, passing each event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTCPBufferingAddEdit_jRadioButtonBytes_itemAdapter implements java.awt.event.ItemListener {
    DialogTCPBufferingAddEdit adaptee;

    DialogTCPBufferingAddEdit_jRadioButtonBytes_itemAdapter(DialogTCPBufferingAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonBytes_itemStateChanged(e);
    }
}
