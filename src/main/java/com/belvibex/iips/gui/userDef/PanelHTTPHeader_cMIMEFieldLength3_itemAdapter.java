/*
 * Forwards each item event unchanged to the owning PanelHTTPHeader's
 * cMIMEFieldLength3_itemStateChanged handler, keeping no state besides that panel reference.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelHTTPHeader_cMIMEFieldLength3_itemAdapter implements ItemListener {
    PanelHTTPHeader adaptee;

    PanelHTTPHeader_cMIMEFieldLength3_itemAdapter(PanelHTTPHeader adaptee) {
        this.adaptee = adaptee;
    }

    public void itemStateChanged(ItemEvent e) {
        adaptee.cMIMEFieldLength3_itemStateChanged(e);
    }
}
