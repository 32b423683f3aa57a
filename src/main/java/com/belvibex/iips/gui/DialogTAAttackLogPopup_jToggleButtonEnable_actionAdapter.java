/*
 * Forwards each action event from the toggle button to jToggleButtonEnable_actionPerformed on the
 * DialogTAAttackLogPopup it was built with.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTAAttackLogPopup_jToggleButtonEnable_actionAdapter implements ActionListener{
	DialogTAAttackLogPopup adaptee;

	DialogTAAttackLogPopup_jToggleButtonEnable_actionAdapter(DialogTAAttackLogPopup adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jToggleButtonEnable_actionPerformed(e);
	}
}
