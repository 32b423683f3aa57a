/*
 * Relays each action event to the dialog's URIs handler. Action events come from user clicks, even
 * on an already selected button, and not from setSelected calls.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAddEditLearning_jRadioButtonURIs_actionAdapter implements ActionListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jRadioButtonURIs_actionAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jRadioButtonURIs_actionPerformed(e);
    }
}
