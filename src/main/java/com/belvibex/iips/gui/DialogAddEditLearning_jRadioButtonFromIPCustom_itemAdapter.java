/*
 * Relays each item event to the dialog's FromIPCustom handler. Swing fires one event on selection
 * and another on deselection, so the handler sees both.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditLearning_jRadioButtonFromIPCustom_itemAdapter implements ItemListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jRadioButtonFromIPCustom_itemAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
        adaptee.jRadioButtonFromIPCustom_itemStateChanged(e);
    }
}
