/*
 * Forwards each action event of the None radio button to jRadioButtonNone_actionPerformed on the
 * DialogEnableDisableRules instance given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogEnableDisableRules_jRadioButtonNone_actionAdapter implements java.awt.event.ActionListener {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_jRadioButtonNone_actionAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonNone_actionPerformed(e);
    }
}
