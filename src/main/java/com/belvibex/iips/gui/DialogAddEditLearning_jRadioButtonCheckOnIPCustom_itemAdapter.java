/*
 * Relays each item event to the dialog's CheckOnIPCustom handler. Swing fires one event on
 * selection and another on deselection, so the handler sees both.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditLearning_jRadioButtonCheckOnIPCustom_itemAdapter implements ItemListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jRadioButtonCheckOnIPCustom_itemAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
        adaptee.jRadioButtonCheckOnIPCustom_itemStateChanged(e);
    }
}
