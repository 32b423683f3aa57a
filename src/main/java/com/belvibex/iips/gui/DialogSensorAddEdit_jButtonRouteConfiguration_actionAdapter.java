/*
 * Listener that hands each action event it receives, unchanged, to
 * jButtonRouteConfiguration_actionPerformed on the DialogSensorAddEdit instance given to its
 * constructor, adding no logic of its own.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSensorAddEdit_jButtonRouteConfiguration_actionAdapter implements ActionListener
{
    DialogSensorAddEdit adaptee;

    DialogSensorAddEdit_jButtonRouteConfiguration_actionAdapter(DialogSensorAddEdit adaptee)
    {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonRouteConfiguration_actionPerformed(e);
    }
}
