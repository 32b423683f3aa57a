/*
 * Forwards action events from the command combo box to PanelPOP3Header.cCommand_actionPerformed,
 * which shows the free-text command field only for OTHER.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelPOP3Header_cCommand_actionAdapter
    implements ActionListener {
    PanelPOP3Header adaptee;

    PanelPOP3Header_cCommand_actionAdapter(PanelPOP3Header adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cCommand_actionPerformed(e);
    }
}
