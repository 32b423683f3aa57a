/*
 * Passes key presses on the Cancel button to the dialog's shared Enter and Escape handler through
 * jButtonCancel_keyPressed.
 */
package com.belvibex.gui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogMsgBox_jButtonCancel_keyAdapter extends KeyAdapter
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonCancel_keyAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.jButtonCancel_keyPressed(e);
    }
}
