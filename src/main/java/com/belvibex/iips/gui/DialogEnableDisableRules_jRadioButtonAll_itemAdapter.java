/*
 * Forwards each item state change of the All radio button to jRadioButtonAll_itemStateChanged on
 * the DialogEnableDisableRules given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogEnableDisableRules_jRadioButtonAll_itemAdapter implements java.awt.event.ItemListener {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_jRadioButtonAll_itemAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonAll_itemStateChanged(e);
    }
}
