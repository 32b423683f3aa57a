/*
 * Forwards keyTyped and keyReleased events to the matching jTextFieldSuspPktRateThrsldPercentage
 * handlers on the PanelLearningReport given to its constructor; keyPressed keeps KeyAdapter's
 * empty default.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelLearningReport_jTextFieldSuspPktRateThrsldPercentage_keyAdapter
		extends KeyAdapter {
	PanelLearningReport adaptee;

	PanelLearningReport_jTextFieldSuspPktRateThrsldPercentage_keyAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.jTextFieldSuspPktRateThrsldPercentage_keyTyped(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jTextFieldSuspPktRateThrsldPercentage_keyReleased(e);
	}

}
