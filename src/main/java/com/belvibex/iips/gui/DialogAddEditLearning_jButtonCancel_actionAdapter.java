/*
 * Relays each action event, unchanged, to the cancel handler of the DialogAddEditLearning instance
 * given at construction; the listener keeps no other state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditLearning_jButtonCancel_actionAdapter implements ActionListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jButtonCancel_actionAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
