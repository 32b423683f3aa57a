package com.belvibex.iips.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Handles mouse clicks on the category table.
 */

class PanelCategories_jTableList_mouseAdapter extends MouseAdapter {

    /**
     * The instance of adaptee.
     */
    PanelCategories adaptee;

    /**
     * Default constructor.
     * 
     * @param adaptee
     */
    PanelCategories_jTableList_mouseAdapter(PanelCategories adaptee) {
        // Keeps the panel whose click handler gets the event. It is registered on the category
        // table in jbInit.
        this.adaptee = adaptee;
    }

    /**
     * Passes the mouse click to the panel.
     * 
     * @param e
     * Event which needs to be passed to the function.
     */
    public void mouseClicked(MouseEvent e) {
        // Only clicks are forwarded. The panel decides between showing the popup and updating the
        // report.
        adaptee.jTableList_mouseClicked(e);
    }
}
