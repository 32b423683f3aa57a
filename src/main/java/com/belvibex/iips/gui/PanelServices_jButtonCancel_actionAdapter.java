/*
 * Relays each action event it receives, unchanged, to jButtonCancel_actionPerformed on the
 * PanelServices instance given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelServices_jButtonCancel_actionAdapter implements java.awt.event.ActionListener {
    PanelServices adaptee;

    PanelServices_jButtonCancel_actionAdapter(PanelServices adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
