/*
 * Forwards Edit button clicks to the dialog's jButtonEdit_actionPerformed, passing the event
 * through unchanged.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class DialogRouteConfiguration_jButtonEdit_actionAdapter implements java.awt.event.ActionListener 
{
    DialogRouteConfiguration adaptee;

    DialogRouteConfiguration_jButtonEdit_actionAdapter(DialogRouteConfiguration adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jButtonEdit_actionPerformed(e);
    }
}
