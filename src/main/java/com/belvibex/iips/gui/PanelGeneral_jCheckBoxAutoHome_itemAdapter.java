/*
 * Forwards each ItemEvent, unchanged, to jCheckBoxAutoHome_itemStateChanged on the PanelGeneral
 * supplied at construction, which does the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelGeneral_jCheckBoxAutoHome_itemAdapter implements java.awt.event.ItemListener {
    PanelGeneral adaptee;

    PanelGeneral_jCheckBoxAutoHome_itemAdapter(PanelGeneral adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jCheckBoxAutoHome_itemStateChanged(e);
    }
}
