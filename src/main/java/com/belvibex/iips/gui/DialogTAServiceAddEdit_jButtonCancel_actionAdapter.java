/*
 * Relays each action event, unchanged, to jButtonCancel_actionPerformed on the
 * DialogTAServiceAddEdit that its constructor stores in the adaptee field.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogTAServiceAddEdit_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    DialogTAServiceAddEdit adaptee;

    DialogTAServiceAddEdit_jButtonCancel_actionAdapter(DialogTAServiceAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
