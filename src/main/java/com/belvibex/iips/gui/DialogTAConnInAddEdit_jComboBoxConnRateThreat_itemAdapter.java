/*
 * Passes each item event it receives, selections and deselections alike, unfiltered, to
 * jComboBoxConnRateThreat_itemStateChanged of the DialogTAConnInAddEdit given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jComboBoxConnRateThreat_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jComboBoxConnRateThreat_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxConnRateThreat_itemStateChanged(e);
    }
}
