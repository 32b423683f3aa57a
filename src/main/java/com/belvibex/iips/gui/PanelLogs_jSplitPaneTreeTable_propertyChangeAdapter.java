/*
 * Forwards every property change event from the split pane to
 * PanelLogs.jSplitPaneTreeTable_propertyChange, with no filtering by property name.
 */
package com.belvibex.iips.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PanelLogs_jSplitPaneTreeTable_propertyChangeAdapter implements PropertyChangeListener {
	PanelLogs adaptee;

	PanelLogs_jSplitPaneTreeTable_propertyChangeAdapter(PanelLogs adaptee) {
		this.adaptee = adaptee;
	}

	public void propertyChange(PropertyChangeEvent e) {
		adaptee.jSplitPaneTreeTable_propertyChange(e);
	}
}
