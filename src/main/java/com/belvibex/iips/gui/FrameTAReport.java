/*
 * Builds a Swing window that shows a traffic analysis report in two tabs: a graph tab with a
 * statistics table below it, and a details tab that holds a table of session rows. Callers create
 * the frame and then give it a graph panel, a statistics table, and either a ready-made table or
 * an SQL query. The query loaders connect to the database, turn each result row into a row vector,
 * and store the query so that a later delete can run it again. Double-clicking a details row opens
 * a session log popup keyed by the hidden first-column ID. A separate JFreeReport path builds a
 * fixed two-column sample report and shows it in a preview dialog.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Trafficsessionlogs;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.report.ReportGenerator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.elementfactory.ImageFieldElementFactory;
import org.jfree.report.elementfactory.TextFieldElementFactory;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.util.Log;
import org.jfree.ui.FloatDimension;

@SuppressWarnings({"unused", "serial"})
public class FrameTAReport extends JFrame {
    JPanel           jPanelMain                   = new JPanel();
    BorderLayout     borderLayout1                = new BorderLayout();
    JTabbedPane      jTabbedPaneReport            = new JTabbedPane();
    JPanel           jPanelGraph                  = new JPanel();
    JPanel           jPanelDetails                = new JPanel();
    BorderLayout     borderLayout2                = new BorderLayout();
    BorderLayout     borderLayout3                = new BorderLayout();
    JPanel           jPanelStats                  = new JPanel();
    BorderLayout     borderLayout4                = new BorderLayout();
    JScrollPane      jScrollPanestats             = new JScrollPane();
    JLabel           jLabelStats                  = new JLabel();
    JScrollPane      jScrollPaneDetails           = new JScrollPane();
    JPanel           jPanel1                      = new JPanel();
    CommandButton    jButtonClose                 = new CommandButton();
    CommandButton    jButtonSave                  = new CommandButton();
    // Table most recently passed to setStats.
    JTable           statsTable                   = null;
    // Table currently in the details tab. It is replaced by setDetails and by each query load, and
    // it is read by the double-click listener, the save handler and the delete handler. It stays
    // null until one of the details setters runs.
    JTable           detailsTable                 = null;
    CommandButton    jButtonDelete                = new CommandButton();
    // Set to true by either query loader. Delete checks it to decide whether it can reload the
    // rows from detailsQuery.
    boolean          detailsFromQuery             = false;
    // Set only by the three-argument constructor and 0 otherwise. It is read when a row is clicked
    // and when rows are deleted, not at construction, so its value at those moments is what
    // counts. A value of 0 selects the active-session popup loader and the connection-graph
    // reload.
    int              reportIndex                  = 0;
    // Last query passed to a query loader, run again after a delete.
    String           detailsQuery                 = "";
    JLabel           jLabelCount                  = new JLabel();
    JPanel           jPanelBottomButtons          = new JPanel();
    Border           border1;
    BorderLayout     borderLayout5                = new BorderLayout();
    FlowLayout       flowLayout1                  = new FlowLayout();
    // Points to this frame so the anonymous mouse listener can pass it as the popup's parent,
    // because inside the listener "this" is the listener.
    FrameTAReport    self                         = this;
    // Holds the AppName of the most recent row with a nonzero AId. Both query loaders write it,
    // overwriting it on each such row.
    String           service                      = "";
    
    // Constructor
    public FrameTAReport() {
        // jbInit and setSize share one try block. If jbInit throws, setSize is skipped as well and
        // the exception is only printed, so the constructor still returns a partly built frame.
        try { jbInit();  setSize(880,500); }
        catch(Exception e) { e.printStackTrace(); }
    }
    
    public FrameTAReport(String title) {
        this();
        setTitle(title);
    }
    
    public FrameTAReport(String title, int repIndex) {
        this();
        setTitle(title);
        // Because reportIndex is only read at click and delete time, setting it after this() is
        // enough.
        this.reportIndex = repIndex;
    }
    
    public static void main(String args[]) {
        // Opens the frame with reportIndex 0 and no graph, statistics or details supplied.
        FrameTAReport frameTAReport = new FrameTAReport();
        frameTAReport.setVisible(true);
    }
    
    // ----------------------------- GUI Components Code -----------------------------------------------------
    
    // Component initialization
    private void jbInit() throws Exception{
        // The empty border keeps the bottom button panel without any visible edge.
        border1 = BorderFactory.createEmptyBorder();
        jPanelMain.setLayout(borderLayout1);
        jPanelGraph.setLayout(borderLayout2);
        jPanelDetails.setLayout(borderLayout3);
        jPanelStats.setLayout(borderLayout4);
        jScrollPanestats.setPreferredSize(new Dimension(30, 375));
        jLabelStats.setHorizontalAlignment(SwingConstants.CENTER);
        // Each visible string comes from RuntimeVars by a native-language key. That includes the
        // icon paths and mnemonics below.
        jLabelStats.setText(RuntimeVars.getNativeLangString("FrameTAReport_jLabelStats_Text"));
        jPanel1.setLayout(borderLayout5);
        
        jButtonClose.setToolTipText(RuntimeVars.getNativeLangString("FrameTAReport_jButtonClose_ToolTipText"));
        // The icon path is itself a localized string, resolved as a resource relative to
        // PanelUpdate's class.
        jButtonClose.setIcon(new ImageIcon(PanelUpdate.class.getResource(RuntimeVars.getNativeLangString("FrameTAReport_jButtonClose_Icon"))));
        // The mnemonic is the first character of the localized string. An empty string would make
        // charAt(0) throw, and that exception would end jbInit early.
        jButtonClose.setMnemonic(RuntimeVars.getNativeLangString("FrameTAReport_jButtonClose_Mnemonic").charAt(0));
        jButtonClose.setText(RuntimeVars.getNativeLangString("FrameTAReport_jButtonClose_Text"));
        jButtonClose.addActionListener(new FrameTAReport_jButtonClose_actionAdapter(this));
        
        jButtonSave.setToolTipText(RuntimeVars.getNativeLangString("FrameTAReport_jButtonSave_ToolTipText"));
        jButtonSave.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonSave.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("FrameTAReport_jButtonSave_Icon"))));
        jButtonSave.setMnemonic(RuntimeVars.getNativeLangString("FrameTAReport_jButtonSave_Mnemonic").charAt(0));
        jButtonSave.setText(RuntimeVars.getNativeLangString("FrameTAReport_jButtonSave_Text"));
        // Registers the adapter whose name matches jButtonApply_actionPerformed, the handler that
        // writes the HTML file.
        jButtonSave.addActionListener(new FrameTAReport_jButtonApply_actionAdapter(this));
        
        jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("FrameTAReport_jButtonDelete_ToolTipText"));
        jButtonDelete.setIcon(new ImageIcon(FrameTAReport.class.getResource(RuntimeVars.getNativeLangString("FrameTAReport_jButtonDelete_Icon"))));
        jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("FrameTAReport_jButtonDelete_Mnemonic").charAt(0));
        jButtonDelete.setSelected(false);
        jButtonDelete.setText(RuntimeVars.getNativeLangString("FrameTAReport_jButtonDelete_Text"));
        jButtonDelete.addActionListener(new FrameTAReport_jButtonDelete_actionAdapter(this));
        // Clicks on the tab pane control whether the save and delete buttons are visible; see
        // jTabbedPaneReport_mouseClicked.
        jTabbedPaneReport.addMouseListener(new FrameTAReport_jTabbedPaneReport_mouseAdapter(this));
        
        // Starts blank and is filled with the row count by setDetails or by either query loader.
        jLabelCount.setText("");
        jLabelCount.setToolTipText(RuntimeVars.getNativeLangString("FrameTAReport_jLabelCount_ToolTipText"));
        jPanelBottomButtons.setBorder(border1);
        jPanelBottomButtons.setPreferredSize(new Dimension(238, 26));
        jPanelBottomButtons.setLayout(flowLayout1);
        jPanel1.setPreferredSize(new Dimension(238, 36));
        // Right alignment with zero gaps keeps the three buttons flush against the right edge of
        // the bottom bar.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        borderLayout5.setHgap(5);
        borderLayout5.setVgap(5);
        jPanelMain.setPreferredSize(new Dimension(900, 650));
        jPanelGraph.setPreferredSize(new Dimension(900, 500));
        jPanelDetails.setPreferredSize(new Dimension(900, 500));
        jTabbedPaneReport.setPreferredSize(new Dimension(905, 576));
        jPanelStats.setPreferredSize(new Dimension(61, 375));
        jScrollPaneDetails.setPreferredSize(new Dimension(4,500));
        getContentPane().add(jPanelMain, BorderLayout.CENTER);
        jPanelMain.add(jTabbedPaneReport, BorderLayout.CENTER);
        // The graph tab is added first, so it has index 0 and the report tab has index 1. The
        // tab-click handler depends on this order.
        jTabbedPaneReport.add(jPanelGraph, RuntimeVars.getNativeLangString("FrameTAReport_jTabbedPaneReport_Graph")); // Graph
        jPanelGraph.add(jPanelStats, BorderLayout.SOUTH);
        jTabbedPaneReport.add(jPanelDetails, RuntimeVars.getNativeLangString("FrameTAReport_jTabbedPaneReport_Report")); // Report
        jPanelDetails.add(jScrollPaneDetails, BorderLayout.CENTER);
        jPanelMain.add(jPanel1, BorderLayout.SOUTH);
        // The bottom bar's buttons appear in add order: save, then delete, then close.
        jPanelBottomButtons.add(jButtonSave, null);
        jPanelBottomButtons.add(jButtonDelete, null);
        jPanel1.add(jPanelBottomButtons, BorderLayout.CENTER);
        jPanelBottomButtons.add(jButtonClose, null);
        jPanel1.add(jLabelCount, BorderLayout.WEST);
        jPanelStats.add(jScrollPanestats, BorderLayout.CENTER);
        jPanelStats.add(jLabelStats,  BorderLayout.NORTH);
        // The frame opens on the graph tab with save and delete hidden, which matches what the
        // tab-click handler sets for index 0.
        jTabbedPaneReport.setSelectedComponent(jPanelGraph);
        jButtonDelete.setVisible(false);
        jButtonSave.setVisible(false);
        // END jbInit
    }
    
    // The panel goes in the center of the graph tab's BorderLayout, with the statistics panel in
    // the south. A later call takes over the center region.
    public void setGraph(JPanel graph) {
        jPanelGraph.add(graph, BorderLayout.CENTER);
    }
    
    // Does the same as setGraph and fills the same center region.
    public void setBigLegendGraph(JPanel graph) {
        jPanelGraph.add(graph, BorderLayout.CENTER);
    }
    
    public void setStats(String statsHead, JTable table) {
        JScrollPane skPane = new JScrollPane();
        jScrollPanestats.setBorder(null);
        // The viewport displays the newly added table, and jLabelStats above it shows the supplied
        // heading.
        jScrollPanestats.getViewport().add(table, null);
        jLabelStats.setText(statsHead);
        statsTable = table;
    }
    
    // Shows a table the caller has already built. The count label reflects the row count at this
    // moment and is not updated if the table changes later.
    public void setDetails(JTable table) {
        this.jScrollPaneDetails.getViewport().add(table, null);
        detailsTable = table;
        jLabelCount.setText("  " + detailsTable.getRowCount() +  " " + RuntimeVars.getNativeLangString("FrameTAReport_jLabelCount_Text"));
        // The listener is attached to this specific table, so every later table gets its own
        // registration.
        addTableListener();
    }
    
    private void addTableListener() {
        self = this;
        // Only double-clicks with a selected row act; getSelectedRow returns -1 when no row is
        // selected.
        detailsTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    int rowSelected = detailsTable.getSelectedRow();
                    if (rowSelected != -1) {
                        // Column 0 must hold a String ID. The query loaders put TrafficID there,
                        // and a table passed to setDetails needs the same, or the cast fails.
                        String logId = (String)detailsTable.getValueAt(rowSelected, 0);
                        DialogTALogPopup dlp = new DialogTALogPopup(self, RuntimeVars.getNativeLangString("DialogTALogPopup_Session_Log_Details"), false);
                        // A reportIndex of 0 loads the popup as an active session; any other value
                        // uses the regular log loader.
                        if (reportIndex == 0) dlp.loadDataForActiveSessions(logId);
                        else dlp.loadData(logId);
                        dlp.setVisible(true);
                    }
                }
            }
        });
    }
    
    // Records the query and sets the flag before loading, so delete can run this query again even
    // if this load fails. Each call builds a new ten-column table and replaces the previous one.
    public void setDetailsFromQuery(String query) {
        detailsFromQuery = true;
        detailsQuery = query;
        // If connect returns false, the table gets no columns and no rows, and the label shows 0.
        DatabaseAccess dbAccess = new DatabaseAccess();
        GTableModel modelReportDetails = new GTableModel();
        FTable jTableReportDetails = new FTable(modelReportDetails);
        modelReportDetails.addMouseListenerToHeaderInTable(jTableReportDetails);
        try {
            if (dbAccess.connect()) {
                ResultSet r2 = dbAccess.executeQuery(query);
                // Headers are added in the same order the row vector is filled below. Reordering
                // one without the other shifts every cell.
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col1"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("Source"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col3"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col4"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col5"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col6"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col7"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col9"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails_col10"));
                // Hide the column with connection ID
                jTableReportDetails.getColumnModel().getColumn(0).setMaxWidth(0);
                jTableReportDetails.getColumnModel().getColumn(0).setMinWidth(0);
                // Both the table's column model and the header's column model get zero width. The
                // ID stays in the model, where the popup and delete read it.
                jTableReportDetails.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
                jTableReportDetails.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
                while (r2.next()) {
                    Vector row = new Vector();
                    row.add(r2.getString("TrafficID"));
                    // The numeric SensorID is mapped to a display name through RuntimeVars.
                    row.add(RuntimeVars.getSensorFromID(r2.getInt("SensorID")));
                    // Source address and port are joined into one cell with a colon.
                    row.add(r2.getString("SourceIP") + ":" + r2.getString("SourcePort"));
                    row.add(r2.getString("DestIP"));
                    // A nonzero AId shows AppName. A zero AId, or a failure reading either column,
                    // falls back to "<protocol>:<DestPort>", as the log listener stores it in Protocol.
                    try {
                        int aid = r2.getInt("AId"); 
                        if (aid != 0) {
                            service = r2.getString("AppName");
                            row.add(service);
                          }
                        else row.add(RuntimeVars.getProtocolFromInt(r2.getInt("Protocol")) + ":" + r2.getInt("DestPort")); 
                        }
                    catch (Exception ex) {
                        // If reading these columns throws, the raw Protocol column text is added
                        // on its own, with no port. Each path adds exactly one service cell, so
                        // the columns stay aligned.
                        row.add(r2.getString("Protocol")); 
                       }   
                    // Directions are summed as longs before converting to text; for example,
                    // PktToCl 120 and PktToSrv 80 give "200". Bytes are summed the same way on the
                    // next line.
                    row.add("" + (r2.getLong("PktToCl") + r2.getLong("PktToSrv")));
                    row.add("" + (r2.getLong("ByteToCl") + r2.getLong("ByteToSrv")));
                    // Any non-null close time marks the session Closed; a null close time marks it
                    // Active.
                    if(r2.getTimestamp("ConnCloseTime") != null)
                        row.add("Closed");
                    else
                        row.add("Active");  //for the active session connection status will be shown as active.
                    
                    // The 12-hour pattern with an AM/PM marker is used for both timestamps. A null
                    // timestamp shows "-".
                    if(r2.getTimestamp("ConnEstTime") != null)
                        row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r2.getTimestamp("ConnEstTime")));
                    else
                        row.add("-");
                    
                    if(r2.getTimestamp("ConnCloseTime")!= null)
                        row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r2.getTimestamp("ConnCloseTime")));
                    else
                        row.add("-");
                    
                    modelReportDetails.addRow(row); // Add the row to the table model
                }
                // An exception anywhere in the loop goes to the catch below and skips disconnect.
                // Rows already added stay in the model and are still displayed.
                dbAccess.disconnect();
            }
        }
        catch (Exception exe) {
            exe.printStackTrace();
        }
        // The new table is installed whether or not the load succeeded.
        jScrollPaneDetails.getViewport().add(jTableReportDetails, null);
        detailsTable = jTableReportDetails;
        
        // Above 10000 rows, the localized "showing latest" text is placed before the count. For
        // example, 10001 rows shows that text followed by 10001; 10000 rows shows only the count.
        if(detailsTable.getRowCount() > 10000) {
            jLabelCount.setText("  " + RuntimeVars.getNativeLangString("FrameTAReport_Showing_Latest") + " " + detailsTable.getRowCount() +  " " + RuntimeVars.getNativeLangString("FrameTAReport_jLabelCount_Text"));
        }  else {
            jLabelCount.setText("  " + detailsTable.getRowCount() +  " " + RuntimeVars.getNativeLangString("FrameTAReport_jLabelCount_Text")); // Number of rows 
        }
        
        // Attaches the double-click listener to the new table.
        addTableListener();
    }
    
    // new function add for Connection Graph starts
    public void setDetailsFromQueryForConnGraph(String query) {
        detailsFromQuery = true;
        detailsQuery = query;
        DatabaseAccess dbAccess = new DatabaseAccess();
        GTableModel modelReportDetails = new GTableModel();
        FTable jTableReportDetails = new FTable(modelReportDetails);
        // The model's header mouse listener is registered on the new table, as in the other
        // loader.
        modelReportDetails.addMouseListenerToHeaderInTable(jTableReportDetails);
        try {
            if (dbAccess.connect()) {
                ResultSet r2 = dbAccess.executeQuery(query);
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails2_col1"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("Sensor_Name"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("Source"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails2_col3"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelConnDir_Text"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails2_col4"));
                modelReportDetails.addColumn(RuntimeVars.getNativeLangString("FrameTAReport_modelReportDetails2_col7"));
                // Hide the column with connection ID
                jTableReportDetails.getColumnModel().getColumn(0).setMaxWidth(0);
                jTableReportDetails.getColumnModel().getColumn(0).setMinWidth(0);
                jTableReportDetails.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
                jTableReportDetails.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
                while (r2.next()) {
                    Vector row = new Vector();
                    row.add(r2.getString("TrafficID"));
                    row.add(RuntimeVars.getSensorFromID(r2.getInt("SensorID")));
                    row.add(r2.getString("SourceIP") + ":" + r2.getString("SourcePort"));
                    row.add(r2.getString("DestIP"));
                    try {
                        // The PktDir code is mapped to a name. This cell sits between destination
                        // and service, matching the direction header added fourth.
                        row.add(String.valueOf(RuntimeVars.getPacketDirectionFromID(r2.getInt("PktDir"))));
                        } catch (Exception ex) {
                            row.add("Inbound"); // display default is "Inbound" 
                        }
                         try {
                        int aid = r2.getInt("Aid"); 
                        if (aid !=0) {
                            service = r2.getString("AppName");
                            row.add(service);
                        }
                          else row.add(RuntimeVars.getProtocolFromInt(r2.getInt("Protocol")) + ":" + r2.getInt("DestPort")); 
                        }
                         catch (Exception ex) {
                        row.add(r2.getString("Protocol")); 
                       }   
                    // Only the establish time is shown here, formatted the same way as in the
                    // other loader, with "-" when it is null.
                    if(r2.getTimestamp("ConnEstTime") != null)
                        row.add(GlobalOptions.easyDateFormat("MM/dd/yyyy hh:mm:ss a", r2.getTimestamp("ConnEstTime")));
                    else
                        row.add("-");
                    modelReportDetails.addRow(row); // Add the row to the table model
                }
                dbAccess.disconnect();
            }
        }
        catch (Exception exe) {
            exe.printStackTrace();
        }
        // As in the other loader, the table replaces the previous one even after a failed load.
        jScrollPaneDetails.getViewport().add(jTableReportDetails, null);
        detailsTable = jTableReportDetails;
        
        // Uses the same 10000-row threshold and label wording as setDetailsFromQuery.
        if(detailsTable.getRowCount() > 10000) {
            jLabelCount.setText("  " + RuntimeVars.getNativeLangString("FrameTAReport_Showing_Latest") + " " + detailsTable.getRowCount() +  " " + RuntimeVars.getNativeLangString("FrameTAReport_jLabelCount_Text"));
        } else {
            jLabelCount.setText("  " + detailsTable.getRowCount() +  " " + RuntimeVars.getNativeLangString("FrameTAReport_jLabelCount_Text")); // Number of rows
            
        }
        
        addTableListener();
    }
    // new function add for Connection Graph ends
    
    void jButtonClose_actionPerformed(ActionEvent e) {
        // Disposes only this frame; other windows of the program are left open.
        this.dispose();
    }
    
    void jButtonApply_actionPerformed(ActionEvent e) {
        // Generate the report
        try {
            // The frame title is passed as both of the first two arguments, and the current
            // details table supplies the data. Failures are only printed.
            ReportGenerator.write2HTMLFileUsingJTable(getTitle(), getTitle(), detailsTable, true);
        }
        catch(Exception exe) {
            exe.printStackTrace();
        }
        
    }
    
    // Builds the sample data for generatePrintableReport. Its column names, Column1 and Column2,
    // are the field names the report definition binds to.
    private TableModel createData() {
        Object[] columnNames = {"Column1", "Column2" };
        DefaultTableModel result = new DefaultTableModel(columnNames, 1);
        result.setValueAt ("Hello", 0, 0);
        result.setValueAt ("World!", 0, 1);
        result.setValueAt (new Integer (12), 1, 0);
        return result;
    }
    
    // Pairs the sample model with the report definition and shows it in a JFreeReport preview
    // dialog. Closing that dialog runs CloseHandler.
    private void generatePrintableReport() {
        // 1. JTable Data
        TableModel data = this.createData();
        // 2. report definition
        JFreeReport report = createReportDefinition();
        report.setData(data);  // Set the table as datasource to the report
        // 3. generate the report
        try {
            PreviewDialog preview = new PreviewDialog(report);
            preview.addWindowListener(new CloseHandler());
            preview.pack();
            preview.setVisible(true);
        }
        catch (ReportProcessingException e) {
            Log.error("Failed to generate report ", e );
        }
    }

    // Places two text fields 200 units apart on the x axis, each at least 150 by 20, with "-"
    // shown for null values. It also places an image field and a page header element.
    private JFreeReport createReportDefinition() {
        JFreeReport report = new JFreeReport();
        report.setName( this.getDescription() );
        TextFieldElementFactory factory = new TextFieldElementFactory();
        
        // Item Band
        factory.setName( "T1" );
        factory.setAbsolutePosition( new Point2D.Float( 0,0 ) );
        factory.setMinimumSize( new FloatDimension( 150, 20 ) );
        factory.setColor( Color.black );
        factory.setHorizontalAlignment( ElementAlignment.LEFT );
        factory.setVerticalAlignment( ElementAlignment.MIDDLE );
        factory.setNullString( "-" );
        factory.setFieldname( "Column1" );
        report.getItemBand().addElement(factory.createElement());
        factory = new TextFieldElementFactory();
        factory.setName( "T2" );
        factory.setAbsolutePosition( new Point2D.Float( 200,0 ) );
        factory.setMinimumSize( new FloatDimension( 150, 20 ) );
        factory.setColor( Color.black );
        factory.setHorizontalAlignment( ElementAlignment.LEFT );
        factory.setVerticalAlignment( ElementAlignment.MIDDLE );
        factory.setNullString( "-" );
        factory.setFieldname( "Column2" );
        report.getItemBand().addElement(factory.createElement());
      
        // The image field is placed at x 200, the same position as the Column2 text field.
        ImageFieldElementFactory factoryImg = new ImageFieldElementFactory();
        factoryImg.setName( "T2" );
        factoryImg.setAbsolutePosition( new Point2D.Float( 200,0 ) );
        factoryImg.setMinimumSize( new FloatDimension( 150, 20 ) );
        report.getItemBand().addElement(factoryImg.createElement());

        // This header element comes from the second factory, so it is bound to Column2 at x 200.
        report.getPageHeader().addElement( factory.createElement() );
        return report;
    }
    
    // Used as the report name in createReportDefinition.
    public String getDescription() {
        return "A Very Simple Report";
    }

    // Ends the whole Java process with status 0 when the preview window is closing, not just that
    // window.
    protected static class CloseHandler extends WindowAdapter {
        /**
         * Invoked when a window is in the process of being closed.
         * The close operation can be overridden at this point.
         */
        public void windowClosing(WindowEvent event) { System.exit( 0 ); }
    }
    
    // Shows a busy cursor, then asks for confirmation. Any answer other than "YES" restores the
    // cursor and leaves the rows untouched.
    void jButtonDelete_actionPerformed(ActionEvent e) {
        RuntimeVars.setBusyCursor();
        DialogMsgBox confirmation = new DialogMsgBox(this, 
            RuntimeVars.getNativeLangString("FrameTAReport_Log_Deletion"),
            RuntimeVars.getNativeLangString("FrameTAReport_Log_Deletion_Confirm"), 771);
        confirmation.setVisible(true);
        if (!confirmation.getButtonAction().equals("YES")) {
            RuntimeVars.setDefaultCursor();
            return;
        }
        // getSelectedRows and getValueAt both use view indices, so each index reads the ID of the
        // row the user selected.
        int[] rowsSelected = detailsTable.getSelectedRows(); // Delete the selected rows
        for (int idx=0; idx < rowsSelected.length; idx++) {
            if (rowsSelected[idx] != -1) {
                String logId = (String)detailsTable.getValueAt(rowsSelected[idx], 0);
                Trafficsessionlogs log = new Trafficsessionlogs();
                try {
                    // Each selected row is deleted by its parsed ID through a new
                    // Trafficsessionlogs. A parse or SQL failure is printed, and the loop moves on
                    // to the next row.
                    log.deleteByKey(Integer.parseInt(logId));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Reload the data
        if (detailsFromQuery) {
           // Runs the stored query again through the loader chosen by reportIndex: 0 uses the
           // connection-graph layout, and any other value uses the ten-column layout.
           if (this.reportIndex == 0) setDetailsFromQueryForConnGraph(detailsQuery); else setDetailsFromQuery(detailsQuery); 
        }
        RuntimeVars.setDefaultCursor();
        return;
    }
    // Runs on mouse clicks on the tab pane. Index 0, the graph tab, hides save and delete; any
    // other tab shows them.
    void jTabbedPaneReport_mouseClicked(MouseEvent e) {
        if (jTabbedPaneReport.getSelectedIndex() == 0) {
            jButtonDelete.setVisible(false);
            jButtonSave.setVisible(false);
        } else {
            jButtonDelete.setVisible(true);
            jButtonSave.setVisible(true);
        }
    }
}
