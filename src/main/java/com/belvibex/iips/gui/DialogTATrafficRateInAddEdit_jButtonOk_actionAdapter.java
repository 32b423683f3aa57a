/*
 * Forwards clicks on the traffic-rate dialog's Ok button to that dialog's Ok handler, passing the
 * original event along unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogTATrafficRateInAddEdit_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jButtonOk_actionAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
