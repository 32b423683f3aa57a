package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  This class if for handling the actions performed by different events.
 */

class PanelCategories_jButtonRefresh_actionAdapter implements ActionListener {

    /**
     * Panel receiving the event.
     */
    PanelCategories adaptee;

    /**
     * Default constructor.
     * 
     * @param adaptee
     */
    PanelCategories_jButtonRefresh_actionAdapter(PanelCategories adaptee) {
        // Keeps the panel whose handler gets the event. jbInit creates one adapter for the refresh
        // button.
        this.adaptee = adaptee;
    }

    /**
     * Handles the action performed.
     * 
     * @param e
     * Action event which needs to be passed to the function.
     */
    public void actionPerformed(ActionEvent e) {
        // Forwards the event unchanged to jButtonRefresh_actionPerformed, which queries every
        // category and reloads the table.
        adaptee.jButtonRefresh_actionPerformed(e);
    }
}
