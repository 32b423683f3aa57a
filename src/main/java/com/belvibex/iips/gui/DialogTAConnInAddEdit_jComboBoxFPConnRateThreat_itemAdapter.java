/*
 * Passes each item event it receives, selections and deselections alike, unfiltered, to
 * jComboBoxFPConnRateThreat_itemStateChanged of the DialogTAConnInAddEdit given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jComboBoxFPConnRateThreat_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jComboBoxFPConnRateThreat_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxFPConnRateThreat_itemStateChanged(e);
    }
}
