/*
 * Forwards state changes of the custom check-on port radio button on the traffic-rate dialog to
 * that dialog's handler, passing each event on unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
    }
}
