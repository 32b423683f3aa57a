/*
 * Forwards Cancel button clicks to jButtonCancel_actionPerformed on the PanelSecurity given at
 * construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelSecurity_jButtonCancel_actionAdapter implements ActionListener {
    PanelSecurity adaptee;

    PanelSecurity_jButtonCancel_actionAdapter(PanelSecurity adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButtonCancel_actionPerformed(e);
    }
}
