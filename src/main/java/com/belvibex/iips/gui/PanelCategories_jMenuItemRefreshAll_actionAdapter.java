package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  This class if for handling the actions performed by different events.
 */

class PanelCategories_jMenuItemRefreshAll_actionAdapter implements ActionListener {

    /**
     * Panel receiving the event.
     */
    PanelCategories adaptee;

    /**
     * Default constructor.
     * 
     * @param adaptee
     */
    PanelCategories_jMenuItemRefreshAll_actionAdapter(PanelCategories adaptee) {
        // Keeps the panel whose handler gets the event. jbInit creates one adapter for the popup's
        // refresh-all item.
        this.adaptee = adaptee;
    }

    /**
     * Handles the action performed.
     * 
     * @param e
     * Action event which needs to be passed to the function.
     */
    public void actionPerformed(ActionEvent e) {
        // Forwards the event unchanged to jMenuItemRefreshAll_actionPerformed, which queries every
        // category from getStatsCategories and reloads the table.
        adaptee.jMenuItemRefreshAll_actionPerformed(e);
    }
}
