/*
 * Relays each item state change it receives, unchanged, to jCheckBoxSecurity_itemStateChanged on
 * the PanelSecurity given to its constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelSecurity_jCheckBoxSecurity_itemAdapter implements java.awt.event.ItemListener {
    PanelSecurity adaptee;

    PanelSecurity_jCheckBoxSecurity_itemAdapter(PanelSecurity adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxSecurity_itemStateChanged(e);
    }
}
