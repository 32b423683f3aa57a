/*
 * Passes each item event it receives, selections and deselections alike, to
 * jComboBoxProtocol_itemStateChanged of the DialogTAConnInAddEdit given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jComboBoxProtocol_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jComboBoxProtocol_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxProtocol_itemStateChanged(e);
    }
}
