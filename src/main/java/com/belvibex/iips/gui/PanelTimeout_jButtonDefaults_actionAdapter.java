/*
 * Routes each action event it receives, unchanged, to jButtonDefaults_actionPerformed on the
 * PanelTimeout given at construction.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelTimeout_jButtonDefaults_actionAdapter implements ActionListener {
	PanelTimeout adaptee;

	PanelTimeout_jButtonDefaults_actionAdapter(PanelTimeout adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButtonDefaults_actionPerformed(e);
	}
}
