/*
 * Sends each item event it receives, selection or deselection alike, to
 * jRadioButtonIPDB_itemStateChanged on the DialogTAServiceAddEdit stored in adaptee.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAServiceAddEdit_jRadioButtonIPDB_itemAdapter implements java.awt.event.ItemListener {
    DialogTAServiceAddEdit adaptee;

    DialogTAServiceAddEdit_jRadioButtonIPDB_itemAdapter(DialogTAServiceAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonIPDB_itemStateChanged(e);
    }
}
