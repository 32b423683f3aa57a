/*
 * Forwards Delete button clicks to the dialog's jButtonDelete_actionPerformed, passing the event
 * through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogRouteConfiguration_jButtonDelete_actionAdapter implements java.awt.event.ActionListener
{
    DialogRouteConfiguration adaptee;

    DialogRouteConfiguration_jButtonDelete_actionAdapter(DialogRouteConfiguration adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonDelete_actionPerformed(e);
    }
}
