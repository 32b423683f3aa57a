/*
 * Passes each item event it receives, selections and deselections alike, unfiltered, to
 * jComboBoxFPConnThrsldThreat_itemStateChanged of the DialogTAConnInAddEdit given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jComboBoxFPConnThrsldThreat_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jComboBoxFPConnThrsldThreat_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxFPConnThrsldThreat_itemStateChanged(e);
    }
}
