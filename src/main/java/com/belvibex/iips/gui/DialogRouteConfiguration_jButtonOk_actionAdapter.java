/*
 * Forwards OK button clicks to the dialog's jButtonOk_actionPerformed, which disposes the window.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogRouteConfiguration_jButtonOk_actionAdapter implements java.awt.event.ActionListener
{
    DialogRouteConfiguration adaptee;

    DialogRouteConfiguration_jButtonOk_actionAdapter(DialogRouteConfiguration adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonOk_actionPerformed(e);
    }
}
