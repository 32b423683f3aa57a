/*
 * Window listener that reacts only to window closing, handing that event to this_windowClosing on
 * the given DialogSensorAddEdit.
 */
package com.belvibex.iips.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogSensorAddEdit_this_windowAdapter extends WindowAdapter
{
    DialogSensorAddEdit adaptee;
  
    DialogSensorAddEdit_this_windowAdapter(DialogSensorAddEdit adaptee)
    {
	this.adaptee = adaptee;
    }
    public void windowClosing(WindowEvent e)
    {
	adaptee.this_windowClosing(e);
    }
}
