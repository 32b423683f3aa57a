/*
 * Forwards state changes of the database check-on IP radio button on the traffic-rate dialog to
 * that dialog's handler, passing each event unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTATrafficRateInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter implements java.awt.event.ItemListener {
    DialogTATrafficRateInAddEdit adaptee;

    DialogTATrafficRateInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(DialogTATrafficRateInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnIPDB_itemStateChanged(e);
    }
}
