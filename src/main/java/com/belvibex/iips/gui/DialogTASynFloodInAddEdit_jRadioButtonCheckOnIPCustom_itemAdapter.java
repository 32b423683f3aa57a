package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

/**
 * Forwards every item state change, selection and deselection alike, to
 * jRadioButtonCheckOnIPCustom_itemStateChanged on the DialogTASynFloodInAddEdit given at
 * construction.
 */
class DialogTASynFloodInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
    }
}
