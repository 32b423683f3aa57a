/*
 * Forwards only the window-closing request to the dialog's this_windowClosing, which runs before
 * any close operation; the empty inherited methods ignore all other window events.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogAddEditLearning_this_windowAdapter extends WindowAdapter
{
    DialogAddEditLearning adaptee;

    DialogAddEditLearning_this_windowAdapter(DialogAddEditLearning adaptee)
    {
        this.adaptee = adaptee;
    }

    public void windowClosing(WindowEvent e)
    {
        adaptee.this_windowClosing(e);
    }
}
