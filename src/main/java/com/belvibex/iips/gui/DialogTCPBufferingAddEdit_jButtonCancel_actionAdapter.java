/*
 * Forwards clicks on the TCP buffering dialog's Cancel button to that dialog's cancel handler,
 * passing the original event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogTCPBufferingAddEdit_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    DialogTCPBufferingAddEdit adaptee;

    DialogTCPBufferingAddEdit_jButtonCancel_actionAdapter(DialogTCPBufferingAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
