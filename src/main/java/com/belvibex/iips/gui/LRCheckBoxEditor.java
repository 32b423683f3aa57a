/*
 * Check box cell editor that turns cell values "0" and "1" into an unchecked or checked box and
 * returns "1" or "0" when editing ends.
 */
package com.belvibex.iips.gui;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

class LRCheckBoxEditor extends DefaultCellEditor implements ItemListener {
  public JCheckBox btnOne = new JCheckBox();
  PanelLearningReport adaptee;
  public LRCheckBoxEditor(JCheckBox checkBox) {

    super(checkBox);
    btnOne.setOpaque(false);
  }

  /**
   * Public entry to the protected fireEditingStopped, so outside code can end an edit.
   */
  public void fireEditingStoppted() {super.fireEditingStopped();}

  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    if (value == null) {return null; }
			btnOne.setSelected(false);
		
		// The value must be a numeric String: a number other than 0 or 1 leaves the box unchecked
		// from the reset above, and other text throws NumberFormatException.
		switch (Integer.parseInt((String)value)) {
			case 0: btnOne.setSelected(false); break;
			case 1: btnOne.setSelected(true); break;			
		}
    return btnOne;
  }

  public Object getCellEditorValue() {
			if (btnOne.isSelected()) {
				return "1";}
			return "0";
  }

public void itemStateChanged(ItemEvent e) {
	super.fireEditingStopped();
	
}

}
