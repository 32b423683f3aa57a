/*
 * Forwards every change event, such as a tab selection change, unchanged to PanelAudit through its
 * tabbedPaneChanged method.
 */
package com.belvibex.iips.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelAudit_TabbedPaneChangeListener
implements ChangeListener
{
    PanelAudit adaptee;

    PanelAudit_TabbedPaneChangeListener(PanelAudit adaptee)
    {
	this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
	adaptee.tabbedPaneChanged(e);
    }
}
