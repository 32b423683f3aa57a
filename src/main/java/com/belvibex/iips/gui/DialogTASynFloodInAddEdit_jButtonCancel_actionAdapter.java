package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

/**
 * Relays each action event, unchanged, to jButtonCancel_actionPerformed on the
 * DialogTASynFloodInAddEdit that its constructor stores in the adaptee field.
 */
class DialogTASynFloodInAddEdit_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jButtonCancel_actionAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
