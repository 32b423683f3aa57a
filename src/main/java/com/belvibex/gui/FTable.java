package com.belvibex.gui;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The table used by the console's lists. Rows are read straight from the model (no view
 * sorting), so GTableModel sorts its own rows when a header is clicked.
 */
public class FTable extends JTable {

  public FTable(TableModel model) {
    super(model);
  }

  /**
   * The second argument has no effect on the table.
   */
  public FTable(TableModel model, boolean flag) {
    super(model);
  }
}
