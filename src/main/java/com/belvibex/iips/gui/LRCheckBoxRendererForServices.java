/*
 * Draws a table cell as a check box, checked when the value reads "1" or "true", in the table's
 * selection or normal colors with a localized tooltip.
 */
package com.belvibex.iips.gui;

import com.belvibex.iips.RuntimeVars;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class LRCheckBoxRendererForServices implements TableCellRenderer {
  public JCheckBox btnOne = new JCheckBox();
  PanelLearningReport adaptee;
  public LRCheckBoxRendererForServices(PanelLearningReport adapt) {

    adaptee = adapt;
    btnOne.setOpaque(false);
	
  }
  
  /**
   * One shared check box is set up again for every cell, so each call sets both colors and the
   * checked state.
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    if (isSelected) {
      btnOne.setBackground(table.getSelectionBackground());
      btnOne.setForeground(table.getSelectionForeground());
    }
    else {
      btnOne.setBackground(table.getBackground());
      btnOne.setForeground(table.getForeground());
    }
    // A null value returns null before the checked state and tooltip are set.
    if (value == null) {return null; }
	
	if(value.toString().equals("1") || value.toString().equals("true"))
	{
      btnOne.setSelected(true);
	}
	else
	{
	  btnOne.setSelected(false);
	}
	
	// The tooltip text is looked up again on every render from the language strings.
	setToolTipText (RuntimeVars.getNativeLangString("PanelLearningReport_CheckBox_ToolTipText"));
    return btnOne;
  }
  public void setToolTipText(String string) {
    btnOne.setToolTipText(string);
  }
}
