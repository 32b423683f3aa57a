package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

/**
 * Forwards every item state change, selection and deselection alike, to
 * jRadioButtonFromIPCustom_itemStateChanged on the DialogTASynFloodInAddEdit given at
 * construction.
 */
class DialogTASynFloodInAddEdit_jRadioButtonFromIPCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jRadioButtonFromIPCustom_itemAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
    }
}
