/*
 * Passes each item event it receives, whether the box was checked or unchecked, to
 * jCheckBoxIssueMask_itemStateChanged of the DialogTAConnInAddEdit given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogTAConnInAddEdit_jCheckBoxIssueMask_itemAdapter implements java.awt.event.ItemListener {
    DialogTAConnInAddEdit adaptee;

    DialogTAConnInAddEdit_jCheckBoxIssueMask_itemAdapter(DialogTAConnInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxIssueMask_itemStateChanged(e);
    }
}
