/*
 * Forwards state changes of the custom from-IP radio button on the traffic-rate dialog to that
 * dialog's handler, passing each event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jRadioButtonFromIPCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jRadioButtonFromIPCustom_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
    }
}
