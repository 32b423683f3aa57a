package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

/**
 * Forwards every item state change, selection and deselection alike, to
 * jRadioButtonCheckOnPortCustom_itemStateChanged on the DialogTASynFloodInAddEdit given at
 * construction.
 */
class DialogTASynFloodInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
    }
}
