/*
 * Edits a table cell holding the text "0" or "1" as a checkbox and hands back "0" or "1" when
 * editing ends. Its own btnOne is the component shown, not the box given to the constructor.
 */
package com.belvibex.gui.dialog;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

class CheckBoxEditor
        extends DefaultCellEditor implements ItemListener {

  public JCheckBox btnOne=new JCheckBox();
  DialogMultipleSelections adaptee;

  public CheckBoxEditor(JCheckBox checkBox){
     super(checkBox);
     btnOne.setOpaque(false);
  }

  /**
   * Exposes the protected fireEditingStopped so outside code can end the edit.
   */
  public void fireEditingStoppted(){
    super.fireEditingStopped();
  }
  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean is_Selected, int row, int column)
  {
    if (value == null)
      return null;

      btnOne.setSelected(false);
      // The value must be a String holding an integer; any number other than 0 or 1 shows
      // unchecked, and other text throws.
      switch (Integer.parseInt((String)value)){
         case 0:
                btnOne.setSelected(false);
                break;
         case 1:
                btnOne.setSelected(true);
                break;
      }

    return btnOne;
  }


  /**
   * Reads btnOne, so the result matches whatever the user last clicked in the shown box.
   */
  public Object getCellEditorValue() {
    if (btnOne.isSelected()){
      return "1";
    }else{
      return "0";
    }
  }

  public void itemStateChanged(ItemEvent e) {
     super.fireEditingStopped();
  }



}
