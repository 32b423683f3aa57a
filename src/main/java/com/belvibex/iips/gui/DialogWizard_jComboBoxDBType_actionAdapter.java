/*
 * Hands every action event from the DBType combo box to the wizard's
 * jComboBoxDBType_actionPerformed, so the wizard itself decides how a selection change is handled.
 */
package com.belvibex.iips.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogWizard_jComboBoxDBType_actionAdapter  implements ActionListener {
    DialogWizard adaptee;
  DialogWizard_jComboBoxDBType_actionAdapter(DialogWizard adaptee) {
      this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
	  
	 
      adaptee.jComboBoxDBType_actionPerformed(e);
      
  }
}
