/*
 * Forwards each ItemEvent, unchanged, to jCheckBoxdump_itemStateChanged on the PanelGeneral
 * supplied at construction, which does all the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelGeneral_jCheckBoxdump_itemAdapter implements java.awt.event.ItemListener {
    PanelGeneral adaptee;

    PanelGeneral_jCheckBoxdump_itemAdapter(PanelGeneral adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxdump_itemStateChanged(e);
    }
}
