/*
 * Bridges tab selection changes to PanelRealTimeEvents.jTabbedPaneContent_tabChanged, which picks
 * the panel to reload from the newly selected index.
 */
package com.belvibex.iips.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PanelRealTimeEvents_jTabbedPaneContent_ChangeListener implements ChangeListener
{
	PanelRealTimeEvents adaptee;

	PanelRealTimeEvents_jTabbedPaneContent_ChangeListener(PanelRealTimeEvents adaptee)
	{
		this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
		adaptee.jTabbedPaneContent_tabChanged(e);
    }
};
