/*
 * Forwards every ActionEvent it receives, unchanged, to jCheckBoxURISelectAll_actionPerformed on
 * the PanelLearningReport given to its constructor, which does all the work.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelLearningReport_jCheckBoxURISelectAll_actionAdapter implements
		ActionListener {
	PanelLearningReport adaptee;

	PanelLearningReport_jCheckBoxURISelectAll_actionAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jCheckBoxURISelectAll_actionPerformed(e);
	}

}
