/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonAddToNewProfile_actionPerformed on
 * the PanelLearningReport given to its constructor, which does all the work.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearningReport_jButtonAddToNewProfile_actionAdapter implements
		ActionListener {
	PanelLearningReport adaptee;

	PanelLearningReport_jButtonAddToNewProfile_actionAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonAddToNewProfile_actionPerformed(e);
	}

}
