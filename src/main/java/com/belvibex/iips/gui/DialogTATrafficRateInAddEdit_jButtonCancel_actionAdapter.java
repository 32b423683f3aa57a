/*
 * Forwards clicks on the traffic-rate dialog's Cancel button to that dialog's cancel handler,
 * passing the original event along unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogTATrafficRateInAddEdit_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jButtonCancel_actionAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
