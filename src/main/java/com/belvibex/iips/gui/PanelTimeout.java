/*
 * Lets the user view and edit the default service timeouts stored per sensor, and manage a list of
 * custom timeout records. LoadData reads the default timeouts into text fields, remembers the
 * loaded values, and rebuilds both the table model and the id-to-Timeout map that the edit and
 * delete handlers use to find the selected record. Add, edit and delete write through the Timeout
 * record and then call LoadData again, so the table always reflects the database after each
 * change. Apply and Ok compare the fields with the remembered values, validate them with
 * checkFields, and write them back with updateBySensorID. The defaults handler rebuilds the
 * portmap table and recomputes rule categories on a background thread.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DefaultTimeouts;
import com.belvibex.iips.db.Portmap;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.Timeout;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.CategoryFinder;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>Description: Panel to edit the default and custom service timeouts.</p>
 */

public class PanelTimeout extends JPanel {
  /**
   * Owner frame passed to the add/edit dialogs; the other dialogs use RuntimeVars.frameMain
   * instead.
   */
  FrameMain main = null;
  BorderLayout borderLayout1 = new BorderLayout();

  JPanel jPanelMain = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanelContent = new JPanel();
  JPanel jPanelBottom = new JPanel();
  Border border2;
  CommandButton jButtonAddNew = new CommandButton();
  CommandButton jButtonEdit = new CommandButton();
  CommandButton jButtonDelete = new CommandButton();
  BorderLayout borderLayout3 = new BorderLayout();
  CommandButton jButtonOk = new CommandButton();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Rows are rebuilt from scratch by LoadData in this column order: id, enabled text, name, value,
   * protocol, port.
   */
  GTableModel model = new GTableModel();
  JScrollPane jScrollPane1 = new JScrollPane();
  /**
   * Column 0 holds the timeout id as an Integer; jbInit shrinks it to zero width, so it stays
   * readable through getValueAt but is not visible.
   */
  FTable jTableList = new FTable(model);
  /**
   * Maps each Integer timeout id to the Timeout object read in the last LoadData; edit and delete
   * look up the selected row's column 0 value here, which matches because both keys are Integer
   * and compare by value.
   */
  Hashtable timeoutList = new Hashtable();
  FlowLayout flowLayout2 = new FlowLayout();
  CommandButton jButtonDefaults = new CommandButton();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JTextField jTextFieldGeneral = new JTextField();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel2 = new JLabel();
  JTextField jTextFieldTCP = new JTextField();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField jTextFieldUDP = new JTextField();
  JTextField jTextFieldICMP = new JTextField();
  JTextField jTextFieldTcpReset = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField jTextFieldTcpPreConnEstb = new JTextField();
  JLabel jLabel5 = new JLabel();
  Border border3;
  TitledBorder titledBorder2;
  CommandButton jButtonApply = new CommandButton();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  // Values shown when the data was loaded, used to detect changes
  String TCPWhenLoaded = "";
  String UDPonLoad = "";
  String ICMPonLoad = "";
  String TcpPreConnEstbonLoad = "";
  String TCPResetonLoad = "";

  /**
   * Exceptions from jbInit are only printed, so a failure there still returns a partly built
   * panel.
   */
  public PanelTimeout(FrameMain main) {
    this.main = main;
    try {
      jbInit();
      // Runs after jbInit, so it turns the vertical lines back on that jbInit switched off with
      // setShowVerticalLines(false).
      jTableList.setShowGrid(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the component tree, sets localized texts, icons and mnemonics looked up by key, wires
   * the adapters to the handlers, and defines the table columns; button mnemonics use the first
   * character of the looked-up string.
   */
  void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    // Frames the upper defaults panel (jPanel2); titledBorder2 below frames the custom timeout
    // list.
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(
        SystemColor.controlText, 1),
                                     RuntimeVars.getNativeLangString(
        "Default_Services_Timeout"));
    border2 = BorderFactory.
        createCompoundBorder(BorderFactory.createLineBorder(SystemColor.
        controlText, 1), BorderFactory.createEmptyBorder(12, 12, 0, 12));

    border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(
        SystemColor.controlText, 1),
                                     RuntimeVars.getNativeLangString(
        "Custom_Services_Timeout"));
    // The panel holds only jPanelMain, which stacks the defaults block north, the custom list
    // centre and the Apply/Ok bar south.
    this.setLayout(borderLayout1);
    jPanelMain.setLayout(borderLayout2);
    jPanel1.setMaximumSize(new Dimension(32767, 32));
    jPanel1.setMinimumSize(new Dimension(10, 32));
    jPanel1.setPreferredSize(new Dimension(10, 32));
    jPanel1.setLayout(flowLayout1);
    jPanelContent.setLayout(borderLayout3);
    jPanelBottom.setMaximumSize(new Dimension(120, 32));
    jPanelBottom.setMinimumSize(new Dimension(120, 32));
    jPanelBottom.setPreferredSize(new Dimension(120, 32));
    jPanelBottom.setLayout(flowLayout2);
    jButtonAddNew.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonAddNew_ToolTipText2"));
    jButtonAddNew.setIcon(new ImageIcon(PanelTimeout.class.
                                        getResource(RuntimeVars.
        getNativeLangString("images_filenew_png"))));
    jButtonAddNew.setMnemonic(RuntimeVars.getNativeLangString(
        "single_char_30").charAt(0));
    jButtonAddNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
    jButtonAddNew.addActionListener(new
                                    PanelTimeout_jButtonAddNew_actionAdapter(this));
    jButtonEdit.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonEdit_ToolTipText2"));
    jButtonEdit.setIcon(new ImageIcon(PanelTimeout.class.
                                      getResource(RuntimeVars.
        getNativeLangString("images_edit_png"))));
    jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("single_char_37").
                            charAt(0));
    jButtonEdit.setText(RuntimeVars.getNativeLangString("jButtonEdit_Text1"));
    jButtonEdit.addActionListener(new PanelTimeout_jButtonEdit_actionAdapter(this));
    jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonDelete_ToolTipText5"));
    jButtonDelete.setIcon(new ImageIcon(PanelTimeout.class.
                                        getResource(RuntimeVars.
        getNativeLangString("images_delete_png"))));
    jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").
                              charAt(0));
    jButtonDelete.setSelected(false);
    jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
    jButtonDelete.addActionListener(new
                                    PanelTimeout_jButtonDelete_actionAdapter(this));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonCancel_ToolTipText1"));
    jButtonOk.setIcon(new ImageIcon(PanelTimeout.class.
                                    getResource(RuntimeVars.getNativeLangString(
        "jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").
                          charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelTimeout_jButtonOk_actionAdapter(this));
    jTableList.setRequestFocusEnabled(true);
    jTableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    jTableList.setGridColor(Color.lightGray);
    jTableList.setRowMargin(1);
    jTableList.setShowVerticalLines(false);
    jTableList.setModel(model);
    jTableList.setRowHeight(25);
    jTableList.addKeyListener(new PanelTimeout_jTableList_keyAdapter(this));
    jTableList.addMouseListener(new PanelTimeout_jTableList_mouseAdapter(this));
    jButtonDefaults.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonDefaults_ToolTipText1"));
    jButtonDefaults.setText(RuntimeVars.getNativeLangString("jButtonDefaults_Text"));
    jButtonDefaults.setIcon(new ImageIcon(PanelTimeout.class.
                                          getResource(RuntimeVars.
        getNativeLangString("jButtonDefaults_Icon"))));
    jButtonDefaults.setMnemonic(RuntimeVars.getNativeLangString(
        "single_char_33").charAt(0));
    jButtonDefaults.addActionListener(new
                                      PanelTimeout_jButtonDefaults_actionAdapter(this));
    // Right-aligns the add/edit/delete/defaults buttons under the list.
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    jPanelMain.setBorder(null);
    jPanelContent.setBorder(titledBorder2);
    jPanelContent.setPreferredSize(new Dimension(458, 240));
    // XYLayout places children at fixed pixel positions given by each XYConstraints (x, y, width,
    // height).
    jPanel2.setLayout(xYLayout1);
    jPanel2.setPreferredSize(new Dimension(10, 218));
    jPanel2.setMinimumSize(new Dimension(10, 150));
    jPanel2.setBorder(titledBorder1);
    jPanel2.setMaximumSize(new Dimension(32767, 150));
    jLabel1.setText(RuntimeVars.getNativeLangString("Services_General_Timeout"));
    jTextFieldGeneral.setText("");
    // The scroll pane's viewport hosts jTableList further down.
    jScrollPane1.setPreferredSize(new Dimension(454, 125));
    jLabel2.setText(RuntimeVars.getNativeLangString("Services_TCP_Timeout"));
    jTextFieldTCP.setText("");
    jLabel4.setText(RuntimeVars.getNativeLangString("Services_ICMP_Timeout"));
    jLabel3.setText(RuntimeVars.getNativeLangString("Services_UDP_Timeout"));
    jTextFieldUDP.setText("");
    jTextFieldICMP.setText("");
    jTextFieldTcpReset.setText("");
    jLabel6.setText(RuntimeVars.getNativeLangString("Services_TCP_Reset_Timeout"));
    jTextFieldTcpPreConnEstb.setText("");
    jLabel5.setText(RuntimeVars.getNativeLangString(
        "Services_TCP_PreConn_Estd_Timeout"));
    // Leaves 10 pixels between the three stacked regions of jPanelMain.
    borderLayout2.setVgap(10);
    jButtonApply.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonApply_ToolTipText3") + RuntimeVars.getNativeLangString("sensor"));
    jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonApply.setIcon(new ImageIcon(PanelRules.class.
                                       getResource(RuntimeVars.getNativeLangString(
        "jButtonApply_Icon"))));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").
                             charAt(0));
    jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
    jLabel7.setText(RuntimeVars.getNativeLangString("Services_General_Timeout_Note"));
    jLabel8.setText(RuntimeVars.getNativeLangString("jLabelSecs_Text"));
    jLabel9.setText(RuntimeVars.getNativeLangString("jLabelSecs_Text"));
    jLabel10.setText(RuntimeVars.getNativeLangString("jLabelSecs_Text"));
    jLabel11.setText(RuntimeVars.getNativeLangString("jLabelSecs_Text"));
    jLabel12.setText(RuntimeVars.getNativeLangString("jLabelSecs_Text"));
    this.add(jPanelMain, BorderLayout.CENTER);
    // Each row is 30 pixels lower than the one before: labels at x=15, fields at x=205, the
    // seconds labels at x=342; top to bottom the order is general, TCP, UDP, ICMP, pre-connection,
    // reset.
    jPanel2.add(jLabel1, new XYConstraints(15, 6, 180, 25));
    jPanel2.add(jTextFieldGeneral, new XYConstraints(205, 4, 131, 25));
    jPanel2.add(jLabel2, new XYConstraints(15, 36, 180, 25));
    jPanel2.add(jTextFieldTCP, new XYConstraints(205, 34, 131, 25));
    jPanel2.add(jLabel4, new XYConstraints(15, 96, 180, 25));
    jPanel2.add(jLabel3, new XYConstraints(15, 66, 180, 25));
    jPanel2.add(jTextFieldUDP, new XYConstraints(205, 64, 131, 25));
    jPanel2.add(jTextFieldICMP, new XYConstraints(205, 94, 131, 25));
    jPanel2.add(jTextFieldTcpReset, new XYConstraints(205, 154, 131, 25));
    jPanel2.add(jLabel6, new XYConstraints(15, 156, 180, 25));
    jPanel2.add(jTextFieldTcpPreConnEstb, new XYConstraints(205, 124, 131, 25));
    jPanel2.add(jLabel5, new XYConstraints(15, 126, 180, 25));
    jPanel2.add(jLabel7, new XYConstraints(342, 6, 175, 25));
    jPanel2.add(jLabel8, new XYConstraints(342, 36, 75, 25));
    jPanel2.add(jLabel9, new XYConstraints(342, 66, 75, 25));
    jPanel2.add(jLabel10, new XYConstraints(342, 96, 75, 25));
    jPanel2.add(jLabel11, new XYConstraints(342, 126, 75, 25));
    jPanel2.add(jLabel12, new XYConstraints(342, 156, 75, 25));
    // Apply and Ok share the bottom bar; Ok is hidden at the end of this method.
    jPanel1.add(jButtonApply, null);
    jPanel1.add(jButtonOk, null);
    jPanelMain.add(jPanel2, BorderLayout.NORTH);
    jPanelMain.add(jPanelContent, BorderLayout.CENTER);
    jPanelMain.add(jPanel1, BorderLayout.SOUTH);
    jPanelContent.add(jPanelBottom, BorderLayout.SOUTH);
    jPanelBottom.add(jButtonAddNew, null);
    jPanelBottom.add(jButtonEdit, null);
    jPanelBottom.add(jButtonDelete, null);
    jPanelBottom.add(jButtonDefaults, null);
    jPanelContent.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTableList, null);
    // Column count and order must match the row vectors built in LoadData, since addRow fills
    // cells by position.
    model.addColumn(RuntimeVars.getNativeLangString("ID"));
    model.addColumn(RuntimeVars.getNativeLangString("Cus_Timeout_Enabled"));
    model.addColumn(RuntimeVars.getNativeLangString("Cus_Timeout_Name"));
    model.addColumn(RuntimeVars.getNativeLangString("Cus_Timeout_Value"));
    model.addColumn(RuntimeVars.getNativeLangString("Protocol"));
    model.addColumn(RuntimeVars.getNativeLangString("Cus_Timeout_Port"));

    model.addMouseListenerToHeaderInTable(jTableList);

    // Setting both max and min width to 0 on the table and header column models keeps the id
    // column invisible while its values stay in the model.
    jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    // The general timeout is shown but not editable; it is also not among the fields
    // noChangeInConfiguration compares or checkFields validates.
    jTextFieldGeneral.setEnabled(false);
    // The restore-defaults button is created and wired but set invisible here.
    jButtonDefaults.setVisible(false);

    jButtonApply.addActionListener(new PanelTimeout_jButtonApply_actionAdapter(this));
    // Hidden, so in this panel only Apply saves the default timeouts.
    jButtonOk.setVisible(false);
  }

  /**
   * Refreshes both halves of the panel from the database, showing a busy cursor meanwhile; called
   * after every add, edit, delete and restore.
   */
  public void LoadData() {
    // Retrieve the rows from the table and place them in the table model
    RuntimeVars.setBusyCursor();

    try {
      DefaultTimeouts timeouts = new DefaultTimeouts();
      // When no row exists for the current sensor the text fields and the remembered values are
      // left as they were.
      if (timeouts.retrieveBySensorID(RuntimeVars.sensorObj.getSensorid())) {
        jTextFieldGeneral.setText("" + timeouts.getGeneral());
        jTextFieldTCP.setText("" + timeouts.getTCP());
        jTextFieldUDP.setText("" + timeouts.getUDP());
        jTextFieldICMP.setText("" + timeouts.getICMP());
        jTextFieldTcpPreConnEstb.setText("" + timeouts.getTcpPreConnEst());
        jTextFieldTcpReset.setText("" + timeouts.getTcpReset());
        // Remembered so noChangeInConfiguration can tell whether the user edited anything since
        // this load.
        TCPWhenLoaded = "" + timeouts.getTCP();
        UDPonLoad = "" + timeouts.getUDP();
        ICMPonLoad = "" + timeouts.getICMP();
        TcpPreConnEstbonLoad = "" + timeouts.getTcpPreConnEst();
        TCPResetonLoad ="" + timeouts.getTcpReset();
      }
    }
  catch (SQLException sqlex) {
    GlobalOptions.GlobalLog.severe(
        "Error, while sending the default timeouts, Sending fac default values... " +
        sqlex.getMessage());
    // Fallback values are shown only in the fields; the remembered values are not updated, so
    // Apply will treat these as changes unless they already match the last successful load.
    jTextFieldGeneral.setText("60");
    jTextFieldTCP.setText("60");
    jTextFieldUDP.setText("60");
    jTextFieldICMP.setText("60");
    jTextFieldTcpPreConnEstb.setText("30");
    jTextFieldTcpReset.setText("20");
  }

    // Clears the table before refilling so rows from a previous load are not duplicated.
    model.setRowCount(0);
    Timeout timeouts = new Timeout();
    try {
      Timeout tempTimeout;
      Vector row;
      Vector rows = timeouts.retrieveAll();
      // Replaced with a fresh map, so ids deleted since the last load can no longer be looked up.
      timeoutList = new Hashtable();
      for (int idx = 0; idx < rows.size(); idx++) {
        tempTimeout = (Timeout) rows.elementAt(idx);
        // Keyed by the same Integer value placed in column 0 below, which is how a selected row is
        // mapped back to its object.
        timeoutList.put(new Integer(tempTimeout.getTimeoutId()), tempTimeout);
        row = new Vector();
        row.add(new Integer(tempTimeout.getTimeoutId()));
        // An enabled value of 1 shows Yes; any other value shows No.
        if (tempTimeout.getEnabled() == 1) {
          row.add("Yes");
        }
        else {
          row.add("No");
        }
        row.add(tempTimeout.getTimeoutName() + "");
        row.add(tempTimeout.getTimeoutValue() + "");
        row.add(tempTimeout.getProtocol() + "");
        // The port is stored as an Integer, while name, value and protocol are appended to an
        // empty string, so a null becomes the text null.
        row.add(new Integer(tempTimeout.getPort()));
        model.addRow(row);
      }
    }
    catch (SQLException sqlex) {
      GlobalOptions.GlobalLog.severe(
          "Error, while loading the custom timeout records, " + sqlex.getMessage());
    }
    // Repaints the table after the rows were replaced; the cursor is restored even if the custom
    // timeout query failed.
    jTableList.updateUI();
    RuntimeVars.setDefaultCursor();
  }

  // Action function (add a custom timeout)
  void jButtonAddNew_actionPerformed(ActionEvent e) {
    // Creates & Shows  Dialog for getting the Timeout Object
    DialogTimeoutAddEdit addTimeout = new DialogTimeoutAddEdit(main,
        RuntimeVars.getNativeLangString("Cus_Timeout_Add"), true, null);
    // The code reads timeoutObj only after setVisible returns; the dialog receives null as its
    // starting record because this is an add.
    addTimeout.setVisible(true);
    // checks if the current object isn't null
    if (addTimeout.timeoutObj != null) {
      // The audit entry is written in its own try so a logging failure is reported separately and
      // does not count as a failed insert.
      try {
        // inserts the new objects
        addTimeout.timeoutObj.insert();
        // Now writes in to the Log Files that a new timeout Object is created!!
        try {
          String des = "New Timeout record is added with name " +
              addTimeout.timeoutObj.getTimeoutName();
          // Records the action under the current login name; runs only if insert did not throw.
          RuntimeVars.auditLogs.addNewConfigurationActivity(
              "Add - New Timeout Record Inserted", RuntimeVars.loginName, des);

        }
        catch (Exception ex) {
          GlobalOptions.GlobalLog.severe(
              "Error While Inserting Configuration Activities " + ex.getMessage());
        }
      }
      catch (SQLException ex) {
        // Only the SQL error code is logged; LoadData still runs afterwards, so the table shows
        // whatever the database holds.
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString(
            "Error_Inserting1") +
                                       ex.getErrorCode());
      }
    }
    // now Loads the data and display all the available timeouts in the system
    LoadData();
  }

  /*
   * Action function (Edit selected timeouts )
   */
  void jButtonEdit_actionPerformed(ActionEvent e) {
    // Busy cursor is set before the dialog opens and reset at the end of the method in every
    // branch.
    RuntimeVars.setBusyCursor();
    // First Checks that only one Object you have select
    if (jTableList.getSelectedRowCount() == 1) {
      // if yes then call the dailog for editing timeout
      DialogTimeoutAddEdit addTimeout = new DialogTimeoutAddEdit(main,
          RuntimeVars.getNativeLangString("Cus_Timeout_Edit"), true,
          (Timeout) timeoutList.get(jTableList.getValueAt(jTableList.
          getSelectedRow(), 0)));
      // The dialog is handed the Timeout object found through the hidden id column of the selected
      // row; the code reads timeoutObj after setVisible returns.
      addTimeout.setVisible(true);
      // Now refreshes the panel
      this.updateUI();
      // A non-null timeoutObj is written back by key; a null leaves the database untouched, though
      // LoadData still reloads the list.
      if (addTimeout.timeoutObj != null) {
        // make the changes permanent through the database
        try {
          // updateByKey writes the record the dialog returned, so the row it identifies must
          // already exist.
          addTimeout.timeoutObj.updateByKey();
          try {
            String des = "One Timeout record is modified which has name " +
                addTimeout.timeoutObj.getTimeoutName();
            RuntimeVars.auditLogs.addNewConfigurationActivity(
                "Modified - Timeout Record Modified", RuntimeVars.loginName, des);
          }
          catch (Exception ex) {
            GlobalOptions.GlobalLog.severe(
                "Error While Inserting Configuration Activities " +
                ex.getMessage());
          }

        }
        catch (SQLException ex) {
          // Update failures are only logged with their error code; the user sees the reloaded,
          // unchanged row.
          GlobalOptions.GlobalLog.severe(
              "Error while Updating Custom Timeout - SQL exception:" +
              ex.getErrorCode());

        }

      }

      // Reload runs for both outcomes of the dialog, inside the single-selection branch only.
      LoadData();

    }
    else { // if not exactly one record is selected
      // Shown when zero or several rows are selected; a double click or space key also arrives
      // here if nothing is selected.
      new DialogOk(RuntimeVars.frameMain,
                   RuntimeVars.getNativeLangString("Error_Select_a_row"),
                   RuntimeVars.getNativeLangString("Please_select_a"),
                   true).setVisible(true);
    }

    // Also reached after the error dialog, so the cursor is always restored.
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Returns an empty string when every checked field is valid, otherwise one list item per failing
   * field, each starting with RuntimeVars.startLiTag, ready to embed in the HTML error dialog;
   * e.g. TCP empty and UDP "abc" give two items, an Enter message then an Invalid message.
   */
  public String checkFields() {
    String str = "";
    //Checks that Tcp timeout is filled or not, as well as it is valid field or
    //not
    if (jTextFieldTCP.getText().length() < 1) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("Timeout_TCP_Enter") +
          RuntimeVars.getNativeLangString("Timeout_Accepted");
    }
    else {
      try {
        // Text that is not a whole number, or lies outside the int range such as "99999999999",
        // makes parseInt throw and lands in the catch below with the Invalid message.
        int tmp = Integer.parseInt(jTextFieldTCP.getText());
        if (tmp < 1 || tmp > Integer.MAX_VALUE) {
          str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Timeout_TCP_Invalid") +
              RuntimeVars.getNativeLangString("Timeout_Accepted");
        }
      }
      catch (Exception ex) {
        // A parse failure reports the same Invalid text as a value below 1, so "0" and "x" produce
        // identical messages.
        str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Timeout_TCP_Invalid") +
            RuntimeVars.getNativeLangString("Timeout_Accepted");
      }
    }
    //Checks that UDP timeout is filled or not, as well as it is valid field or
    //not
    if (jTextFieldUDP.getText().length() < 1) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("Timeout_UDP_Enter") +
          RuntimeVars.getNativeLangString("Timeout_Accepted");
    }
    else {
      try {
        int tmp = Integer.parseInt(jTextFieldUDP.getText());
        if (tmp < 1 || tmp > Integer.MAX_VALUE) {
          str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Timeout_UDP_Invalid") +
              RuntimeVars.getNativeLangString("Timeout_Accepted");
        }
      }
      catch (Exception ex) {
        str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Timeout_UDP_Invalid") +
            RuntimeVars.getNativeLangString("Timeout_Accepted");
      }
    }
    //Checks that ICMP timeout is filled or not, as well as it is valid field or
    //not
    if (jTextFieldICMP.getText().length() < 1) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("Timeout_ICMP_Enter") +
          RuntimeVars.getNativeLangString("Timeout_Accepted");
    }
    else {
      try {
        int tmp = Integer.parseInt(jTextFieldICMP.getText());
        if (tmp < 1 || tmp > Integer.MAX_VALUE) {
          str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Timeout_ICMP_Invalid") +
              RuntimeVars.getNativeLangString("Timeout_Accepted");
        }
      }
      catch (Exception ex) {
        str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Timeout_ICMP_Invalid") +
            RuntimeVars.getNativeLangString("Timeout_Accepted");
      }
    }
    //Checks that TcpPreConnEstb timeout is filled or not, as well as it is valid field or
    //not
    if (jTextFieldTcpPreConnEstb.getText().length() < 1) {
      str += RuntimeVars.startLiTag +
          RuntimeVars.getNativeLangString("Timeout_TcpPreConnEstb_Enter") +
          RuntimeVars.getNativeLangString("Timeout_Accepted");
    }
    else {
      try {
        int tmp = Integer.parseInt(jTextFieldTcpPreConnEstb.getText());
        if (tmp < 1 || tmp > Integer.MAX_VALUE) {
          str += RuntimeVars.startLiTag +
              RuntimeVars.getNativeLangString("Timeout_TcpPreConnEstb_Invalid") +
              RuntimeVars.getNativeLangString("Timeout_Accepted");
        }
      }
      catch (Exception ex) {
        str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Timeout_TcpPreConnEstb_Invalid") +
            RuntimeVars.getNativeLangString("Timeout_Accepted");
      }
    }

    // The reset timeout is the only one that accepts 0, so it uses the Timeout_Accepted0 message
    // instead of Timeout_Accepted.
    if (jTextFieldTcpReset.getText().length() < 1) {
      str += RuntimeVars.startLiTag +
            RuntimeVars.getNativeLangString("Timeout_TcpReset_Enter") +
            RuntimeVars.getNativeLangString("Timeout_Accepted0");
    }
    else {
        try {
        int tmp = Integer.parseInt(jTextFieldTcpReset.getText());
        // Here the lower bound is 0 rather than 1, e.g. "0" passes while "-1" is reported as
        // invalid.
        if (tmp < 0 || tmp > Integer.MAX_VALUE) {
            str += RuntimeVars.startLiTag +
                  RuntimeVars.getNativeLangString("Timeout_TcpReset_Invalid") +
                  RuntimeVars.getNativeLangString("Timeout_Accepted0");
        }
      }
     catch (Exception ex) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("Timeout_TcpReset_Invalid") +
                RuntimeVars.getNativeLangString("Timeout_Accepted0");
       }
    }
  // The general timeout field is not checked here.
  return str;
  }

  /**
   * Saves the default timeouts for the current sensor; the onLoad values are not refreshed
   * afterwards, so later comparisons are still made against the last LoadData.
   */
  void jButtonApply_actionPerformed(ActionEvent e) {
     // Returns before the busy cursor is set, so an unchanged form does nothing at all.
     if(noChangeInConfiguration()) return;
  //First Checks that all the Fields are correct or not
     RuntimeVars.setBusyCursor();
    // Validation runs before any field is parsed for saving, so the parseInt calls in the save
    // block see numbers for the five checked fields.
    String errMsg = checkFields();
    // if some fields are either not valid or incorrect then shows the dialog
    if(!errMsg.equals("")){
      // The error list from checkFields is wrapped between the HTML start and end tags with a
      // break after the heading so the list items render.
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString(
          "Error_Timeout_Add"),
                   RuntimeVars.startHtmlTag +
                   RuntimeVars.getNativeLangString("The_Following_errors") +
                   RuntimeVars.breakTag + errMsg + RuntimeVars.endHtmlTag, true).setVisible(true);
          RuntimeVars.setDefaultCursor();
          return;
    }

    // Now make the permanent changes in the Database
    try {
      // A new DefaultTimeouts is filled from all six fields, including the disabled general field,
      // and written with updateBySensorID keyed by the current sensor.
      DefaultTimeouts timeouts = new DefaultTimeouts();
      timeouts.setGeneral(Integer.parseInt(jTextFieldGeneral.getText()));
      timeouts.setTCP(Integer.parseInt(jTextFieldTCP.getText()));
      timeouts.setUDP(Integer.parseInt(jTextFieldUDP.getText()));
      timeouts.setICMP(Integer.parseInt(jTextFieldICMP.getText()));
      timeouts.setTcpPreConnEst(Integer.parseInt(jTextFieldTcpPreConnEstb.getText()));
      timeouts.setTcpReset(Integer.parseInt(jTextFieldTcpReset.getText()));
      // updateBySensorID updates the row belonging to the current sensor object held in
      // RuntimeVars.
      timeouts.updateBySensorID(RuntimeVars.sensorObj.getSensorid());
    }

  //catching any exception while Updating default timeout Values
  catch (SQLException sqlex){
    // SQL failures are only logged; the code after this catch still runs.
    GlobalOptions.GlobalLog.severe(
        "Error, while saving the default timeouts..." + sqlex.getMessage());
  }
  // Everything is fine then make the main Frame to blink
  RuntimeVars.setDefaultCursor();
  // Reached both after a successful write and after a logged SQL failure.
  RuntimeVars.frameMain.startBlinkSync();

  }

  /**
   * True when the five editable timeout fields still hold exactly the text remembered by LoadData;
   * the comparison is textual, so "60" and "060" count as different.
   */
  boolean noChangeInConfiguration(){
       // Both sides start as empty strings, so before any successful load an untouched blank form
       // counts as unchanged.
       if(jTextFieldTCP.getText().equals(TCPWhenLoaded) &&
          jTextFieldUDP.getText().equals(UDPonLoad) &&
          jTextFieldICMP.getText().equals(ICMPonLoad) &&
          jTextFieldTcpPreConnEstb.getText().equals(TcpPreConnEstbonLoad) &&
          jTextFieldTcpReset.getText().equals(TCPResetonLoad)){
            return true;
           }
    return false;
  }

  /*
   * "Commit" all changes and return.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    // First Check if there occur any change or not
    if(noChangeInConfiguration()){
      // No change means the panel is simply closed without writing.
      RuntimeVars.frameMain.removePane(this);
      return;
    }
    // if changes occur then Makes validation for each field in the dailog
    String errMsg = checkFields();
    // if some fields are either not valid or incorrect then shows the dialog
    if(!errMsg.equals("")){
      // On validation errors the panel stays open so the user can correct the fields.
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString(
          "Error_Timeout_Add"),
                   RuntimeVars.startHtmlTag +
                   RuntimeVars.getNativeLangString("The_Following_errors") +
                   RuntimeVars.breakTag + errMsg + RuntimeVars.endHtmlTag, true).setVisible(true);
          // Unlike Apply, this handler never sets the busy cursor, so nothing needs resetting
          // before returning.
          return;
    }

    // Now make the permanent changes in the Database
    try {
      // Same write as in Apply; see there for how each field is saved.
      DefaultTimeouts timeouts = new DefaultTimeouts();
      timeouts.setGeneral(Integer.parseInt(jTextFieldGeneral.getText()));
      timeouts.setTCP(Integer.parseInt(jTextFieldTCP.getText()));
      timeouts.setUDP(Integer.parseInt(jTextFieldUDP.getText()));
      timeouts.setICMP(Integer.parseInt(jTextFieldICMP.getText()));
      timeouts.setTcpPreConnEst(Integer.parseInt(jTextFieldTcpPreConnEstb.getText()));
      timeouts.setTcpReset(Integer.parseInt(jTextFieldTcpReset.getText()));
      timeouts.updateBySensorID(RuntimeVars.sensorObj.getSensorid());
    }

  //catching any exception while Updating default timeout Values
  catch (SQLException sqlex){
    GlobalOptions.GlobalLog.severe(
        "Error, while saving the default timeouts..." + sqlex.getMessage());
  }
  // Everything is fine then make the main Frame to blink
  RuntimeVars.frameMain.removePane(this);
  // The pane is removed before the blink starts, and both run even if the update failed.
  RuntimeVars.frameMain.startBlinkSync();

  }

  /**
   * Replaces the whole portmap table with a fixed list of eighteen service entries and then
   * recomputes the category of every rule.
   */
  void jButtonDefaults_actionPerformed(ActionEvent e) {
    // sets the cursor to busy mode i.e hour glass
    RuntimeVars.setBusyCursor();
    // Start from scratch.
    try {
      // One Portmap object is reused for all inserts; every field is set again before each insert
      // so no value carries over from the previous entry.
      Portmap portmap = new Portmap();

      // Deleting first ensures the table contains only the entries inserted below.
      portmap.deleteAll();
      // Each block sets name, category, empty address type, address ANY, port, protocol and
      // direction, then inserts with its sequence string.
      portmap.setPortmapname("defTELNET");
      portmap.setPortmapcatname("TELNET");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(23);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      // The insert argument runs from "1" to "18" in the order of the blocks.
      portmap.insert("1");

      // An SQLException in any insert jumps to the catch, so later entries and the category update
      // are skipped.
      portmap.setPortmapname("defSNMP");
      portmap.setPortmapcatname("SNMP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(161);
      portmap.setProtocol("UDP");
      portmap.setPktDir(2);
      portmap.insert("2");

      portmap.setPortmapname("defSNMPTRAP");
      portmap.setPortmapcatname("SNMP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(162);
      portmap.setProtocol("UDP");
      portmap.setPktDir(2);
      portmap.insert("3");

      portmap.setPortmapname("defUDPRPC");
      portmap.setPortmapcatname("UDPRPC");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(111);
      portmap.setProtocol("UDP");
      portmap.setPktDir(2);
      portmap.insert("4");

      portmap.setPortmapname("defTCPRPC");
      portmap.setPortmapcatname("TCPRPC");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(111);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("5");

      portmap.setPortmapname("defMOUNTD");
      portmap.setPortmapcatname("TCPRPC");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(1025);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("6");

      portmap.setPortmapname("defSTATD");
      portmap.setPortmapcatname("UDPRPC");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(1024);
      portmap.setProtocol("UDP");
      portmap.setPktDir(2);
      portmap.insert("7");

      portmap.setPortmapname("defRPC1");
      portmap.setPortmapcatname("UDPRPC");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(369);
      portmap.setProtocol("UDP");
      portmap.setPktDir(2);
      portmap.insert("8");

      portmap.setPortmapname("defUDPDNS");
      portmap.setPortmapcatname("UDPDNS");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(53);
      portmap.setProtocol("UDP");
      portmap.setPktDir(2);
      portmap.insert("9");

      portmap.setPortmapname("defTCPDNS");
      portmap.setPortmapcatname("TCPDNS");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(53);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("10");

      portmap.setPortmapname("defPOP3");
      portmap.setPortmapcatname("POP3");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(110);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("11");

      portmap.setPortmapname("defFTP");
      portmap.setPortmapcatname("FTP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(21);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("12");

      portmap.setPortmapname("defHTTP");
      portmap.setPortmapcatname("HTTP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(80);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("13");

      portmap.setPortmapname("defHTTP1");
      portmap.setPortmapcatname("HTTP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(8080);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("14");

      portmap.setPortmapname("defHTTP2");
      portmap.setPortmapcatname("HTTP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(3128);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("15");

      portmap.setPortmapname("defSMTP");
      portmap.setPortmapcatname("SMTP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(25);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("16");

      portmap.setPortmapname("defIMAP");
      portmap.setPortmapcatname("IMAP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(143);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("17");

      portmap.setPortmapname("defNNTP");
      portmap.setPortmapcatname("NNTP");
      portmap.setAddresstype("");
      portmap.setAddress1("ANY");
      portmap.setAddress2("");
      portmap.setPort(119);
      portmap.setProtocol("TCP");
      portmap.setPktDir(2);
      portmap.insert("18");

      // The empty category selects the branch of updateCategory that processes every rule.
      this.updateCategory("");

    }
    catch (SQLException ex) {
      // Only the error code is logged after the localized prefix.
      GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_restoring")
                              + ex.getErrorCode());
    }
    // Runs right away on this thread, without waiting for the category thread started above.
    this.LoadData();
    RuntimeVars.frameMain.startBlinkSync();
    RuntimeVars.setDefaultCursor();

  }

// Delete the selected timeout
  void jButtonDelete_actionPerformed(ActionEvent e) {
    // First Checks that only one Object you have select
    if (jTableList.getSelectedRowCount() == 1) {
      // add the comfirmation Message
      DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,
          RuntimeVars.getNativeLangString("Timeout_Delete_Title"),
          RuntimeVars.getNativeLangString("Timeout_Delete_Msg"),
          771);
      // The number passed to the dialog is used as given; the code only checks afterwards whether
      // the pressed button was reported as "YES".
      confirmation.setVisible(true);
      // if user select the no then returns
      if (!confirmation.getButtonAction().equals("YES")) {return; }
      // get the Selected row objected
      Timeout deletePortmap = (Timeout) timeoutList.get(jTableList.getValueAt(jTableList.
          getSelectedRow(), 0));
      // The Timeout object is found through the hidden id column, and deleteByIndex is called with
      // that object's own id.
      try {
        // delete using TimeoutID
        deletePortmap.deleteByIndex(deletePortmap.getTimeoutId());
        // Audit logging sits in its own try so a failure there does not look like a failed delete.
        try {
          String des = "One Timeout record is deleted with name " +
              deletePortmap.getTimeoutName();
          RuntimeVars.auditLogs.addNewConfigurationActivity(
              "Delete - New Timeout Record Deleted", RuntimeVars.loginName, des);
        }
        catch (Exception ex) {
          GlobalOptions.GlobalLog.severe(
              "Error While Inserting Configuration Activities " + ex.getMessage());
        }

      }
      catch (SQLException ex) {
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString(
            "Error_Deleting1") +
                                       ex.getErrorCode());
      }
        // Reload and blink follow both a successful and a failed delete, but not a cancelled
        // confirmation.
        this.LoadData();
        RuntimeVars.frameMain.startBlinkSync();
      }
      else { // if not exactly one record is selected
        // Shown when zero or several rows are selected, so at most one record is deleted per call.
        new DialogOk(RuntimeVars.frameMain,
                     RuntimeVars.getNativeLangString("Error_Select_a_row"),
                     RuntimeVars.getNativeLangString("Please_select_a1"),
                     true).setVisible(true);
      }
    }

/**
 * Recomputes the category of stored rules on a new thread with a progress dialog; an empty
 * category processes every rule and sets only the category, any other value processes only rules
 * in that category and also sets the probe value.
 */
void updateCategory(String category) {
    RuntimeVars.setBusyCursor();
    // here checks category == "" means you have select all category option to update all the rules
final String cat = category;
// The local copy cat is final so the anonymous Runnable in the else branch can read it.
if (category.equals("")) {
  // The work runs on a separate thread, so this method returns before any rule is updated.
  Thread th = new Thread(new Runnable() {
    public void run() {
      try {
          RuntimeVars.setBusyCursor();
          Rules tmpRule;
          Rules rulestable = new Rules();
          // All rules are loaded into memory first; the progress bar range is taken from this
          // count.
          Vector rows = rulestable.retrieveAll();
          // Built with an empty title and passed false; the progress bar is reset to the number of
          // rules and advanced by one per rule.
          DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain, "",
              false);
          pb.setMessages(RuntimeVars.getNativeLangString(" pb_Messages1"),
                         RuntimeVars.getNativeLangString("jLabelTitle_Text"));
          pb.setSize(225, 125);
          pb.resetProgressBar(rows.size());
          pb.setVisible(true);
          for (int idx = 0; idx < rows.size(); idx++) {
            tmpRule = (Rules) rows.elementAt(idx);
            // A non-blank user-defined rule text takes precedence; otherwise the default rule text
            // decides the category.
            if (!tmpRule.getUserdef().trim().equals("")) {
              tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getUserdef()));
            }
            else {
              tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.
                  getDefaultrule()));
            }
            // Each rule is written back on its own, so a failure partway leaves earlier rules
            // updated and later ones untouched.
            tmpRule.updateByKey();
            pb.setValue(pb.getValue() + 1);
          }
          // Disposed and the cursor reset only on success; on SQLException the dialog is not
          // disposed.
          pb.dispose();
          RuntimeVars.setDefaultCursor();
      }
      catch (SQLException exe) {
        // In this branch the error is printed, logged with its error code, and the cursor
        // restored.
        exe.printStackTrace();
        RuntimeVars.setDefaultCursor();
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString(
            "Error_Portmap") +
                                       exe.getErrorCode());
      }
    }
});
th.start();
}
else {
  // Same loop as above over a filtered set of rules.
  Thread th = new Thread(new Runnable() {
      public void run() {
    try {
      RuntimeVars.setBusyCursor();
      Rules tmpRule;
      Rules rulestable = new Rules();
      // The filter is built by appending the number returned by getCategoryFromName to the text
      // Category=.
      Vector rows = rulestable.retrieveAllWhere(" Category=" +
                                                RuntimeVars.
                                                getCategoryFromName(cat));
      DialogProgressBar pb = new DialogProgressBar(RuntimeVars.frameMain, "",
          false);
      pb.setMessages(RuntimeVars.getNativeLangString(" pb_Messages1"),
                     RuntimeVars.getNativeLangString("jLabelTitle_Text"));
      pb.setSize(225, 125);
      pb.resetProgressBar(rows.size());
      pb.setVisible(true);
      for (int idx = 0; idx < rows.size(); idx++) {
        tmpRule = (Rules) rows.elementAt(idx);
        // The same text chosen for the category, user-defined if not blank and otherwise the
        // default rule, is also passed to ProbeRule.
        if (!tmpRule.getUserdef().trim().equals("")) {
          tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getUserdef()));
          // The probe value is set only in this branch.
          tmpRule.setProbe(CategoryFinder.ProbeRule(tmpRule.getUserdef()));
        }
        else {
          tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getDefaultrule()));
          tmpRule.setProbe(CategoryFinder.ProbeRule(tmpRule.getDefaultrule()));
        }
        tmpRule.updateByKey();
        pb.setValue(pb.getValue() + 1);

      }
      pb.dispose();
      RuntimeVars.setDefaultCursor();
    }
    catch (SQLException ex) {
      // In this branch the error is only printed, not logged, and the progress dialog is left
      // open.
      ex.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
}
});
th.start();
}
}

/**
 * A double click opens the edit dialog for the selected row; single clicks are ignored.
 */
void jTableList_mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 2) {
      this.jButtonEdit_actionPerformed(null);
      return;
    }
}

/**
 * The space key also opens the edit dialog, going through the same one-row selection check as the
 * Edit button.
 */
void jTableList_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_SPACE) {
      this.jButtonEdit_actionPerformed(null);
    }
}
}
