/*
 * Relays each action event to the dialog's Thresholds handler. Action events come from user
 * clicks, even on an already selected button, and not from setSelected calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditLearning_jRadioButtonThresholds_actionAdapter implements ActionListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jRadioButtonThresholds_actionAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jRadioButtonThresholds_actionPerformed(e);
    }
}
