/*
 * Passes each action event, as received, to jRadioButtonIPCustom_actionPerformed on the stored
 * DialogTAServiceAddEdit; a null adaptee would throw NullPointerException on the first event.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogTAServiceAddEdit_jRadioButtonIPCustom_actionAdapter implements java.awt.event.ActionListener {
    DialogTAServiceAddEdit adaptee;

    DialogTAServiceAddEdit_jRadioButtonIPCustom_actionAdapter(DialogTAServiceAddEdit adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jRadioButtonIPCustom_actionPerformed(e);
    }
}
