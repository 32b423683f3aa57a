/*
 * Forwards each ItemEvent, unchanged, to jComboBoxDefSensor_itemStateChanged on the PanelGeneral
 * supplied at construction, which does the handling.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;

class PanelGeneral_jComboBoxDefSensor_itemAdapter implements java.awt.event.ItemListener {
    PanelGeneral adaptee;

    PanelGeneral_jComboBoxDefSensor_itemAdapter(PanelGeneral adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.jComboBoxDefSensor_itemStateChanged(e);
    }
}
