/*
 * Forwards selection changes of the byte-rate threat combo box on the traffic-rate dialog to that
 * dialog's handler, passing each event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jComboBoxFPByteRateThreat_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jComboBoxFPByteRateThreat_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxFPByteRateThreat_itemStateChanged(e);
    }
}
