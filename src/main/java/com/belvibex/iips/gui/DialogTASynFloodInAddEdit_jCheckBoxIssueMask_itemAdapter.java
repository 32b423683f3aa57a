package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

/**
 * Forwards every item state change, ticking and unticking alike, to
 * jCheckBoxIssueMask_itemStateChanged on the DialogTASynFloodInAddEdit given to its constructor.
 */
class DialogTASynFloodInAddEdit_jCheckBoxIssueMask_itemAdapter implements java.awt.event.ItemListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jCheckBoxIssueMask_itemAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxIssueMask_itemStateChanged(e);
    }
}
