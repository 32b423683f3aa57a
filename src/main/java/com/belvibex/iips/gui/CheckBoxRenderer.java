/*
 * Draws "1" or "0" table cells as one shared checkbox. When the user toggles it, it loads the
 * selected rule of DialogSearchRes, and it refuses to enable rules of category 14.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CheckBoxRenderer implements TableCellRenderer{
  public JCheckBox btnOne=new JCheckBox();
  DialogSearchRes adaptee;
  /**
   * setSelected during rendering fires item events, and this flag lets the handler ignore them.
   */
  private boolean rendering;

  public CheckBoxRenderer() {
    this.btnOne.setOpaque(false);
    this.btnOne.addMouseListener(new DialogSearchRes_CheckBoxRenderer_mouseAdapter(this));
    this.btnOne.addItemListener(new DialogSearchRes_CheckBoxRenderer_itemAdapter(this));
  }

  public Component getTableCellRendererComponent(
  JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
     if( value == null ) return null;
     rendering = true;
     try {
     this.btnOne.setSelected( false );
     switch(Integer.parseInt((String)value)){
       case 1: this.btnOne.setSelected( true );
               break;
       case 0: this.btnOne.setSelected( false );
               break;
       default :
               break;
     }
     } finally {
       rendering = false;
     }

    return this.btnOne;
  } 

  public void CheckBoxRenderer_mouseClicked(MouseEvent e) {
  }


  public void CheckBoxRenderer_itemStateChanged(ItemEvent e) {
	if (rendering) return;
	try
	   {
		   // Column 0 of the selected row holds the rule id, and column 1 holds the checkbox
		   // value.
		   int rowSelected = DialogSearchRes.jTableList.getSelectedRow();
		   String ruleid = (String)DialogSearchRes.jTableList.getValueAt(rowSelected,0);
		   Rules rule = new Rules();
		   // The sensor ID is set before retrieveByKey, which is passed only the rule id.
		   rule.setSensorID(DialogSearchRes.sensorID+"");
		   rule.retrieveByKey(Integer.parseInt(ruleid));

		   // category 14 rules are read-only and cannot be enabled here
		   if(rule.getCategory() == 14 && ((String)DialogSearchRes.jTableList.getValueAt(rowSelected,1)).equals("1"))
		   {
			   new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Read_Only_Rule"),RuntimeVars.startHtmlTag+rule.getRuleid()+" "+RuntimeVars.getNativeLangString("DialogSearchRes_ARP_rule")+RuntimeVars.endHtmlTag,true).setVisible(true);
			   // Puts the cell back to "0" and returns before loadRule, so the rule is not loaded.
			   DialogSearchRes.jTableList.setValueAt("0",rowSelected,1);
		   	return;
		   }
		   DialogSearchRes.loadRule(rule);			   
	   }catch(Exception exe)
	   {
		   // Failures are only printed, and the table keeps working.
		   exe.printStackTrace();
	   }
  }
}
