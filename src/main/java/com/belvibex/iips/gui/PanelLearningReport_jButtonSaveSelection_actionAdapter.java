/*
 * Forwards every ActionEvent it receives, unchanged, to jButtonSaveSelection_actionPerformed on
 * the PanelLearningReport given to its constructor, which does the work.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearningReport_jButtonSaveSelection_actionAdapter implements
		ActionListener {
	PanelLearningReport adaptee;

	PanelLearningReport_jButtonSaveSelection_actionAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonSaveSelection_actionPerformed(e);
	}

}
