/*
 * Passes each item event it receives, selections and deselections alike, unfiltered, to
 * jComboBoxConnThrsldThreat_itemStateChanged of the DialogTAConnInAddEdit given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jComboBoxConnThrsldThreat_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jComboBoxConnThrsldThreat_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxConnThrsldThreat_itemStateChanged(e);
    }
}
