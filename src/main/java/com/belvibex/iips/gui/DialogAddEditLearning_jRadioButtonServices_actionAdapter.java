/*
 * Relays each action event to the dialog's Services handler. Action events come from user clicks,
 * even on an already selected button, and not from setSelected calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditLearning_jRadioButtonServices_actionAdapter implements ActionListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jRadioButtonServices_actionAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jRadioButtonServices_actionPerformed(e);
    }
}
