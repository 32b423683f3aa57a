package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

/**
 * Sends each item event, selection or deselection, to jRadioButtonCheckOnIPDB_itemStateChanged on
 * the DialogTASynFloodInAddEdit stored in adaptee by the constructor.
 */
class DialogTASynFloodInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter implements java.awt.event.ItemListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jRadioButtonCheckOnIPDB_itemAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnIPDB_itemStateChanged(e);
    }
}
