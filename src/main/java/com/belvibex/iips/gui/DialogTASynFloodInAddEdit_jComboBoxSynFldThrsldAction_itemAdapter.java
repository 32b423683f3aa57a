package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

/**
 * Passes each item event, both the deselect of the old entry and the select of the new, to
 * jComboBoxSynFldThrsldAction_itemStateChanged on the stored dialog.
 */
class DialogTASynFloodInAddEdit_jComboBoxSynFldThrsldAction_itemAdapter implements java.awt.event.ItemListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jComboBoxSynFldThrsldAction_itemAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxSynFldThrsldAction_itemStateChanged(e);
    }
}
