package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

/**
 * Forwards every item state change, selection and deselection alike, to
 * jRadioButtonFromPortCustom_itemStateChanged on the DialogTASynFloodInAddEdit given at
 * construction.
 */
class DialogTASynFloodInAddEdit_jRadioButtonFromPortCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jRadioButtonFromPortCustom_itemAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonFromPortCustom_itemStateChanged(e);
    }
}
