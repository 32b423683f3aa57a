/*
 * Listener that hands each action event it receives, unchanged, to jButtonOk_actionPerformed on
 * the DialogSensorAddEdit given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSensorAddEdit_jButtonOk_actionAdapter implements ActionListener
{
    DialogSensorAddEdit adaptee;

    DialogSensorAddEdit_jButtonOk_actionAdapter(DialogSensorAddEdit adaptee)
    {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonOk_actionPerformed(e);
    }
}
