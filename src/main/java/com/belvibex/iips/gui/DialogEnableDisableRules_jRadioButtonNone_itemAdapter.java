/*
 * Forwards each item state change of the None radio button to jRadioButtonNone_itemStateChanged on
 * the DialogEnableDisableRules given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class DialogEnableDisableRules_jRadioButtonNone_itemAdapter implements java.awt.event.ItemListener {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_jRadioButtonNone_itemAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jRadioButtonNone_itemStateChanged(e);
    }
}
