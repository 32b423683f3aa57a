/*
 * Forwards Cancel button clicks to DialogMsgBox.jButtonCancel_actionPerformed, which records the
 * CANCEL command and hides the dialog.
 */
package com.belvibex.gui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogMsgBox_jButtonCancel_actionAdapter implements ActionListener
{
    DialogMsgBox adaptee;

    DialogMsgBox_jButtonCancel_actionAdapter(DialogMsgBox adaptee)
    {
	this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonCancel_actionPerformed(e);
    }
}
