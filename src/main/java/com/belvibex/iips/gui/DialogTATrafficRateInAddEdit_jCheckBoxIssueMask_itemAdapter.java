/*
 * Forwards selection changes of the traffic-rate dialog's issue-mask check box to that dialog's
 * handler, passing each event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jCheckBoxIssueMask_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jCheckBoxIssueMask_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxIssueMask_itemStateChanged(e);
    }
}
