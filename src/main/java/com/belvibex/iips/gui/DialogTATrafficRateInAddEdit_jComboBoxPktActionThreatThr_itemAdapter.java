/*
 * Forwards selection changes of the packet-threshold action combo box on the traffic-rate dialog
 * to that dialog's handler, passing each event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jComboBoxPktActionThreatThr_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jComboBoxPktActionThreatThr_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxPktActionThreatThr_itemStateChanged(e);
    }
}
