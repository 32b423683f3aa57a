/*
 * Forwards every ItemEvent, whether selection or deselection, unfiltered to
 * jComboBoxThreatConcurrentConnThrsldAction_itemStateChanged on the PanelLearningReport given to
 * its constructor, which handles both.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelLearningReport_jComboBoxThreatConcurrentConnThrsldAction_itemAdapter implements ItemListener {
	PanelLearningReport adaptee;

	PanelLearningReport_jComboBoxThreatConcurrentConnThrsldAction_itemAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jComboBoxThreatConcurrentConnThrsldAction_itemStateChanged(e);
	}

}
