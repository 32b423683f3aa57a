/*
 * Passes each item event it receives, selections and deselections alike, unfiltered, to
 * jRadioButtonCheckOnPortCustom_itemStateChanged of the DialogTAConnInAddEdit given at
 * construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jRadioButtonCheckOnPortCustom_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnPortCustom_itemStateChanged(e);
    }
}
