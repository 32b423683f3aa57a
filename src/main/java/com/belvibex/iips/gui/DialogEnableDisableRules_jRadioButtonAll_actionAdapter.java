/*
 * Forwards each action event of the All radio button to jRadioButtonAll_actionPerformed on the
 * DialogEnableDisableRules given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogEnableDisableRules_jRadioButtonAll_actionAdapter implements java.awt.event.ActionListener {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_jRadioButtonAll_actionAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonAll_actionPerformed(e);
    }
}
