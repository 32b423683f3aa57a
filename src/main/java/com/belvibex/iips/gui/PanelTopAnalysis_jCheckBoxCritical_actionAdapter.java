/*
 * Relays every action event to jCheckBoxCritical_actionPerformed on the PanelTopAnalysis passed to
 * the constructor, keeping no state but that reference.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;

class PanelTopAnalysis_jCheckBoxCritical_actionAdapter implements java.awt.event.ActionListener {
    PanelTopAnalysis adaptee;

    PanelTopAnalysis_jCheckBoxCritical_actionAdapter(PanelTopAnalysis adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jCheckBoxCritical_actionPerformed(e);
    }
}
