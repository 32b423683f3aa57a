/*
 * Passes each item event it receives, selections and deselections alike, unfiltered, to
 * jRadioButtonCheckOnIPCustom_itemStateChanged of the DialogTAConnInAddEdit given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jRadioButtonCheckOnIPCustom_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
    }
}
