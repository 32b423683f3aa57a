/*
 * Listener that hands each action event it receives, unchanged, to
 * jButtonImageUpgrade_actionPerformed on the DialogSensorAddEdit instance given to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSensorAddEdit_jButtonImageUpgrade_actionAdapter implements ActionListener
{
    DialogSensorAddEdit adaptee;

    DialogSensorAddEdit_jButtonImageUpgrade_actionAdapter(DialogSensorAddEdit adaptee)
    {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonImageUpgrade_actionPerformed(e);
    }
}
