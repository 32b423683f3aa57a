/*
 * Builds a Swing panel that lists the traffic learning records of the current sensor and lets the
 * user add, clone, edit, delete, start and stop them. A second tab shows a learning report. The
 * handlers that act on an existing record read the hidden ID in column 0 of the selected table row
 * and reload the full record from the database. They then change the database through the record
 * classes and DatabaseAccess, and most of them send a matching command plus a save command to the
 * sensor through CmdManager. LoadData rebuilds the grid from stored rows after each change, and
 * the public lid field and the embedded report panel tie the report tab to the row chosen in the
 * list.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.LearnedThrslds;
import com.belvibex.iips.db.Trafficlearnedgeneralinfo;
import com.belvibex.iips.db.Trafficlearnedservices;
import com.belvibex.iips.db.Trafficlearnedthrslds;
import com.belvibex.iips.db.Trafficlearneduri;
import com.belvibex.iips.db.Trafficlearningproperties;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.components.SwingWorker;
import com.belvibex.iips.util.CmdManager;
import com.belvibex.iips.util.LearningScheduler;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Most fields are layout pieces built at construction and wired together in jbInit; the ones that
 * affect behaviour are the table model, the report panel, lid and lrnObj.
 */
public class PanelLearning extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPaneLearning = new JTabbedPane();
    JPanel jPanelControls = new JPanel();
    CommandButton jButtonOk = new CommandButton();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Holds the seven columns added in jbInit: hidden ID, name, protocol, destination, port,
     * direction and status text. LoadData clears it and refills it.
     */
    GTableModel modelProperties = new GTableModel();
    /**
     * The selected row here drives the edit, clone, delete, start, stop and report actions, each
     * of which parses the value in column 0 as the learning ID.
     */
    FTable jTableLearning = new FTable(modelProperties);
    BorderLayout borderLayout117 = new BorderLayout();
    CommandButton jButtonLearningEdit = new CommandButton();
    BorderLayout borderLayout9 = new BorderLayout();
    CommandButton jButtonLearningClone = new CommandButton();
    JPanel jPanelLearningControl = new JPanel();
    CommandButton jButtonLearningAddNew = new CommandButton();
    JPanel jPanelLearningList = new JPanel();
    VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
    CommandButton jButtonLearningReport = new CommandButton();
    CommandButton jButtonLearningDelete = new CommandButton();
    CommandButton jButtonLearningStart = new CommandButton();
    JScrollPane jScrollPaneLearning = new JScrollPane();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanelProperties = new JPanel();
    JPanel jPanelLearningControlButtons = new JPanel();
    GTableModel modelReport = new GTableModel();
    BorderLayout borderLayout118 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    JPanel jPanelOutputControl = new JPanel();
    VerticalFlowLayout verticalFlowLayout6 = new VerticalFlowLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanelOutput = new JPanel();
    JPanel jPanelOutputControlButtons = new JPanel();
    CommandButton jButtonLearningStop = new CommandButton();
    /**
     * Shown on the report tab, which jTabbedPaneLearning_mouseClicked fills with the general view
     * plus one of the thresholds, services or URIs views.
     */
    public PanelLearningReport panelLearningReport = new PanelLearningReport();
    /**
     * Set only by the one-argument constructor; the handlers in this class reach the main window
     * through RuntimeVars.frameMain instead.
     */
    FrameMain main = null;
    /**
     * Learning ID of the row last single-clicked in the table or last opened on the report tab; 0
     * means no usable selection.
     */
    public int lid = 0;
    /**
     * Shared with the anonymous SwingWorker in jButtonLearningAddNew_actionPerformed_New, which
     * reads the record to send and insert from this field rather than from a local.
     */
    Trafficlearningproperties lrnObj = null;

    // Constructor
    public PanelLearning() {
        // Any exception thrown while building the layout is printed and the constructor still
        // returns, which can leave the panel partly built.
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public PanelLearning(FrameMain main) {
        // Same as the no-argument constructor, but the owning frame is stored first, so main is
        // set even if jbInit fails partway.
        try {
            this.main = main;
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // jbinit: initializing descriptions
    void jbInit() throws Exception {
        // Texts, tooltips, mnemonics and icon resource paths all come from
        // RuntimeVars.getNativeLangString keys. Each mnemonic is the first character of its
        // string, so an empty string throws StringIndexOutOfBoundsException and stops the rest of
        // the setup.
        this.setLayout(borderLayout1);
        this.jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_ToolTipText"));
        this.jButtonOk.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_Icon"))));
        this.jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_Mnemonic").charAt(0));
        this.jButtonOk.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonOk_Text"));
        this.jButtonOk.addActionListener(new PanelLearning_jButtonOk_actionAdapter(this));
        this.flowLayout1.setAlignment(FlowLayout.RIGHT);
        this.jPanelControls.setLayout(flowLayout1);
        this.jButtonLearningEdit.setToolTipText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningEdit_ToolTipText"));
        this.jButtonLearningEdit.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningEdit_Icon"))));
        this.jButtonLearningEdit.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningEdit_Mnemonic").charAt(0));
        this.jButtonLearningEdit.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningEdit_Text"));
        this.jButtonLearningEdit.addActionListener(new PanelLearning_jButtonLearningEdit_actionAdapter(this));
        this.jButtonLearningClone.setToolTipText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningClone_ToolTipText"));
        this.jButtonLearningClone.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningClone_Icon"))));
        this.jButtonLearningClone.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningClone_Mnemonic").charAt(0));
        this.jButtonLearningClone.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningClone_Text"));
        this.jButtonLearningClone.addActionListener(new PanelLearning_jButtonLearningClone_actionAdapter(this));
        this.jPanelLearningControl.setLayout(borderLayout9);
        this.jButtonLearningAddNew.setToolTipText(RuntimeVars.getNativeLangString("PanelLearning_jButtonLearningAddNew_ToolTipText"));
        this.jButtonLearningAddNew.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelLearning_jButtonLearningAddNew_Icon"))));
        this.jButtonLearningAddNew.setMnemonic(RuntimeVars.getNativeLangString("PanelLearning_jButtonLearningAddNew_Mnemonic").charAt(0));
        this.jButtonLearningAddNew.setText(RuntimeVars.getNativeLangString("PanelLearning_jButtonLearningAddNew_Text"));
        this.jButtonLearningAddNew.addActionListener(new PanelLearning_jButtonLearningAddNew_actionAdapter(this));
        this.jPanelLearningList.setLayout(borderLayout117);
        this.verticalFlowLayout5.setAlignment(FlowLayout.CENTER);
        jButtonLearningDelete.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningDelete_Text"));
        jButtonLearningDelete.addActionListener(new PanelLearning_jButtonLearningDelete_actionAdapter(this));
        jButtonLearningDelete.setSelected(false);
        jButtonLearningDelete.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningDelete_Mnemonic").charAt(0));
        jButtonLearningDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningDelete_Icon"))));
        jButtonLearningDelete.setToolTipText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningDelete_ToolTipText"));
        this.jButtonLearningStart.setToolTipText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStart_ToolTipText"));
        this.jButtonLearningStart.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStart_Mnemonic").charAt(0));
        this.jButtonLearningStart.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStart_Icon"))));
        // The stop button's icon is set here next to the start button's; its text, listener and
        // tooltip are set further down.
        this.jButtonLearningStop.setIcon(new ImageIcon(PanelSensor.class.getResource(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStop_Icon"))));
        this.jButtonLearningStart.setSelected(false);
        this.jButtonLearningStart.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStart_Text"));
        this.jButtonLearningStart.addActionListener(new PanelLearning_jButtonLearningStart_actionAdapter(this));
        this.jPanelProperties.setLayout(borderLayout6);
        // RuntimeVars.startHtmlTag is put in front of the tooltip text so Swing renders it as
        // HTML.
        this.jPanelProperties.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelLearning_jPanelProperties_ToolTipText"));
        this.jPanelLearningControlButtons.setLayout(verticalFlowLayout5);
        this.jPanelOutputControl.setLayout(borderLayout10);
        this.verticalFlowLayout6.setAlignment(FlowLayout.CENTER);
        this.jPanelOutput.setLayout(borderLayout7);
        this.jPanelOutputControlButtons.setLayout(verticalFlowLayout6);
        this.jTableLearning.setToolTipText(RuntimeVars.getNativeLangString("PanelLearning_jTableLearning_ToolTipText"));
        // Table clicks go to jTableLearning_mouseClicked. A double click opens the edit dialog and
        // a single click records lid.
        this.jTableLearning.addMouseListener(new PanelLearning_jTableLearning_mouseAdapter(this));
        this.jButtonLearningStop.setText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStop_Text"));
        this.jButtonLearningStop.addActionListener(new PanelLearning_jButtonLearningStop_actionAdapter(this));
        this.jButtonLearningStop.setSelected(false);
        this.jButtonLearningStop.setMnemonic(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStop_Mnemonic").charAt(0));
        this.jButtonLearningStop.setToolTipText(RuntimeVars.getNativeLangString("PanelTAProfile_jButtonLearningStop_ToolTipText"));
        this.addMouseListener(new PanelLearning_this_mouseAdapter(this));
        // Clicks on the tab strip go to jTabbedPaneLearning_mouseClicked, which loads the report
        // only when tab index 1 is selected.
        this.jTabbedPaneLearning.addMouseListener(new PanelLearning_jTabbedPaneLearning_mouseAdapter(this));
        this.add(jTabbedPaneLearning, BorderLayout.CENTER);
        // The properties tab is added first and so gets index 0. The report tab added below gets
        // index 1, and the tab handler relies on that index.
        jTabbedPaneLearning.add(jPanelProperties, RuntimeVars.getNativeLangString("PanelTAProfile_jTabbedPaneLearning_Properties"));
        jPanelProperties.add(jPanelLearningList, BorderLayout.CENTER);
        jPanelLearningList.add(jScrollPaneLearning, BorderLayout.CENTER);
        this.add(jPanelControls, BorderLayout.SOUTH);
        jPanelControls.add(jButtonOk, null);
        jPanelLearningControl.add(jPanelLearningControlButtons, BorderLayout.CENTER);
        jScrollPaneLearning.getViewport().add(jTableLearning, null);
        jPanelProperties.add(jPanelLearningControl, BorderLayout.EAST);
        jPanelLearningControlButtons.add(jButtonLearningAddNew, null);
        jPanelLearningControlButtons.add(jButtonLearningClone, null);
        jPanelLearningControlButtons.add(jButtonLearningDelete, null);
        jPanelLearningControlButtons.add(jButtonLearningStart, null);
        jPanelLearningControlButtons.add(jButtonLearningStop, null);
        jPanelLearningControlButtons.add(jButtonLearningReport, null);
        // Second tab, index 1: the report view with its side panel of output buttons.
        jTabbedPaneLearning.add(jPanelOutput, RuntimeVars.getNativeLangString("PanelTAProfile_jTabbedPaneLearning_Report"));
        jPanelOutput.add(panelLearningReport, BorderLayout.CENTER);
        jPanelOutput.add(jPanelOutputControl, BorderLayout.EAST);
        jPanelOutputControl.add(jPanelOutputControlButtons, BorderLayout.CENTER);

        // Column order must match the order of the row.add calls in LoadData. Column 0 must stay
        // the learning ID because the handlers read it by index.
        modelProperties.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProperties_ID"));
        modelProperties.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProperties_Name"));
        modelProperties.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProperties_Protocol"));
        modelProperties.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProperties_DIP"));
        modelProperties.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProperties_DP"));
        modelProperties.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProperties_Pktdir"));
        modelProperties.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProperties_Status"));
        modelProperties.addMouseListenerToHeaderInTable(jTableLearning);
        // Setting zero minimum and maximum widths on both the column model and the header's column
        // model hides the ID column while getValueAt can still read it.
        jTableLearning.getColumnModel().getColumn(0).setMaxWidth(0);
        jTableLearning.getColumnModel().getColumn(0).setMinWidth(0);
        jTableLearning.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
        jTableLearning.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
        // The report button and the OK button are built but hidden, so the report is reached only
        // through the report tab.
        jButtonLearningReport.setVisible(false);
        jButtonOk.setVisible(false);

    }

    // this will load the data from database by executing a query and show on JTable
    public void LoadData() {
        // Shows a busy cursor, empties the model with setRowCount(0), then adds one row for each
        // record returned for the current sensor's ID. A sensor with no records leaves the table
        // empty.
        RuntimeVars.setBusyCursor();
        Trafficlearningproperties tmpLearning = new Trafficlearningproperties();
        Vector allLearning;
        Vector row;
        Enumeration enumLearning;
        modelProperties.setRowCount(0);

        try {
            // Retrieving the traffic learning records of the current sensor
            allLearning = tmpLearning.retrieveBySensorID(RuntimeVars.sensorObj.getSensorid());
            
            // To retrieving all the current learning to show in Grid View
            enumLearning = allLearning.elements();
            while (enumLearning.hasMoreElements()) {
                row = new Vector();
                tmpLearning = (Trafficlearningproperties) enumLearning.nextElement();
                row.add(new Integer(tmpLearning.getLid()));
                row.add(tmpLearning.getLname());
                row.add(tmpLearning.getProtocol());
                // The destination is normalised for display. "external" or "$EXT_NET" in any
                // letter case shows as External, "internal" or "$INT_NET" shows as Internal, and
                // any other value, such as a literal address, is shown as stored.
                if (tmpLearning.getDestip().equalsIgnoreCase("external") || tmpLearning.getDestip().equalsIgnoreCase("$EXT_NET")) {
                    row.add("External");
                } else if (tmpLearning.getDestip().equalsIgnoreCase("internal") || tmpLearning.getDestip().equalsIgnoreCase("$INT_NET")) {
                    row.add("Internal");
                } else {
                    row.add(tmpLearning.getDestip());
                }
                row.add(tmpLearning.getDestport());
                // The stored numeric packet direction is turned into display text by RuntimeVars.
                row.add(RuntimeVars.getPacketDirectionFromID(tmpLearning.getPktdir()));
                // Status codes map as 0 Not Started, 1 Started, 2 Abruptly Ended, 3 Stopped and -1
                // Finished. Any other value, for example 5, also shows as Not Started.
                if (tmpLearning.getStarted() == 0) {
                    row.add("Not Started");
                } else if (tmpLearning.getStarted() == 1) {
                    row.add("Started");
                } else if (tmpLearning.getStarted() == 2) {
                    row.add("Abruptly Ended");
                } else if (tmpLearning.getStarted() == 3) {
                    row.add("Stopped");
                } else if (tmpLearning.getStarted() == -1) {
                    row.add("Finished");
                } else {
                    row.add("Not Started");
                }
                modelProperties.addRow(row);
            }
        } catch (SQLException ex) {
            // On an SQL error the rows added so far stay in the table, the stack trace is printed,
            // and the cursor is reset.
            ex.printStackTrace();
            RuntimeVars.setDefaultCursor();
        }
        RuntimeVars.setDefaultCursor();
    }

    void jButtonOutputEdit_actionPerformed(ActionEvent e) {
    }

    //Add new traffic learning button clicked event
    void jButtonLearningAddNew_actionPerformed(ActionEvent e) {        
        // Check connection with sensor
        if (!RuntimeVars.configSocket.CheckConnection()) {
            return;
        }

        // Add learning dialog will open
        DialogAddEditLearning tmpLrnObj = new DialogAddEditLearning(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddLearning"), true, null);
        // The dialog is modal, so setVisible(true) blocks until it closes. Its lrnObj is null when
        // the user cancels, and then only the reload below runs.
        tmpLrnObj.setVisible(true);
        
        //  Insert the new traffic learning record into database, send learning record to sensor and send save command to sensor
        if (tmpLrnObj.lrnObj != null) {
            // Inside this try block the database insert comes before the socket commands. An
            // SQLException from the LID query or from the insert skips both the record send and
            // the save, and only its error code is logged.
            try {
                // Set sensor ID and new learning ID into traffic learning object
                tmpLrnObj.lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
                String query = "";
                DatabaseAccess dbAccess = new DatabaseAccess();
                if (dbAccess.connect()) {
                    // The new LID is the first column of the query's first row plus one; for
                    // example 41 gives 42. If connect() fails, the LID is left as the dialog set
                    // it.
                    query = DatabaseQueryBuilder.queryForMaxLearnID();
                    ResultSet r = dbAccess.executeQuery(query);
                    r.next();
                    GlobalOptions.GlobalLog.info("Max LID is : " + r.getInt(1) + 1);
                    tmpLrnObj.lrnObj.setLid(r.getInt(1) + 1);
                    r.close();
                    query = "";
                    dbAccess.disconnect();
                }
                //  Geting the data from object into data base
                tmpLrnObj.lrnObj.insert();

                // Send Add new learning to Sensor through Socket
                CmdManager.sendLearningRecord(tmpLrnObj.lrnObj);

                // Send save command to Sensor through Socket
                CmdManager.sendSave();

                // Audit logging has its own try block, so a logging failure is only logged and
                // does not affect the record already inserted and sent.
                try {
                    String des = "New Learning record is added with name " + tmpLrnObj.lrnObj.getLname();
                    RuntimeVars.auditLogs.addNewConfigurationActivity("Add - New Learning Record Inserted", RuntimeVars.loginName, des);
                } catch (Exception ex) {
                    GlobalOptions.GlobalLog.severe("" + "Error While Inserting Configuration Activities" + ex.getMessage());
                }

            } catch (java.sql.SQLException ex) {
                GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getErrorCode());
            }
        }
        // The reload runs after a successful add, after a cancelled dialog, and after an SQL
        // error.
        LoadData();
    }

    /**
     * Variant of the add handler that runs the sensor round trip inside a SwingWorker while an
     * indeterminate progress dialog is shown. It sends the record to the sensor before inserting
     * it, so a sensor timeout leaves the database unchanged.
     */
    void jButtonLearningAddNew_actionPerformed_New(ActionEvent e) {
        // Check connection with sensor
        if (!RuntimeVars.configSocket.CheckConnection()) {
            return;
        }

        // Add learning dialog will open
        DialogAddEditLearning tmpLrnObj = new DialogAddEditLearning(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DiaglogAddEditLearning_AddLearning"), true, null);
        tmpLrnObj.setVisible(true);
        
        //  Insert the new traffic learning record into database, send learning record to sensor and send save command to sensor
        if (tmpLrnObj.lrnObj != null) {
            try {

                // Set sensor ID and new learning ID into traffic learning object
                tmpLrnObj.lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
                String query = "";
                DatabaseAccess dbAccess = new DatabaseAccess();
                // Same LID derivation as the add handler: the query's first column plus one.
                if (dbAccess.connect()) {
                    query = DatabaseQueryBuilder.queryForMaxLearnID();
                    ResultSet r = dbAccess.executeQuery(query);
                    r.next();
                    GlobalOptions.GlobalLog.info("Max LID is : " + r.getInt(1) + 1);
                    tmpLrnObj.lrnObj.setLid(r.getInt(1) + 1);
                    r.close();
                    query = "";
                    dbAccess.disconnect();
                }
                // Copied to the panel field because the worker's construct() reads lrnObj from the
                // panel.
                lrnObj = tmpLrnObj.lrnObj;
                SwingWorker workerStartLearn = new SwingWorker() {

                    // Sending new learning object to sensor through socket and receiving results 
                    public Object construct() {
                        // The progress dialog is stored in RuntimeVars.pb, replacing any earlier
                        // one. It is hidden on both the timeout path and the success path.
                        RuntimeVars.pb = new DialogProgressBar(RuntimeVars.frameMain, "", false, false, false);
                        RuntimeVars.pb.setMessages(RuntimeVars.productName + " - " + "Sending request to Sensor",
                                "Please wait... while sending add learning request to Sensor");
                        RuntimeVars.pb.setSize(450, 100);
                        RuntimeVars.pb.jProgressBar1.setIndeterminate(true);

                        RuntimeVars.pb.setVisible(true);
                        // A false result from sendLearningRecord is treated as a timeout. The user
                        // is told, the table is reloaded, a failed-add audit entry is written, and
                        // construct() returns before any database insert or save command.
                        if (!CmdManager.sendLearningRecord(lrnObj)) {
                            RuntimeVars.pb.setVisible(false);
                            DialogOk ok = new DialogOk(RuntimeVars.frameMain, "Response timed out...",
                                    "Add learning response timed out. Unable to serve the request. Try again after few seconds.", true);
                            ok.setVisible(true);
                            LoadData();
                            RuntimeVars.setDefaultCursor();
                            try {
                                String des = "Failed! Add Learning record with name " + lrnObj.getLname();
                                RuntimeVars.auditLogs.addNewConfigurationActivity("Failed! Add Learning Record", RuntimeVars.loginName, des);
                            } catch (Exception ex) {
                                GlobalOptions.GlobalLog.severe("" + "Error While Inserting Configuration Activities" + ex.getMessage());
                            }
                            return null;
                        }


                        //  Geting the data from object into database
                        try {
                            // An SQLException from the insert is caught and dropped, so the
                            // reload, the save command and the success audit entry still run.
                            lrnObj.insert();
                        } catch (SQLException e) {
                        }
                        // The reload comes before the save command and before the progress dialog
                        // is hidden.
                        LoadData();
                        CmdManager.sendSave();
                        RuntimeVars.pb.setVisible(false);
                        try {
                            String des = "New Learning record added with name " + lrnObj.getLname();
                            RuntimeVars.auditLogs.addNewConfigurationActivity("New Learning Record Inserted", RuntimeVars.loginName, des);
                        } catch (Exception ex) {
                            GlobalOptions.GlobalLog.severe("" + "Error While Inserting Configuration Activities" + ex.getMessage());
                        }
                        return null;
                    }
                };

                // The reload at the end of this method follows start(). The worker also reloads
                // after its own insert.
                workerStartLearn.start();

            } catch (java.sql.SQLException ex) {
                GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getErrorCode());
            }
        }
        LoadData();
    }

    // Edit learning button clicked function
    void jButtonLearningEdit_actionPerformed(ActionEvent e) {

        // Acts only when exactly one row is selected; otherwise a select-a-row message is shown.
        // The record is reloaded from the database by its hidden ID, not built from table cells,
        // so the dialog gets every stored field.
        try {
            if (jTableLearning.getSelectedRowCount() == 1) {
                Trafficlearningproperties taObj = new Trafficlearningproperties();
                // retrieveAllLikeKey returns a Vector and elementAt(0) takes its first match. An
                // empty result makes elementAt(0) throw ArrayIndexOutOfBoundsException.
                taObj = (Trafficlearningproperties) taObj.retrieveAllLikeKey(Integer.parseInt(jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0).toString())).elementAt(0);

                // Open edit learning dialog
                DialogAddEditLearning dialogTL = new DialogAddEditLearning(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Edit_Learning"), true, taObj);
                dialogTL.setVisible(true);
                updateUI();

                // Updating learning record and learning table
                if (dialogTL.lrnObj != null) {
                    // Only the database row is updated here, with the sensor ID set to the current
                    // sensor. Unlike add, clone and delete, this path sends no sensor command and
                    // makes no connection check.
                    dialogTL.lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
                    dialogTL.lrnObj.updateByKey();

                    try {
                        String des = "One Learning record is modified which has name " + dialogTL.lrnObj.getLname();
                        RuntimeVars.auditLogs.addNewConfigurationActivity("Modify - One Learning Record Modified", RuntimeVars.loginName, des);

                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("" + "Error While Inserting Configuration Activities" + ex.getMessage());
                    }
                }
                // Reloads whether the dialog was confirmed or cancelled, so the grid shows the
                // stored state.
                LoadData();
            } else {
                DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true);
                ok.setVisible(true);
            }
        } catch (java.sql.SQLException ex) {
            GlobalOptions.GlobalLog.severe("" + "Error Updating Traffic Learning" + " - " + "SQL exception:" + ex.getMessage());
        }

    }

    // Clone learning button clicked function
    void jButtonLearningClone_actionPerformed(ActionEvent e) {
        // Needs exactly one selected row and a live sensor connection. The selected record is
        // loaded, renamed, and offered in the add dialog as a template the user can change before
        // saving.
        try {
            if (jTableLearning.getSelectedRowCount() == 1) {
                // Check connection between sensor and console
                if (!RuntimeVars.configSocket.CheckConnection()) {
                    return;
                }

                // Cloning a new learning record and open add traffic learning dialog
                Trafficlearningproperties taObj = new Trafficlearningproperties();
                taObj = (Trafficlearningproperties) taObj.retrieveAllLikeKey(Integer.parseInt(jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0).toString())).elementAt(0);

                // Appending -1 to cloning learning name
                taObj.setLname(taObj.getLname() + "-1");
                DialogAddEditLearning addLearning = new DialogAddEditLearning(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Clone_Learning"), true, taObj);
                addLearning.setVisible(true);

                // Insert the learning record into database and response commands to sensor
                if (addLearning.lrnObj != null) {
                    DatabaseAccess dbAccess = new DatabaseAccess();
                    if (dbAccess.connect()) {
                        // The clone gets the next LID (query result plus one) in place of the
                        // source record's LID.
                        String query = DatabaseQueryBuilder.queryForMaxLearnID();
                        ResultSet r = dbAccess.executeQuery(query);
                        r.next();
                        GlobalOptions.GlobalLog.info("Max LID is : " + r.getInt(1) + 1);
                        addLearning.lrnObj.setLid(r.getInt(1) + 1);
                        r.close();
                        query = "";
                        dbAccess.disconnect();
                    }
                    // Status and times are cleared so the clone shows as Not Started whatever the
                    // source record's status was.
                    addLearning.lrnObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
                    addLearning.lrnObj.setStarted(0);
                    addLearning.lrnObj.setStarttime(null);
                    addLearning.lrnObj.setEndtime(null);
                    // The insert comes before the sensor commands. An SQLException here skips the
                    // send and the save, and a fixed message is logged.
                    addLearning.lrnObj.insert();
                    CmdManager.sendLearningRecord(addLearning.lrnObj);
                    CmdManager.sendSave();
                }
                LoadData();
            } else {
                DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Select_single_row"), RuntimeVars.getNativeLangString("Select_single_row_Text"), true);
                ok.setVisible(true);
            }
        } catch (java.sql.SQLException ex) {
            GlobalOptions.GlobalLog.severe("Error while cloning learning record");
        }
    }

    // Function for deleting traffic learning record from main view
    void jButtonLearningDelete_actionPerformed(ActionEvent e) {
        // Needs one selected row and a live connection. A learning whose status is 1 (running) is
        // refused with an error dialog, and the user must answer YES in the confirmation box
        // before anything is deleted.
        if (jTableLearning.getSelectedRowCount() == 1) {
            
            // Check connection between console and sensor
            if (!RuntimeVars.configSocket.CheckConnection()) {
                return;
            }
            try {
            	// Retrieving learning record from traffic learning table using specific LID
                Trafficlearningproperties taObj = new Trafficlearningproperties();
                taObj = (Trafficlearningproperties) taObj.retrieveAllLikeKey(Integer.parseInt(jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0).toString())).elementAt(0);
                if (taObj != null && taObj.getStarted() == 1) {
                    DialogOk error = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_delete_error_title"), RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("Learning_is_started_message") + RuntimeVars.endHtmlTag, true);
                    error.setVisible(true);
                    return;
                }
                DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Delete_Confirmation_title"), RuntimeVars.getNativeLangString("Learning_Delete_Confirmation_message"), 771);
                confirmation.setVisible(true);
                // Any answer other than YES returns without deleting anything.
                if (!confirmation.getButtonAction().equals("YES")) {
                    return;
                }

                // Deleting the learned data and the traffic learning record, then send delete command to sensor
                Trafficlearnedgeneralinfo taGenInfo = new Trafficlearnedgeneralinfo();
                // Learned data for this LID is removed first: general info, the two threshold
                // tables, services and URIs. After that the properties row itself is deleted, the
                // delete command goes to the sensor, and a save follows.
                taGenInfo.deleteByKey(taObj.getLid());

                Trafficlearnedthrslds taLrndThrs = new Trafficlearnedthrslds();
                taLrndThrs.deleteByLearnID(taObj.getLid());

                LearnedThrslds lrndThrs = new LearnedThrslds();
                lrndThrs.deleteByLearnID(taObj.getLid());

                Trafficlearnedservices taLrndServices = new Trafficlearnedservices();
                taLrndServices.deleteByLearnID(taObj.getLid());

                Trafficlearneduri taLrndUri = new Trafficlearneduri();
                taLrndUri.deleteByLearnID(taObj.getLid());

                // If any delete above throws, the remaining deletes, the sensor command and the
                // save are skipped and the error is logged. The table is still reloaded below.
                taObj.deleteByKey(taObj.getLid());
                CmdManager.sendDeleteLearningRecord(taObj.getLid());
                
                // Send save command to sensor
                CmdManager.sendSave();
                
                // Inserting configuration activities to audit log table
                try {
                    String des = "One Learning record is deleted with name " + taObj.getLname();
                    RuntimeVars.auditLogs.addNewConfigurationActivity("Delete - One Learning Record Deleted", RuntimeVars.loginName, des);
                } catch (Exception ex) {
                    GlobalOptions.GlobalLog.severe("" + "Error While Inserting Configuration Activities" + ex.getMessage());
                }
            } catch (SQLException ex) {
                GlobalOptions.GlobalLog.severe("Error deleting learning record, error is:" + ex.getMessage());
            }
            LoadData();
        } else {

            DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Select_row"), RuntimeVars.getNativeLangString("Learning_Select_to_delete"), true);
            ok.setVisible(true);
        }
    }

    // Start learning button clicked
    void jButtonLearningStart_actionPerformed(ActionEvent e) {
        // Needs one selected row and a live connection. The start command is sent to the sensor
        // first, and only then is the database changed by an update query built from the record's
        // unit, duration and LID.
        try {
            if (jTableLearning.getSelectedRowCount() == 1) {
                // Retrieving learning record from traffic learning table using specific LID
                Trafficlearningproperties taObj = new Trafficlearningproperties();
                taObj = (Trafficlearningproperties) taObj.retrieveAllLikeKey(Integer.parseInt(jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0).toString())).elementAt(0);
                // Check connection between console and sensor
                if (!RuntimeVars.configSocket.CheckConnection()) {
                    return;
                }

                // Send start learning command to sensor and update learning status into database
                CmdManager.sendStartLearning(taObj.getLid());
                DatabaseAccess dbAccess = new DatabaseAccess();
                if (dbAccess.connect()) {
                    // The unit is trimmed before it goes into the query. Duration and LID are
                    // passed as strings by concatenating them with an empty string.
                    String query = DatabaseQueryBuilder.queryForPanelLearningJButtonLearningStart_actionPerformed(taObj.getLunit().trim(), taObj.getLduration() + "", taObj.getLid() + "");
                    dbAccess.doUpdateQuery(query);

                    // Start and end times are read back from the database after the update, so the
                    // snapshot below uses the values that query stored. If a read returns no row,
                    // the record keeps its earlier time.
                    Date dateTmp, dateTmp1;
                    dateTmp = null;
                    dateTmp1 = null;

                    // Retrieving learning start time from database using SQL 
                    ResultSet r1 = dbAccess.executeQuery("select StartTime from TrafficLearningProperties where LID=" + taObj.getLid());
                    if (r1.next()) {
                        taObj.setStarttime(r1.getTimestamp("StartTime"));
                        GlobalOptions.GlobalLog.info("***Start Time is:" + taObj.getStarttime());
                    }

                    // Retrieving learning end time using SQL
                    r1 = dbAccess.executeQuery("select EndTime from TrafficLearningProperties where LID=" + taObj.getLid());
                    if (r1.next()) {
                        taObj.setEndtime(r1.getTimestamp("EndTime"));
                        GlobalOptions.GlobalLog.info("***End Time is:" + taObj.getEndtime());
                    }
                    // Results of any earlier run of this learning are cleared, so restarting a
                    // stopped or finished learning begins with empty learned data.
                    Trafficlearnedgeneralinfo taGenInfo = new Trafficlearnedgeneralinfo();
                    taGenInfo.deleteByKey(taObj.getLid());

                    Trafficlearnedthrslds taLrndThrs = new Trafficlearnedthrslds();
                    taLrndThrs.deleteByLearnID(taObj.getLid());

                    LearnedThrslds lrndThrs = new LearnedThrslds();
                    lrndThrs.deleteByLearnID(taObj.getLid());

                    Trafficlearnedservices taLrndServices = new Trafficlearnedservices();
                    taLrndServices.deleteByLearnID(taObj.getLid());

                    Trafficlearneduri taLrndUri = new Trafficlearneduri();
                    taLrndUri.deleteByLearnID(taObj.getLid());

                    // A new general-info row is built by copying the learning's settings and the
                    // new start and end times. This gives the report a record of the parameters
                    // this run learns with.
                    taGenInfo.setLid(taObj.getLid());
                    taGenInfo.setSensorid(taObj.getSensorid());
                    taGenInfo.setLname(taObj.getLname());
                    taGenInfo.setSourceip(taObj.getSourceip());
                    taGenInfo.setSourceport(taObj.getSourceport());
                    taGenInfo.setDestip(taObj.getDestip());
                    taGenInfo.setDestport(taObj.getDestport());
                    taGenInfo.setProtocol(taObj.getProtocol());
                    taGenInfo.setSnet(taObj.getSnet());
                    taGenInfo.setLduration(taObj.getLduration());
                    taGenInfo.setLunit(taObj.getLunit());
                    taGenInfo.setPktdir(taObj.getPktdir());
                    taGenInfo.setLrnservice(taObj.getLrnservice());
                    taGenInfo.setLrnuri(taObj.getLrnuri());
                    taGenInfo.setStarttime(taObj.getStarttime());
                    taGenInfo.setEndtime(taObj.getEndtime());
                    taGenInfo.insert();

                    dbAccess.disconnect();
                }
                // The reload shows the status that the update query wrote.
                LoadData();
            } else {
                DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Select_row"), RuntimeVars.getNativeLangString("Learning_Select_to_start"), true);
                ok.setVisible(true);
            }
        } catch (java.sql.SQLException ex) {
            GlobalOptions.GlobalLog.severe("" + "Error Updating Traffic Learning" + " - " + "SQL exception:" + ex.getMessage());
            ex.printStackTrace();
        }

    }

    // jButtonOk action performed
    void jButtonOk_actionPerformed(ActionEvent e) {
        // Closes this view by removing the panel from the main frame's panes.
        RuntimeVars.frameMain.removePane(this);
    }

    // Learning table mouse clicked: double click edits, single click remembers the learning ID
    void jTableLearning_mouseClicked(java.awt.event.MouseEvent e) {
        // A double click reuses the edit handler with a null event; any other click count only
        // stores the selected row's ID in lid.
        if (e.getClickCount() == 2) {
            jButtonLearningEdit_actionPerformed(null);
        } else {
            // If no row is selected or the cell cannot be parsed, the exception is caught and lid
            // is set to 0.
            try {
                lid = Integer.parseInt(jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0).toString());
            } catch (Exception exe) {
                lid = 0; // No learning ID found
            }
        }
    }

    // Stop learning button action performed
    void jButtonLearningStop_actionPerformed(ActionEvent e) {
        // Steps in order: mark the row Stopped (status 3) in the database, send the stop command,
        // then cancel the scheduled task for this LID in LearningScheduler. No connection check is
        // made, and an SQLException from the update skips both the command and the cancel.
        try {
            if (jTableLearning.getSelectedRowCount() == 1) {
                // Retrieving learning record from traffic learning table using specific LID
                Trafficlearningproperties taObj = new Trafficlearningproperties();
                taObj = (Trafficlearningproperties) taObj.retrieveAllLikeKey(Integer.parseInt(jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0).toString())).elementAt(0);

               // Setting the learning status to stopped and updating existing learning status to database
                taObj.setStarted(3);
                taObj.updateByKey();

                // Send stop learning command to sensor
                CmdManager.sendStopLearning(taObj.getLid());
                LearningScheduler.stopLearningTask(taObj.getLid());
                
                // Reload the learning table
                LoadData();
            } else {
                DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Select_row"), RuntimeVars.getNativeLangString("Learning_Select_to_stop"), true);
                ok.setVisible(true);
            }
        } catch (java.sql.SQLException ex) {
            GlobalOptions.GlobalLog.severe("" + "Error while stoping learning" + " - " + "SQL exception:" + ex.getMessage());
        }

    }

    /**
     * Clicks on the panel background are routed here by the listener added in jbInit and have no
     * effect.
     */
    void this_mouseClicked(java.awt.event.MouseEvent e) {
    }

    // View report mouse clicked event
    public void jTabbedPaneLearning_mouseClicked(MouseEvent e) {
        // Runs on every click on the tab strip but does work only when the report tab (index 1) is
        // selected. With no single selected row, it switches back to tab 0 and asks for a
        // selection.
        RuntimeVars.setBusyCursor();
        Trafficlearningproperties taObj;
        if (jTabbedPaneLearning.getSelectedIndex() == 1) {
            if (jTableLearning.getSelectedRowCount() == 1) {
                taObj = new Trafficlearningproperties();
                // If the lookup fails, its exception is dropped and the status checks below see
                // the freshly constructed record instead.
                try {
                	// Retrieving learning record from traffic learning table using specific LID
                    taObj = (Trafficlearningproperties) taObj.retrieveAllLikeKey(Integer.parseInt(jTableLearning.getValueAt(jTableLearning.getSelectedRow(), 0).toString())).elementAt(0);
                    GlobalOptions.GlobalLog.info("Selected learning name: " + taObj.getLname() + "   ...........lid is :" + taObj.getLid());
                } catch (NumberFormatException | SQLException e1) {
                }

                // If the learning is not started, then dialog will open saying not started message
                if (taObj.getStarted() == 0) {
                    // A learning that never started (0) or ended abruptly (2) has nothing to
                    // report. The view is put back on tab 0 and the cursor is reset before
                    // returning.
                    jTabbedPaneLearning.setSelectedIndex(0);
                    DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_not_started"), RuntimeVars.getNativeLangString("Learning_start_to_get_report"), true);
                    ok.setVisible(true);
                    RuntimeVars.setDefaultCursor();
                    return;
                }

                // If the learning is abruptly ended , then it will open a dialog with abruptly ended message
                if (taObj.getStarted() == 2) {
                    jTabbedPaneLearning.setSelectedIndex(0);
                    DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_abruptly_ended"), RuntimeVars.getNativeLangString("Learning_abruptly_ended_start_again"), true);
                    ok.setVisible(true);
                    RuntimeVars.setDefaultCursor();
                    return;
                }

                // If the traffic learning is stopped, then dialog will open showing message that current learning is stopped
                if (taObj.getStarted() == 3) {
                    // A stopped learning (3) only gets a notice, and its report still loads below,
                    // unlike statuses 0 and 2.
                    DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_is_stopped_title"), RuntimeVars.getNativeLangString("Learning_is_stopped_message"), true);
                    ok.setVisible(true);
                }

                // Opening learning reports for general, services, URI and thresholds
                lid = taObj.getLid();
                // lid is set to this record's ID just before the general view loads, then one
                // detail view is chosen.
                panelLearningReport.loadDataForGeneral();

                // Detail view choice: thresholds when both flags are -1, services when lrnservice
                // is 1, URIs otherwise. For example, lrnservice 0 with lrnuri 1 loads URIs, and so
                // does lrnservice -1 with lrnuri 0.
                if (taObj.getLrnservice() == -1 && taObj.getLrnuri() == -1) {
                    panelLearningReport.loadDataForThresholds();
                } else if (taObj.getLrnservice() == 1) // Services 
                {
                    panelLearningReport.loadDataForServices();
                } else // URIs
                {
                    panelLearningReport.loadDataForURIs();
                }
            } else {
                jTabbedPaneLearning.setSelectedIndex(0);
                DialogOk ok = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Learning_Select_row"), RuntimeVars.getNativeLangString("Learning_Select_to_view_report"), true);
                ok.setVisible(true);
            }
        }
        // The cursor reset also covers clicks that leave tab 0 selected, which do nothing else.
        RuntimeVars.setDefaultCursor();
    }

    void jButtonLearningReport_actionPerformed(ActionEvent e) {
    }
}
