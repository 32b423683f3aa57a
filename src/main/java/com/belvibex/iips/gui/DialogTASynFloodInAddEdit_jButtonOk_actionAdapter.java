package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

/**
 * Hands every action event it receives to jButtonOk_actionPerformed on the
 * DialogTASynFloodInAddEdit held in adaptee, set once by the constructor.
 */
class DialogTASynFloodInAddEdit_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    DialogTASynFloodInAddEdit adaptee;

    DialogTASynFloodInAddEdit_jButtonOk_actionAdapter(DialogTASynFloodInAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
