package com.belvibex.iips.gui;

import java.beans.PropertyChangeEvent;

/**
 * Property events are passed on unfiltered, so the handler must test the property name for the one
 * it needs.
 */
class PanelNetStats_jSplitPaneTreeTable_propertyChangeAdapter implements java.beans.PropertyChangeListener {
	PanelNetStats adaptee;

	PanelNetStats_jSplitPaneTreeTable_propertyChangeAdapter(PanelNetStats adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 *	method to control what to do when a property change occurs
	 *	@param e an event is being passed in
	 *	adaptee is an instance of PanelNetStats
	 */
	public void propertyChange(PropertyChangeEvent e) {
		adaptee.jSplitPaneTreeTable_propertyChange(e);
	}
}
