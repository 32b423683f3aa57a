/*
 * Forwards Add button clicks to the dialog's jButtonAddNew_actionPerformed, passing the event
 * through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogRouteConfiguration_jButtonAddNew_actionAdapter implements java.awt.event.ActionListener
{
    DialogRouteConfiguration adaptee;

    DialogRouteConfiguration_jButtonAddNew_actionAdapter(DialogRouteConfiguration adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonAddNew_actionPerformed(e);
    }
}
