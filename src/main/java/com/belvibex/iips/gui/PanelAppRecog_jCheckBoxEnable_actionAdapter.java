/*
 * Forwards each action event from the enable check box unchanged to PanelAppRecog via
 * jCheckBoxEnable_actionPerformed, without reading its selected state.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelAppRecog_jCheckBoxEnable_actionAdapter implements ActionListener
{
    PanelAppRecog adaptee;

    PanelAppRecog_jCheckBoxEnable_actionAdapter(PanelAppRecog adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jCheckBoxEnable_actionPerformed(e);
    }
}
