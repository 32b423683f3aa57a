/*
 * Hands every action event it receives to jButtonOk_actionPerformed on the DialogTAServiceAddEdit
 * held in adaptee, which the constructor sets from its argument.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogTAServiceAddEdit_jButtonOk_actionAdapter implements java.awt.event.ActionListener {
    DialogTAServiceAddEdit adaptee;

    DialogTAServiceAddEdit_jButtonOk_actionAdapter(DialogTAServiceAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
