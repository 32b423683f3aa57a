/*
 * Relays each item event to the dialog's FromPortCustom handler. Selection and deselection each
 * produce an event, so the handler is called twice when the choice moves.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditLearning_jRadioButtonFromPortCustom_itemAdapter implements ItemListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jRadioButtonFromPortCustom_itemAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
        adaptee.jRadioButtonFromPortCustom_itemStateChanged(e);
    }
}
