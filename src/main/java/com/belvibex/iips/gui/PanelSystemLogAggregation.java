/*
 * Shows a SystemLogAggregationModel in a scrolling SystemJAggregation tree table and tracks which
 * tree row the model is loading, so that row can be redrawn with a pie indicator. Each constructor
 * builds the model first, then the table on top of it, then defers the first load to the event
 * thread. The inner Reloader keeps reloadRow, reloadPath and reloadCounter in step with the
 * model's loading path on timer ticks and on tree expansion. IndicatorRenderer reads those same
 * fields when painting, to pick the marked row and the size of the pie.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.aggregation.SystemJAggregation;
import com.belvibex.gui.aggregation.SystemLogAggregationModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.TreePath;

public class PanelSystemLogAggregation extends JPanel{
   // Static Variable
   protected static int ttCount = 0;

   // Model Variables
   public SystemLogAggregationModel model;

   // View Variables
   public SystemJAggregation aggregationTable;

   // Reloading information
   protected int reloadRow;
   /**
    * reloadPath pairs with reloadRow above: -1 and null together mean that no row is marked as
    * loading.
    */
   protected TreePath reloadPath;
   /**
    * Animation step of the loading pie, kept in 0..7 by Reloader and reset to 0 whenever the
    * loading path changes.
    */
   protected int reloadCounter;
   protected javax.swing.Timer timer;
   /**
    * Query handed to the model; the constructor without a query leaves it empty.
    */
   protected String aggregationQuery = "";

   /**
    * Counts the instance in ttCount and builds the model before the table, because
    * createAggregation reads the model field. The table goes into a scroll pane under the panel's
    * default FlowLayout.
    */
   public PanelSystemLogAggregation(Vector aggCol, String colName) {
     ttCount++;
     model = createModel(aggCol, colName);
     aggregationTable = createAggregation();
     this.add(new JScrollPane(aggregationTable));

     // No row is marked until Reloader sees one; the first load is queued on the event thread so
     // it runs after the constructor returns.
     reloadRow = -1;
     SwingUtilities.invokeLater(new Runnable() {
       public void run() {
         load();
       }
     });
   }

   /**
    * Same steps as the other constructor, but the query must be stored before createModel runs,
    * since createModel passes the aggregationQuery field to the model.
    */
   public PanelSystemLogAggregation(String query, Vector aggCol, String colName)
   {
BorderLayout borderLayout1 = new BorderLayout();
setLayout(borderLayout1);

ttCount++;
     aggregationQuery = query;
     model = createModel(aggCol, colName);
     aggregationTable = createAggregation();
     // Keeps the first column at least 125 pixels wide in both the table's column model and the
     // header's column model.
     aggregationTable.getColumnModel().getColumn(0).setMinWidth(125);
     aggregationTable.getTableHeader().getColumnModel().getColumn(0).setMinWidth(125);
     JScrollPane scrollpane = new JScrollPane(aggregationTable);
     scrollpane.setPreferredSize(new Dimension(454, 404));
     add(scrollpane,BorderLayout.CENTER);

     reloadRow = -1;
     SwingUtilities.invokeLater(new Runnable() {
       public void run() {
         load();
       }
     });
   }

   /**
    * Builds the table over the current model and attaches a Reloader to its tree, so expanding or
    * collapsing nodes looks up the row of the loading path again.
    */
   protected SystemJAggregation createAggregation() {
     SystemJAggregation aggreationTable = new SystemJAggregation(model);

     Reloader rl = new Reloader();
     aggreationTable.getTree().addTreeExpansionListener(rl);

     return aggreationTable;
   }

   protected SystemLogAggregationModel createModel(Vector aggCols,
       String colName) {
     return new SystemLogAggregationModel(aggregationQuery, aggCols, colName);
   }

   protected void load() {
     model.loadAggregation();
   }

   /**
    * Follows the model's loading path: timer ticks go to actionPerformed and tree expansion
    * changes go to updateRow, and each repaints only the rows it affects.
    */
   class Reloader implements ActionListener, TreeExpansionListener {
     public void actionPerformed(ActionEvent ae) {
       // Once loading ends, the last marked row is repainted one final time so its indicator goes
       // away, then the marker is cleared.
       if (!model.isReloading()) {
         // We're done, so stop the timer and mark the node as loaded
         timer.stop();
         if (reloadRow != -1) {
           generateChangeEvent(reloadRow);
         }
         reloadRow = -1;
         reloadPath = null;
       } else {
         TreePath newPath = model.getPathLoading();
         // The model is still reloading but reports no path, so the marker is cleared the same
         // way.
         if (newPath == null) {
           if (reloadRow != -1) {
             generateChangeEvent(reloadRow);
           }
           reloadRow = -1;
           reloadPath = null;
         } else {
           // There's a new row loading which we need to know about
           int newRow = aggregationTable.getTree().getRowForPath(newPath);
           if (newPath.equals(reloadPath)) {
             // On the same path the animation advances, so step 7 wraps to 0. If the row moved,
             // the old row is repainted first to clear its indicator.
             reloadCounter = (reloadCounter + 1) % 8;
             // The path didn't change, but the row may have
             if (newRow != reloadRow) {
               int lastRow = reloadRow;
               reloadRow = newRow;
               generateChangeEvent(lastRow);
             }
             generateChangeEvent(reloadRow);
           } else {
             // It's a totally different path
             int lastRow = reloadRow;
             // A new path restarts the animation at step 0; the old row is repainted unless it has
             // the same row number as the new one.
             reloadCounter = 0;
             reloadRow = newRow;
             reloadPath = newPath;
             if (lastRow != reloadRow) {
               generateChangeEvent(lastRow);
             }
             generateChangeEvent(reloadRow);
           }
         }
       }
     }

     /**
      * Fires an update for column 1 of the given row only, so the table repaints just that cell; a
      * row of -1 means no row and is ignored.
      */
     protected void generateChangeEvent(int row) {
       if (row != -1) {
         AbstractTableModel tModel =
             (AbstractTableModel) aggregationTable.getModel();
         tModel.fireTableChanged(new TableModelEvent(tModel, row, row, 1));
       }
     }

     public void treeExpanded(TreeExpansionEvent te) {
       updateRow();
     }

     public void treeCollapsed(TreeExpansionEvent te) {
       updateRow();
     }

     /**
      * Expanding or collapsing shifts rows, so the row is looked up again for the model's current
      * path; a null path leaves reloadRow unchanged.
      */
     protected void updateRow() {
       reloadPath = model.getPathLoading();
       if (reloadPath != null) {
         reloadRow = aggregationTable.getTree().getRowForPath(reloadPath);
       }
     }
   }

   /**
    * Right-aligned number renderer that draws a pie instead of the value on the row being loaded.
    */
   class IndicatorRenderer extends DefaultTableCellRenderer {
     protected NumberFormat formatter;
     protected int lastRow;

     IndicatorRenderer() {
       setHorizontalAlignment(SwingConstants.RIGHT);
       formatter = NumberFormat.getInstance();
     }

     public void setValue(Object value) {
       // Null shows as "---"; any other value goes through the default-locale NumberFormat, which
       // accepts numbers only.
       setText((value == null) ? "---" : formatter.format(value));
     }

     public Component getTableCellRendererComponent(JTable table,
         Object value, boolean isSelected, boolean hasFocus, int row,
         int column) {
       super.getTableCellRendererComponent(table, value, isSelected,
                                           hasFocus, row, column);

       // One renderer instance paints every cell, so the row is remembered here for paint to
       // compare against reloadRow.
       lastRow = row;

       return this;
     }

     public void paint(Graphics g) {
       if (lastRow == reloadRow) {
         int width = getWidth();
         int height = getHeight();

         // Paint the background
         g.setColor(getBackground());
         g.fillRect(0, 0, width, height);

         // Now draw a pie shape
         g.setColor(getForeground());
         // The pie is centred and sized to the smaller side of the cell. Steps 0 to 4 fill
         // clockwise from the top in 90-degree steps, from nothing up to a full disc at step 4.
         // Steps 5 to 7 use (4 - step % 4) * 90, giving 270, 180 and 90 degrees, drawn
         // counter-clockwise from the top.
         int diameter = Math.min(width, height);
         if (reloadCounter < 5) {
           g.fillArc( (width - diameter) / 2, (height - diameter) / 2,
                     diameter, diameter, 90, -(reloadCounter * 90));
         } else {
           g.fillArc( (width - diameter) / 2, (height - diameter) / 2,
                     diameter, diameter, 90,
                     (4 - (reloadCounter % 4)) * 90);
         }
       } else {
         super.paint(g);
       }
     }
   }
}
