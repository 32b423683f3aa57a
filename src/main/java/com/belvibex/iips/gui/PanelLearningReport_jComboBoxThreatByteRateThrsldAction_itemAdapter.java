/*
 * Forwards every ItemEvent, whether selection or deselection, unfiltered to
 * jComboBoxThreatByteRateThrsldAction_itemStateChanged on the PanelLearningReport given to its
 * constructor.
 */
package com.belvibex.iips.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PanelLearningReport_jComboBoxThreatByteRateThrsldAction_itemAdapter implements ItemListener {
	PanelLearningReport adaptee;

	PanelLearningReport_jComboBoxThreatByteRateThrsldAction_itemAdapter(
			PanelLearningReport adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.jComboBoxThreatByteRateThrsldAction_itemStateChanged(e);
	}

}
