/*
 * Forwards state changes of the custom check-on IP radio button on the traffic-rate dialog to that
 * dialog's handler, passing each event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
    }
}
