/*
 * Listener that hands each action event it receives, unchanged, to
 * jRadioButtonDuration_actionPerformed on the DialogSelectDate given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSelectDate_jRadioButtonDuration_actionAdapter implements ActionListener
{
    DialogSelectDate adaptee;

    DialogSelectDate_jRadioButtonDuration_actionAdapter(DialogSelectDate adaptee)
    {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
	adaptee.jRadioButtonDuration_actionPerformed(e);
    }
}
