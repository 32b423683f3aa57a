/*
 * Routes item events to FrameUserDef.jRadioButtonDestPortAny_itemStateChanged, so the frame holds
 * all the handling.
 */
package com.belvibex.iips.gui.userDef;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
    * <p>Title: iips</p>
    * <p>Description: OnDestPortAny in FrameUserDef</p>
    *
 */
class FrameUserDef_jRadioButtonDestPortAny_itemAdapter implements ItemListener {
	FrameUserDef adaptee;

	FrameUserDef_jRadioButtonDestPortAny_itemAdapter(FrameUserDef adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Both select and deselect changes arrive here, including ones made by setSelected in code,
	 * and all are forwarded.
	 */
	public void itemStateChanged(ItemEvent e) {
		adaptee.jRadioButtonDestPortAny_itemStateChanged(e);
	}
}
