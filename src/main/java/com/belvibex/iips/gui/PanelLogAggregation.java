/*
 * Shows aggregated log records in a JAggregation tree-table whose data comes from a
 * LogAggregationModel built from a query, an aggregation column vector and a column name. Each
 * constructor creates the model first, then the table over it, hides columns, and queues the
 * model's load on the event dispatch thread so it runs after construction finishes. The inner
 * Reloader follows the tree path the model reports as loading and fires single-row change events
 * so that row repaints. The inner IndicatorRenderer reads the shared reloadRow and reloadCounter
 * to draw a growing and shrinking arc on that row.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.aggregation.JAggregation;
import com.belvibex.gui.aggregation.LogAggregationModel;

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
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.tree.TreePath;

/**
 * The <EM>PanelLogAggregation</EM> class implements an aggregation panel of log 
 * records consisting of a table shown as a tree data type.
 * It contains a table on the view side and a class
 * <EM>LogAggregationModel</EM> on the model side of the Model View architecture. 
 *
 * @see com.belvibex.gui.aggregation.LogAggregationModel
 */

public class PanelLogAggregation extends JPanel {
    
  // Declarations of the fields
  
  protected static int ttCount;
  /**
   * Must be assigned before createAggregation runs, because createAggregation builds the table
   * over this field.
   */
  public LogAggregationModel model; // Model side of the Model/View Architecture
  public JAggregation aggregationTable;      
  /**
   * Table row of the path being reloaded, or -1 when none; Reloader updates it and
   * IndicatorRenderer compares against it.
   */
  protected int reloadRow;
  /**
   * Path the model reported as loading on the previous tick; comparing against it tells Reloader
   * whether loading moved to a new node.
   */
  protected TreePath reloadPath;
  /**
   * Animation step in the range 0 to 7, reset to 0 for a new path and wrapped modulo 8 otherwise.
   */
  protected int reloadCounter;
  
  /**
   * Reloader stops this timer as soon as the model reports it is no longer reloading.
   */
  protected Timer timer;

  /**
   * Read by createModel, so a constructor must set it before calling createModel.
   */
  protected String aggregationQuery="";

  /** constructor of the class PanelLogAggregation */
  
  public PanelLogAggregation(Vector aggCol, String colName) {
      
    // Static, so it counts panels built by either constructor across all instances.
    ttCount++;  
    // The query field still holds its initial value here, since this constructor takes no query.
    model = createModel(aggCol, colName); 
    aggregationTable = createAggregation();  
    // No layout is set in this constructor, so the scroll pane is added under JPanel's default
    // FlowLayout.
    add(new JScrollPane(aggregationTable)); 

    reloadRow = -1;

    // Deferring the load lets the constructor return and the panel finish building before the
    // model starts loading.
    SwingUtilities.invokeLater(new Runnable() { 
      public void run() { load(); }
    });
  }
  

  public PanelLogAggregation(String query, Vector aggCol, String colName) {
      
    // BorderLayout lets the scroll pane added at CENTER fill the panel.
    BorderLayout borderLayout1 = new BorderLayout();  
    this.setLayout(borderLayout1);
    ttCount++;
    // Must come before createModel, which passes this field to the model.
    aggregationQuery=query;
    model = createModel(aggCol, colName); 
 
    aggregationTable = createAggregation(); 

    // Hide the column matching the chosen aggregation and widen the tree column

    if(colName.startsWith("Rule Id") ||
      colName.startsWith("Filter Id") ||
      colName.startsWith("Application Id")) {
      // A column is hidden by forcing both its maximum and minimum width to 0; the same settings
      // are then applied through the header's column model. Matching uses startsWith and the first
      // matching branch wins, so "Rule Id" hides column 4 and sets column 0's minimum width to
      // 132, while an unmatched name keeps only the columns hidden in createAggregation.
      aggregationTable.getColumnModel().getColumn(4).setMaxWidth(0);
      aggregationTable.getColumnModel().getColumn(4).setMinWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(4).setMaxWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(4).setMinWidth(0);
      aggregationTable.getColumnModel().getColumn(0).setMinWidth(132);
      aggregationTable.getTableHeader().getColumnModel().getColumn(0).setMinWidth(132);
    } else if(colName.startsWith("Source")) {
      // Here process attributes corresponding to the Source Events choice
      aggregationTable.getColumnModel().getColumn(5).setMaxWidth(0);
      // For names starting with "Source", column 5 is hidden and column 0's minimum width becomes
      // 150.
      aggregationTable.getColumnModel().getColumn(5).setMinWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(5).setMaxWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(5).setMinWidth(0);
      aggregationTable.getColumnModel().getColumn(0).setMinWidth(150);
      aggregationTable.getTableHeader().getColumnModel().getColumn(0).setMinWidth(150);
    } else if(colName.startsWith("Destination")) {
      // Here process attributes corresponding to the Destination Events choice
      aggregationTable.getColumnModel().getColumn(6).setMaxWidth(0);
      // For names starting with "Destination", column 6 is hidden and column 0's minimum width
      // becomes 150.
      aggregationTable.getColumnModel().getColumn(6).setMinWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(6).setMaxWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(6).setMinWidth(0);
      aggregationTable.getColumnModel().getColumn(0).setMinWidth(150);
      aggregationTable.getTableHeader().getColumnModel().getColumn(0).setMinWidth(150);
    } else if(colName.startsWith("Severity")) {
      // Here process attributes corresponding to the Severity Event choice
      aggregationTable.getColumnModel().getColumn(7).setMaxWidth(0);
      // For names starting with "Severity", column 7 is hidden and column 0's minimum width
      // becomes 130.
      aggregationTable.getColumnModel().getColumn(7).setMinWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(7).setMaxWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(7).setMinWidth(0);
      aggregationTable.getColumnModel().getColumn(0).setMinWidth(130);
      aggregationTable.getTableHeader().getColumnModel().getColumn(0).setMinWidth(130);
    } else if(colName.startsWith("Log Category")) {
      // Here process attributes corresponding to the Log Category choice
      aggregationTable.getColumnModel().getColumn(14).setMaxWidth(0);
      // createAggregation has already hidden column 14, so the visible change here is column 0's
      // minimum width of 150.
      aggregationTable.getColumnModel().getColumn(14).setMinWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(14).setMaxWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(14).setMinWidth(0);
      aggregationTable.getColumnModel().getColumn(0).setMinWidth(150);
      aggregationTable.getTableHeader().getColumnModel().getColumn(0).setMinWidth(150);
    } else if(colName.startsWith("IP Address")) {
      // Here process attributes corresponding to the IP Address choice
      aggregationTable.getColumnModel().getColumn(15).setMaxWidth(0);
      // Column 15 is also already hidden by createAggregation, so the visible change is column 0's
      // minimum width of 150.
      aggregationTable.getColumnModel().getColumn(15).setMinWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(15).setMaxWidth(0);
      aggregationTable.getTableHeader().getColumnModel().getColumn(15).setMinWidth(0);
      aggregationTable.getColumnModel().getColumn(0).setMinWidth(150);
      aggregationTable.getTableHeader().getColumnModel().getColumn(0).setMinWidth(150);
    }

    
    JScrollPane scrollpane = new JScrollPane(aggregationTable);
    // Preferred size of 454 by 404 pixels, which BorderLayout's CENTER region can stretch or
    // shrink.
    scrollpane.setPreferredSize(new Dimension(454, 404));
    this.add(scrollpane,  BorderLayout.CENTER);

    reloadRow = -1;

    SwingUtilities.invokeLater(new Runnable() { 
      public void run() { load(); }
    });
  } // End of the PanelLogAggregation constructor
 

/** Creates the aggregation table by using the class JAggregation */
  protected JAggregation createAggregation() {
      
    // Builds the table over the model field, so the model must already exist.
    JAggregation aggreationTable=  new JAggregation(model);
  
    // This Reloader is registered only as a tree expansion listener here.
    Reloader rl = new Reloader(); 

    aggreationTable.getTree().addTreeExpansionListener(rl); 

    // Columns 9, 14 and 15 are always hidden for every panel, whatever the aggregation column is.
    aggreationTable.getColumnModel().getColumn(9).setMaxWidth(0);
    aggreationTable.getColumnModel().getColumn(9).setMinWidth(0);
    aggreationTable.getTableHeader().getColumnModel().getColumn(9).setMaxWidth(0);
    aggreationTable.getTableHeader().getColumnModel().getColumn(9).setMinWidth(0);

    // Hide these columns

    aggreationTable.getColumnModel().getColumn(14).setMaxWidth(0);
    aggreationTable.getColumnModel().getColumn(14).setMinWidth(0);
    aggreationTable.getTableHeader().getColumnModel().getColumn(14).setMaxWidth(0);
    aggreationTable.getTableHeader().getColumnModel().getColumn(14).setMinWidth(0);

    aggreationTable.getColumnModel().getColumn(15).setMaxWidth(0);
    aggreationTable.getColumnModel().getColumn(15).setMinWidth(0);
    aggreationTable.getTableHeader().getColumnModel().getColumn(15).setMaxWidth(0);
    aggreationTable.getTableHeader().getColumnModel().getColumn(15).setMinWidth(0);

    return aggreationTable;
  } // End of createAggregation


  protected LogAggregationModel createModel(Vector aggCols, String colName) {

    // Reads aggregationQuery from the field, not from a parameter.
    return new LogAggregationModel(aggregationQuery, aggCols, colName);

  } // End of createModel
  

  /**
   * Runs on the event dispatch thread because both constructors queue it with invokeLater.
   */
  protected void load() { model.loadAggregation(); } // End of load


  /** Tracks the row being loaded and refreshes it while the model reloads */
  class Reloader implements ActionListener, TreeExpansionListener {
   
// Implementation of ActionListener

    public void actionPerformed(ActionEvent ae) {
      // When reloading has finished, the timer stops, the last tracked row is repainted once more
      // to clear its indicator, and tracking resets to no row.
      if (!model.isReloading()) {
        timer.stop();
        if (reloadRow != -1) {
          generateChangeEvent(reloadRow);
        }
        reloadRow = -1;
        reloadPath = null;
      } else {
        // A null path while still reloading also clears tracking, but the timer keeps running.
        TreePath newPath = model.getPathLoading();
        if (newPath == null) {
          if (reloadRow != -1) {
            generateChangeEvent(reloadRow);
          }
          reloadRow = -1;
          reloadPath = null;
        } else {
                    
          // JTree returns -1 when the path is not visible, for example under a collapsed parent;
          // generateChangeEvent then skips that row.
          int newRow = aggregationTable.getTree().getRowForPath(newPath);
          if (newPath.equals(reloadPath)) {
            // On the same path the counter advances, so 7 becomes 0. If the path's row moved, for
            // example after an expansion above it, the old row is repainted as well.
            reloadCounter = (reloadCounter+1)%8;
            if (newRow != reloadRow) {
              int lastRow = reloadRow;
              reloadRow = newRow;
              generateChangeEvent(lastRow);
            }
            generateChangeEvent(reloadRow);
          } else {
            // On a new path the animation restarts at step 0 and the previous row is repainted to
            // remove its arc.
            int lastRow = reloadRow;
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
    } // End of Reloader::actionPerformed


    /**
     * Fires an update for one row and column 1 only; a row of -1 is ignored.
     */
    protected void generateChangeEvent(int row) {
      if (row != -1) {
        // The cast assumes the JAggregation's table model extends AbstractTableModel, and fails
        // with ClassCastException otherwise.
        AbstractTableModel tModel = (AbstractTableModel)aggregationTable.getModel();
        tModel.fireTableChanged(new TableModelEvent(tModel, row, row, 1));
      }
    }

// Implementation of TreeExpansionListener

    public void treeExpanded(TreeExpansionEvent te) { 
      updateRow();
    } // End of treeExpanded


    public void treeCollapsed(TreeExpansionEvent te) { 
      updateRow();
    } // End of treeCollapsed
    

    /**
     * Expanding or collapsing shifts row indexes, so the row of the loading path is looked up
     * again; with a null path, reloadPath becomes null but reloadRow keeps its old value.
     */
    protected void updateRow() {
      reloadPath = model.getPathLoading();
      if (reloadPath != null) {
        reloadRow = aggregationTable.getTree().getRowForPath(reloadPath);
      }
    } // End of updateRow
    
  } // End of class Reloader


  /** Renders numbers right-aligned and draws a progress arc on the row being reloaded */
  class IndicatorRenderer extends DefaultTableCellRenderer {
   
    protected NumberFormat formatter;
    protected int lastRow;
    
    IndicatorRenderer() {
      super();
      setHorizontalAlignment(RIGHT);
      formatter = NumberFormat.getInstance();
    }
    
    public void setValue(Object value) {
      // NumberFormat.format throws IllegalArgumentException for values that are not numbers; null
      // shows as "---".
      setText((value == null) ? "---" : formatter.format(value));
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      // A renderer instance is reused for many cells, so the row is recorded here for paint to
      // test.
      lastRow = row;
      return this;
    }

    public void paint(Graphics g) {
      // The row being reloaded gets an arc in place of its text; every other row paints normally.
      if (lastRow == reloadRow) {
        int width = getWidth();
        int height = getHeight();
        g.setColor(getBackground());
        g.fillRect(0,0,width,height);
        g.setColor(getForeground());
        // The arc is a circle as wide as the smaller side of the cell, centred in it.
        int diameter = Math.min(width, height);
        // The arc starts at 12 o'clock. Steps 0 to 4 sweep -(step × 90), clockwise: 0, 90, 180,
        // 270 and 360 degrees, filling the circle. Steps 5 to 7 sweep (4 - step % 4) × 90, giving
        // 270, 180 and 90 degrees counter-clockwise, so the arc shrinks until the counter wraps
        // back to 0.
        if (reloadCounter < 5) {
          g.fillArc((width-diameter)/2, (height-diameter)/2, diameter, diameter, 90, -(reloadCounter * 90));
        } else {
          g.fillArc((width-diameter)/2, (height-diameter)/2, diameter, diameter, 90, (4-reloadCounter%4) * 90);
        }
      } else {
        super.paint(g);
      }
    } // End of IndicatorRenderer::paint

  } // End of class IndicatorRenderer

} // End of class PanelLogAggregation
