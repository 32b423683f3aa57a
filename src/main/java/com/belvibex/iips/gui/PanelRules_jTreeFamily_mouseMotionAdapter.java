/*
 * Forwards only mouse-moved events to jTreeFamily_mouseMoved on the held PanelRules; drag events
 * fall to MouseMotionAdapter's empty default.
 */
package com.belvibex.iips.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PanelRules_jTreeFamily_mouseMotionAdapter extends MouseMotionAdapter 
{
	PanelRules adaptee;

	PanelRules_jTreeFamily_mouseMotionAdapter(PanelRules adaptee) 
	{
		this.adaptee = adaptee;
	}
	public void mouseMoved(MouseEvent e) 
	{
		adaptee.jTreeFamily_mouseMoved(e);
	}
}
