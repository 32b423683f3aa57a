/*
 * Forwards each action event from the app delete button unchanged to PanelAppRecog through
 * jButtonAppDelete_actionPerformed.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelAppRecog_jButtonAppDelete_actionAdapter implements java.awt.event.ActionListener
{
    PanelAppRecog adaptee;

    PanelAppRecog_jButtonAppDelete_actionAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonAppDelete_actionPerformed(e);
    }
}
