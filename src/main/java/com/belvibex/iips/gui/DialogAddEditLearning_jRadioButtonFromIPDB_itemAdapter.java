/*
 * Relays each item event to the dialog's FromIPDB handler. A radio button fires one event when
 * selected and one when deselected, so the handler must check the state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class DialogAddEditLearning_jRadioButtonFromIPDB_itemAdapter implements ItemListener
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_jRadioButtonFromIPDB_itemAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e)
    {
        adaptee.jRadioButtonFromIPDB_itemStateChanged(e);
    }
}
