/*
 * Forwards keyTyped and keyReleased events to the matching
 * jTextFieldSuspConcurrentConnThrsldPercentage handlers on the PanelLearningReport given to its
 * constructor; keyPressed keeps KeyAdapter's empty default, doing nothing.
 */
package com.belvibex.iips.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelLearningReport_jTextFieldSuspConcurrentConnThrsldPercentage_keyAdapter extends KeyAdapter {
	PanelLearningReport adaptee;

	PanelLearningReport_jTextFieldSuspConcurrentConnThrsldPercentage_keyAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.jTextFieldSuspConcurrentConnThrsldPercentage_keyTyped(e);
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jTextFieldSuspConcurrentConnThrsldPercentage_keyReleased(e);
	}

}
