package com.belvibex.gui.aggregation;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree-table over an AggregationModel. Table row i is the node at row i of the tree (through
 * AggregationModelAdapter); column 0 draws that row of the tree. A click left of a node's label,
 * or a double click on it, expands or collapses it.
 */
public class JAggregation extends JTable {
  protected TreeTableCellRenderer tree;

  public JAggregation(AggregationModel aggregationModel) {
    super();
    tree = new TreeTableCellRenderer(aggregationModel);
    setModel(new AggregationModelAdapter(aggregationModel, tree));
    tree.setRowHeight(getRowHeight());
    setDefaultRenderer(AggregationModel.class, tree);
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        toggleRow(e);
      }
    });
  }

  public JTree getTree() {
    return tree;
  }

  public void setRowHeight(int rowHeight) {
    super.setRowHeight(rowHeight);
    if (tree != null) {
      tree.setRowHeight(rowHeight);
    }
  }

  protected void toggleRow(MouseEvent e) {
    int row = rowAtPoint(e.getPoint());
    int column = columnAtPoint(e.getPoint());
    if (row < 0 || column < 0 || getColumnClass(column) != AggregationModel.class) {
      return;
    }
    TreePath path = tree.getPathForRow(row);
    Rectangle bounds = (path == null) ? null : tree.getPathBounds(path);
    int x = e.getX() - getCellRect(row, column, true).x;
    if (bounds == null || (x >= bounds.x && e.getClickCount() != 2)) {
      return;
    }
    if (tree.isExpanded(path)) {
      tree.collapsePath(path);
    } else {
      tree.expandPath(path);
    }
  }

  /**
   * The tree as the renderer of column 0: it is as tall as the table and draws itself shifted so
   * that the row being rendered shows in the cell.
   */
  protected class TreeTableCellRenderer extends JTree implements javax.swing.table.TableCellRenderer {
    protected int visibleRow;

    public TreeTableCellRenderer(AggregationModel model) {
      super(model);
    }

    public void setBounds(int x, int y, int w, int h) {
      super.setBounds(x, 0, w, JAggregation.this.getHeight());
    }

    public void paint(Graphics g) {
      g.translate(0, -visibleRow * getRowHeight());
      super.paint(g);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
      visibleRow = row;
      setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
      if (getCellRenderer() instanceof DefaultTreeCellRenderer) {
        DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) getCellRenderer();
        renderer.setTextNonSelectionColor(isSelected ? table.getSelectionForeground() : table.getForeground());
        renderer.setBackgroundNonSelectionColor(getBackground());
      }
      return this;
    }
  }
}
