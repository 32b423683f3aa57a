/*
 * Routes the Apply button's action events to the dialog's package-private
 * jButtonApply_actionPerformed, which saves the enable flags and may close the dialog.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogEnableDisableRules_jButtonApply_actionAdapter implements ActionListener {
    DialogEnableDisableRules adaptee;

    DialogEnableDisableRules_jButtonApply_actionAdapter(DialogEnableDisableRules adaptee) {
        this.adaptee = adaptee;
    }

    @Override
	public void actionPerformed(ActionEvent e) {
        adaptee.jButtonApply_actionPerformed(e);
    }
}
