/*
 * Sends key presses received by the dialog itself to this_keyPressed, which maps Enter and Escape
 * to a button answer.
 */
package com.belvibex.gui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DialogMsgBox_this_keyAdapter extends KeyAdapter
{
    DialogMsgBox adaptee;

    DialogMsgBox_this_keyAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e)
    {
	adaptee.this_keyPressed(e);
    }
}
