/*
 * Forwards clicks on the TCP buffering dialog's Ok button to that dialog's Ok handler, passing the
 * original event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogTCPBufferingAddEdit_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    DialogTCPBufferingAddEdit adaptee;

    DialogTCPBufferingAddEdit_jButtonOk_actionAdapter(DialogTCPBufferingAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
