/*
 * Listener that hands each action event it receives, unchanged, to jButtonSaveAs_actionPerformed
 * on the DialogSessionSummary instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSessionSummary_jButtonSaveAs_actionAdapter implements ActionListener
{
    DialogSessionSummary adaptee;

    DialogSessionSummary_jButtonSaveAs_actionAdapter(DialogSessionSummary adaptee)
    {
	this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
	adaptee.jButtonSaveAs_actionPerformed(e);
    }
}
