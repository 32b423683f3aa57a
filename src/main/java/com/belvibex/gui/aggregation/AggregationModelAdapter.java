/*
 * Presents an AggregationModel as a Swing table whose rows are the rows the given JTree currently
 * shows, so a row index maps to whichever node is visible at that position. Column queries go
 * straight to the model, while cell queries first turn the row into a node through the tree's row
 * path. Expanding or collapsing shifts every row below, so the whole table refreshes at once,
 * while model change events refresh it later on the event queue.
 */
package com.belvibex.gui.aggregation;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

public class AggregationModelAdapter 
  extends AbstractTableModel
{
  /**
   * Supplies the row layout; the adapter reads it but never expands or collapses nodes itself.
   */
  JTree          tree;
  AggregationModel aggregationModel;

  public AggregationModelAdapter(AggregationModel aggregationModel, JTree tree)
  {
    this.tree           = tree;
    this.aggregationModel = aggregationModel;

    tree.addTreeExpansionListener(new TreeExpansionListener() {
      public void treeExpanded(TreeExpansionEvent event)
      {
        fireTableDataChanged();
      }
      public void treeCollapsed(TreeExpansionEvent event)
      {
        fireTableDataChanged();
      }
    });

    aggregationModel.addTreeModelListener(new TreeModelListener() {
      public void treeNodesChanged(TreeModelEvent e)
      {
        delayedFireTableDataChanged();
      }
      public void treeNodesInserted(TreeModelEvent e)
      {
        delayedFireTableDataChanged();
      }
      public void treeNodesRemoved(TreeModelEvent e)
      {
        delayedFireTableDataChanged();
      }
      public void treeStructureChanged(TreeModelEvent e)
      {
        delayedFireTableDataChanged();
      }
    });
  }

  // Wrappers for delegate AggregationModel
  public int getColumnCount()
  {
    return aggregationModel.getColumnCount();
  }

  public String getColumnName(int column)
  {
    return aggregationModel.getColumnName(column);
  }

  public Class getColumnClass(int column)
  {
    return aggregationModel.getColumnClass(column);
  }

  public int getRowCount()
  {
    // Counts only visible rows, so nodes under collapsed parents are not table rows.
    return tree.getRowCount();
  }

  public Object nodeForRow(int row)
  {
    // The row must lie in 0..getRowCount()-1, because JTree returns a null path outside that
    // range.
    TreePath treePath = tree.getPathForRow(row);
    return treePath.getLastPathComponent();
  }

  public Object getValueAt(int row, int column)
  {
    return aggregationModel.getValueAt(nodeForRow(row), column);
  }

  public boolean isCellEditable(int row, int column)
  {
    return aggregationModel.isCellEditable(nodeForRow(row), column);
  }

  public void setValueAt(Object value, int row, int column)
  {
    aggregationModel.setValueAt(value, nodeForRow(row), column);
  }

  protected void delayedFireTableDataChanged()
  {
    // Deferred so that the table re-reads its rows only after the current model event has been
    // delivered to every listener.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        fireTableDataChanged();
      }
    });
  }
}
