/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonAddToProfile_actionPerformed on the
 * PanelLearningReport given to its constructor, which does the work.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearningReport_jButtonAddToProfile_actionAdapter implements
		ActionListener {
	PanelLearningReport adaptee;

	PanelLearningReport_jButtonAddToProfile_actionAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonAddToProfile_actionPerformed(e);
	}

}
