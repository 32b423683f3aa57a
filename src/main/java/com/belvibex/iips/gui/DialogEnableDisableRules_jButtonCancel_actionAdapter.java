/*
 * Forwards each Cancel button action event to
 * DialogEnableDisableRules.jButtonCancel_actionPerformed on the dialog given at construction; it
 * holds no other state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogEnableDisableRules_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_jButtonCancel_actionAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
