/*
 * Forwards every item state change, both select and deselect, to
 * jRadioButtonIPCustom_itemStateChanged on the DialogTAServiceAddEdit given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAServiceAddEdit_jRadioButtonIPCustom_itemAdapter implements java.awt.event.ItemListener {
    DialogTAServiceAddEdit adaptee;

    DialogTAServiceAddEdit_jRadioButtonIPCustom_itemAdapter(DialogTAServiceAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonIPCustom_itemStateChanged(e);
    }
}
