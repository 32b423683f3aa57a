/*
 * Forwards selection changes of the byte-threshold action combo box on the traffic-rate dialog to
 * that dialog's handler, passing each event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jComboBoxByteActionThreatThr_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jComboBoxByteActionThreatThr_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxByteActionThreatThr_itemStateChanged(e);
    }
}
