/*
 * Hands every key press on the component it is registered with to the dialog's this_keyPressed;
 * key releases and typed keys are ignored.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogAddEditLearning_this_keyAdapter extends KeyAdapter
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_this_keyAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
        adaptee.this_keyPressed(e);
    }
}
