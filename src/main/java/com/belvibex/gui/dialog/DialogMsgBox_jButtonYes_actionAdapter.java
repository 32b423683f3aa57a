/*
 * Forwards Yes button clicks to DialogMsgBox.jButtonYes_actionPerformed, which records the YES
 * command and hides the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMsgBox_jButtonYes_actionAdapter implements ActionListener
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonYes_actionAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonYes_actionPerformed(e);
    }
}
