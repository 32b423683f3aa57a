/*
 * Table cell editor that shows a checkbox for cells holding "1" or "0" and returns "1" or "0" when
 * editing ends.
 */
package com.belvibex.iips.gui;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

class CheckBoxEditor extends DefaultCellEditor implements ItemListener{
  /**
   * This checkbox, not the one passed to the constructor, is the component shown and read back.
   */
  public JCheckBox btnOne=new JCheckBox();
  DialogSearchRes adaptee;

  public CheckBoxEditor(JCheckBox checkBox ) {
    super( checkBox );
    this.btnOne.setOpaque(false);
  }

  public void fireEditingStoppted(){
    super.fireEditingStopped();
  }

  public Component getTableCellEditorComponent(
  JTable table, Object value, boolean isSelected, int row, int column)
  {
     if( value == null ) return null;
     // Any other number leaves the box cleared, and a non-numeric string makes parseInt throw.
     this.btnOne.setSelected( false );
     switch(Integer.parseInt((String)value)){
       case 1: this.btnOne.setSelected( true );
               break;
       case 0: this.btnOne.setSelected( false );
               break;
       default :
               break;
     }

    return this.btnOne;
  }

  public Object getCellEditorValue() {
    if(this.btnOne.isSelected()){  return "1"; }
    else  {  return "0"; }
  }

  /**
   * When registered as a listener, any toggle commits the edit at once.
   */
  public void itemStateChanged(ItemEvent e){
    super.fireEditingStopped();
  }
}
