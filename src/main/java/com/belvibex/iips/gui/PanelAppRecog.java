/*
 * A Swing panel for listing, adding, editing and deleting application names and the application
 * patterns tied to them, each shown in its own tab as a two-column and a seven-column table. The
 * constructor only lays out and wires the controls, so LoadData must be called to fill both tables
 * from the database and to sync the enable check box with the intoto.applicationPattern property.
 * Each button, table click and key press goes through a small adapter class that forwards to a
 * handler here. A handler opens a dialog or a confirmation, writes through the record objects or
 * DatabaseAccess, records an audit entry, and then reloads both tables. Column 0 of each table
 * carries the record key, which the edit and delete handlers parse back to fetch the record again.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationname;
import com.belvibex.iips.db.Applicationpattern;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;

public class PanelAppRecog extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JTabbedPane jTabbedPaneContent = new JTabbedPane();
  JPanel jPanelControls = new JPanel();
  JPanel jPanelApp = new JPanel();
  JPanel jPanelPattern = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanelAppControls = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanelPatternControls = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  CommandButton jButtonClose = new CommandButton();
  CommandButton jButtonAppDelete = new CommandButton();
  CommandButton jButtonAppEdit = new CommandButton();
  CommandButton jButtonAppAddNew = new CommandButton();
  CommandButton jButtonPatDelete = new CommandButton();
  CommandButton jButtonPatEdit = new CommandButton();
  CommandButton jButtonPatAddNew = new CommandButton();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanelAppMain = new JPanel();
  JPanel jPanelPatMain = new JPanel();
  JScrollPane jScrollPaneAppList = new JScrollPane();
  BorderLayout borderLayout4 = new BorderLayout();
  JScrollPane jScrollPanePatList = new JScrollPane();
  BorderLayout borderLayout6 = new BorderLayout();
  /**
   * The two models hold the rows actually shown; the load methods clear and refill them, and the
   * FTables below are built directly on them.
   */
  GTableModel modelAppList = new GTableModel();
  GTableModel modelPatList = new GTableModel();
  FTable jTableAppList = new FTable(modelAppList);
  FTable jTablePatList = new FTable(modelPatList);
  FlowLayout flowLayout3 = new FlowLayout();
  JPanel jPanelEnable = new JPanel();
  JCheckBox jCheckBoxEnable = new JCheckBox();

  /**
   * Any exception thrown while building the layout is only printed, so the panel is still created
   * but may be left partly built.
   */
  public PanelAppRecog() {
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Builds the component tree and wires every listener but reads no data, so both tables stay
   * empty until LoadData runs.
   */
  void jbInit() throws Exception {
    setLayout(borderLayout1);
    jPanelMain.setLayout(borderLayout2);
    jPanelControls.setLayout(flowLayout1);
    jPanelApp.setLayout(borderLayout3);

    jPanelPattern.setLayout(borderLayout5);
    jButtonClose.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonClose_ToolTipText"));
    // Every icon path comes from a language string and is resolved as a resource relative to
    // PanelPortmap's class, not this one.
    jButtonClose.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonClose_Icon"))));
    // Each mnemonic takes the first character of its language string, so an empty string throws
    // here and the constructor's catch leaves the rest of the layout undone.
    jButtonClose.setMnemonic(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonClose_Mnemonic").charAt(0));
    jButtonClose.setText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonClose_Text"));
    jButtonClose.addActionListener(new PanelAppRecog_jButtonClose_actionAdapter(this));
    // Right alignment keeps the bottom control strip's buttons at the panel's right edge.
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jButtonAppDelete.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppDelete_ToolTipText"));
    jButtonAppDelete.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppDelete_Icon"))));
    jButtonAppDelete.setMnemonic(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppDelete_Mnemonic").charAt(0));
    jButtonAppDelete.setSelected(false);
    jButtonAppDelete.setText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppDelete_Text"));
    jButtonAppDelete.addActionListener(new PanelAppRecog_jButtonAppDelete_actionAdapter(this));
    jButtonAppEdit.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppView_ToolTipText"));
    jButtonAppEdit.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppEdit_Icon"))));
    jButtonAppEdit.setMnemonic(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppEdit_Mnemonic").charAt(0));
    jButtonAppEdit.setText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppEdit_Text"));
    jButtonAppEdit.addActionListener(new PanelAppRecog_jButtonAppEdit_actionAdapter(this));
    jButtonAppAddNew.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppAddNew_ToolTipText"));
    jButtonAppAddNew.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppAddNew_Icon"))));
    jButtonAppAddNew.setMnemonic(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppAddNew_Mnemonic").charAt(0));
    jButtonAppAddNew.setText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppAddNew_Text"));
    jButtonAppAddNew.addActionListener(new PanelAppRecog_jButtonAppAddNew_actionAdapter(this));
    jButtonPatDelete.setText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatDelete_Text"));
    jButtonPatDelete.addActionListener(new PanelAppRecog_jButtonPatDelete_actionAdapter(this));
    jButtonPatDelete.setSelected(false);
    jButtonPatDelete.setMnemonic(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatDelete_Mnemonic").charAt(0));
    jButtonPatDelete.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatDelete_Icon"))));
    jButtonPatDelete.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatDelete_Text"));
    // The pattern edit button reuses the application view strings and the application edit icon,
    // so changing those language entries changes both tabs.
    jButtonPatEdit.setText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppView_Text"));
    jButtonPatEdit.addActionListener(new PanelAppRecog_jButtonPatEdit_actionAdapter(this));
    jButtonPatEdit.setMnemonic(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppView_Mnemonic").charAt(0));
    jButtonPatEdit.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppEdit_Icon"))));
    jButtonPatEdit.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonAppView_ToolTipText"));
    jButtonPatAddNew.setText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatAddNew_Text"));
    jButtonPatAddNew.addActionListener(new PanelAppRecog_jButtonPatAddNew_actionAdapter(this));
    jButtonPatAddNew.setMnemonic(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatAddNew_Mnemonic").charAt(0));
    jButtonPatAddNew.setIcon(new ImageIcon(PanelPortmap.class.getResource(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatAddNew_Icon"))));
    jButtonPatAddNew.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jButtonPatAddNew_ToolTipText"));
    jPanelAppMain.setLayout(borderLayout4);
    jPanelPatMain.setLayout(borderLayout6);
    // Double-click and Space on either table route through these adapters to the popup methods
    // further down.
    jTableAppList.addMouseListener(new PanelAppRecog_jTableAppList_mouseAdapter(this));
    jTableAppList.addKeyListener(new PanelAppRecog_jTableAppList_keyAdapter(this));
    jTablePatList.addMouseListener(new PanelAppRecog_jTablePatList_mouseAdapter(this));
    jTablePatList.addKeyListener(new PanelAppRecog_jTablePatList_keyAdapter(this));
    // With single selection a table can only report 0 or 1 selected rows, which is what the
    // handlers' count checks rely on.
    jTableAppList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTablePatList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    flowLayout3.setAlignment(FlowLayout.LEFT);
    jPanelEnable.setLayout(flowLayout3);
    jCheckBoxEnable.setText(RuntimeVars.getNativeLangString("Enable_Application_Pattern"));
    jCheckBoxEnable.addActionListener(new PanelAppRecog_jCheckBoxEnable_actionAdapter(this));
    // The enable check box sits north, the two tabs in the center, and the close strip south.
    this.add(jPanelMain, BorderLayout.CENTER);
    jPanelMain.add(jTabbedPaneContent, BorderLayout.CENTER);
    jPanelMain.add(jPanelControls, BorderLayout.SOUTH);
    jPanelControls.add(jButtonClose, null);
    jPanelMain.add(jPanelEnable, BorderLayout.NORTH);
    jPanelEnable.add(jCheckBoxEnable, null);
    jTabbedPaneContent.add(jPanelApp, RuntimeVars.getNativeLangString("PanelAppRecog_jTabbedPaneContent_Application"));
    jTabbedPaneContent.add(jPanelPattern, RuntimeVars.getNativeLangString("PanelAppRecog_jTabbedPaneContent_Pattern"));
    jPanelAppControls.add(jButtonAppAddNew, null);
    jPanelAppControls.add(jButtonAppEdit, null);
    jPanelAppControls.add(jButtonAppDelete, null);
    jPanelApp.add(jPanelAppControls, BorderLayout.SOUTH);
    jPanelApp.add(jPanelAppMain, BorderLayout.CENTER);
    jPanelPatternControls.add(jButtonPatAddNew, null);
    jPanelPatternControls.add(jButtonPatEdit, null);
    jPanelPatternControls.add(jButtonPatDelete, null);
    jPanelPattern.add(jPanelPatternControls, BorderLayout.SOUTH);
    jPanelPattern.add(jPanelPatMain, BorderLayout.CENTER);
    jPanelAppMain.add(jScrollPaneAppList, BorderLayout.CENTER);
    jScrollPaneAppList.getViewport().add(jTableAppList, null);
    jPanelPatMain.add(jScrollPanePatList, BorderLayout.CENTER);
    jScrollPanePatList.getViewport().add(jTablePatList, null);
    // Header order must match the row order built in LoadAppNameData: application id first, then
    // name.
    modelAppList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelAppList_col1"));
    modelAppList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelAppList_col2"));
    modelAppList.addMouseListenerToHeaderInTable(jTableAppList);
    // Seven headers matching the seven values each pattern row gets: pattern id, enabled,
    // application id, application name, destination, port and direction. The third reuses the
    // application list's first header because both columns show the application id.
    modelPatList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelPatList_col2"));
    modelPatList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelPatList_col1"));
    modelPatList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelAppList_col1"));
    modelPatList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelPatList_col3"));
    modelPatList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelPatList_col4"));
    modelPatList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelPatList_col5"));
    modelPatList.addColumn(RuntimeVars.getNativeLangString("PanelAppRecog_modelPatList_col6"));

    modelPatList.addMouseListenerToHeaderInTable(jTablePatList);
    // Index 3 is the application-name column of the pattern table, widened so names stay readable.
    jTablePatList.getColumnModel().getColumn(3).setMinWidth(200);
    jTablePatList.getTableHeader().getColumnModel().getColumn(3).setMinWidth(200);
    jTablePatList.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jTablePatList_ToolTipText"));
    jPanelControls.setToolTipText(RuntimeVars.getNativeLangString("PanelAppRecog_jPanelControls_ToolTipText"));
    // The close button, enable check box, and pattern add and delete buttons are built and wired
    // but hidden, leaving application add, edit and delete and pattern edit as the visible
    // actions.
    jButtonClose.setVisible(false);

    jCheckBoxEnable.setVisible(false);
    jButtonPatAddNew.setVisible(false);
    jButtonPatDelete.setVisible(false);

  }

  /**
   * Removes this panel from the main frame, doing the same as the close handler.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    RuntimeVars.frameMain.removePane(this);
  }

  void jButtonPatAddNew_actionPerformed(ActionEvent e) {
    // Passing null as the record asks the dialog for a new pattern rather than editing an existing
    // one.
    DialogAppRecog addAppRecog = new DialogAppRecog(RuntimeVars.frameMain,
        RuntimeVars.getNativeLangString("Add_new_Portmap"), true, null);
    addAppRecog.setVisible(true);
    // A null appRecogObj after the dialog closes means nothing is inserted, but the tables are
    // still reloaded below.
    if (addAppRecog.appRecogObj != null) {
      try {
        addAppRecog.appRecogObj.insert();

        // The audit entry has its own try so a logging failure neither hides nor undoes the
        // successful insert.
        try {
          String des =
              "New Pattern is added with application name " +
              addAppRecog.appRecogObj.getAppname();
          RuntimeVars.auditLogs.addNewConfigurationActivity("Add - New Pattern Inserted",
              RuntimeVars.loginName,
              des);

        }
        catch (Exception ex) {
          GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                                         ex.getMessage());
        }
      }
      catch (Exception ex) {
        // An insert failure is only logged; no dialog tells the user, and the reload still runs.
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") +
                                       ex.getMessage());
      }
    }

    // Reloading both tables keeps the pattern tab's application names in step with the application
    // tab.
    LoadData();
  }

  public void LoadData() {
    // Any case of "true" selects the box, for example "TRUE"; a missing property falls back to
    // "false" and clears it.
    if (GlobalOptions.GlobalProp.getProperty("intoto.applicationPattern", "false").compareToIgnoreCase("true") == 0) {
      jCheckBoxEnable.setSelected(true);
    }
    else {
      jCheckBoxEnable.setSelected(false);
    }
    // Names load before patterns, but each load is independent and handles its own errors.
    this.LoadAppNameData();
    this.LoadAppPatternData();
  }

  public void LoadAppNameData() {
    // The busy cursor is reset both in the catch and after it, so a SQLException still restores
    // the normal cursor.
    RuntimeVars.setBusyCursor();
    Applicationname tmpAppName = new Applicationname();
    // Clearing first stops repeated loads from stacking duplicate rows.
    modelAppList.setRowCount(0);
    try {
      Vector allAppName = tmpAppName.retrieveAll();
      Enumeration enumAppName = allAppName.elements();
      while (enumAppName.hasMoreElements()) {
        Vector row = new Vector();
        tmpAppName = (Applicationname) enumAppName.nextElement();
        // The application id goes into column 0 as an Integer; the edit and delete handlers read
        // it back with toString and parseInt.
        row.add(new Integer(tmpAppName.getAid()));
        row.add(tmpAppName.getAppname());
        modelAppList.addRow(row);
      }
      // Sets the same model instance the table was built with, so the table redraws with the
      // refilled rows.
      jTableAppList.setModel(modelAppList);
    }
    catch (SQLException ex) {
      // On a failure partway through, rows added before the error stay in the table.
      ex.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
    RuntimeVars.setDefaultCursor();
  }

  public void LoadAppPatternData() {
    RuntimeVars.setBusyCursor();
    Applicationpattern tmpPattern = new Applicationpattern();
    modelPatList.setRowCount(0);
    try {
      Vector allPattern = tmpPattern.retrieveAll();
      Enumeration enumPattern = allPattern.elements();
      while (enumPattern.hasMoreElements()) {
        Vector row = new Vector();
        tmpPattern = (Applicationpattern) enumPattern.nextElement();
        // The pattern id in column 0 is the key that the pattern edit and delete handlers look up.
        row.add(new Integer(tmpPattern.getRid()));
        // Only the value 1 shows as Yes; 0 or any other number shows as No.
        if (tmpPattern.getEnabled() == 1) {
          row.add("Yes");
        }
        else {
          row.add("No");
        }

        row.add(new Integer(tmpPattern.getAid()));
        row.add(tmpPattern.getAppname());

        // Both the word and the variable form of the network name map to one label, ignoring case,
        // so "$int_net" becomes Internal; any other destination, such as a plain address, is shown
        // as stored.
        if (tmpPattern.getDestip().equalsIgnoreCase("external") ||
            tmpPattern.getDestip().equalsIgnoreCase("$EXT_NET")) {
          row.add("External");
        }
        else if (tmpPattern.getDestip().equalsIgnoreCase("internal") ||
                 tmpPattern.getDestip().equalsIgnoreCase("$INT_NET")) {
          row.add("Internal");
        }
        else {
          row.add(tmpPattern.getDestip());
        }
        row.add(tmpPattern.getDestport());
        // The stored direction id is turned into display text by RuntimeVars.
        row.add(RuntimeVars.getPacketDirectionFromID(tmpPattern.getPktdir()));

        modelPatList.addRow(row);
      }
      jTablePatList.setModel(modelPatList);
    }
    catch (SQLException ex) {
      ex.printStackTrace();
      RuntimeVars.setDefaultCursor();
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Edits the selected pattern; with no selected row it shows an error dialog instead.
   */
  void jButtonPatEdit_actionPerformed(ActionEvent e) {
    try {
      if (jTablePatList.getSelectedRowCount() == 1) {
        Applicationpattern appPatObj = new Applicationpattern();
        // Fetches the pattern by the id in column 0 of the selected row and takes the first match;
        // an empty result makes elementAt(0) throw, which the outer catch only prints.
        appPatObj = (Applicationpattern) appPatObj.retrieveAllLikeKey(Integer.
            parseInt(jTablePatList.getValueAt(jTablePatList.getSelectedRow(), 0).
                     toString())).elementAt(0);
        DialogAppRecog appPat = new DialogAppRecog(RuntimeVars.frameMain,
            RuntimeVars.getNativeLangString(
            "PanelAppRecog_Edit_Pattern"), true, appPatObj);
        appPat.setVisible(true);
        // A null appRecogObj after the dialog closes leaves the stored pattern unchanged.
        if (appPat.appRecogObj != null) {
          try {
            // The update is keyed on the record's own id, so the dialog must keep the id it was
            // given.
            appPat.appRecogObj.updateByKey();

            try {
              String des =
                  "One Application Pattern is modified which has pattern id " +
                  appPat.appRecogObj.getRid();
              RuntimeVars.auditLogs.addNewConfigurationActivity("Modify - Application Pattern Modified",
                  RuntimeVars.loginName,
                  des);

            }
            catch (Exception ex) {
              GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                                             ex.getMessage());
            }
          }
          catch (SQLException ex) {
            // This logs the SQL error code, not the message as the insert paths do.
            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating") +
                                           ex.getErrorCode());
          }
        }
        // Reloads whether or not anything changed, so the table also reflects edits made
        // elsewhere.
        LoadData();
      }
      else {
        DialogOk ok = new DialogOk(RuntimeVars.frameMain,
                                   RuntimeVars.getNativeLangString("Error_Select_a_row"),
                                   RuntimeVars.getNativeLangString(
            "Please_select_a_view"), true);
        ok.setVisible(true);
      }
    }
    catch (Exception exe) {
      // Any runtime failure, such as a parse error on column 0, is printed and nothing is shown to
      // the user.
      exe.printStackTrace();
    }
  }

  /**
   * Deletes the selected pattern only after the user confirms and only when no traffic filter
   * refers to its application id.
   */
  void jButtonPatDelete_actionPerformed(ActionEvent e) {
    if (jTablePatList.getSelectedRowCount() == 1) {
      try {
        Applicationpattern appPatObj = new Applicationpattern();
        appPatObj = (Applicationpattern) appPatObj.retrieveAllLikeKey(Integer.
            parseInt(jTablePatList.getValueAt(jTablePatList.getSelectedRow(), 0).
                     toString())).elementAt(0);

        DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,
            RuntimeVars.getNativeLangString("PanelAppRecog_delete_title"),
            RuntimeVars.getNativeLangString("PanelAppRecog_delete_msg"),
            771);
        confirmation.setVisible(true);
        // Any answer other than YES returns before anything is changed, and skips the reload too.
        if (!confirmation.getButtonAction().equals("YES")) {
          return;
        }

        Trafficfilters fil = new Trafficfilters();
        // The search uses the pattern's application id, not its pattern id: for application id 7
        // the clause becomes FilterStr like '%app_id:7%'.
        Vector filList = fil.retrieveAllWhere(
            " FilterStr like '%app_id:" + appPatObj.getAid() + "%'");

        // One or more matching filters block the delete; the user is told and nothing is removed.
        if (filList.size() != 0) {
          new DialogOk(RuntimeVars.frameMain,
                       RuntimeVars.getNativeLangString(
              "PanelAppRecog_filter_exists_title"),
                       RuntimeVars.getNativeLangString(
              "PanelAppRecog_filter_exits_msg"), true).
              setVisible(true);
          return;
        }

        // The row is removed by its pattern id, so other patterns with the same application id
        // stay.
        appPatObj.deleteByKey(appPatObj.getRid());

        try {
          String des = "One Application Pattern is deleted with pattern id " +
              appPatObj.getRid() +
              "Application Name:" + appPatObj.getAppname();
          RuntimeVars.auditLogs.addNewConfigurationActivity(
              "Delete - One Application Pattern Deleted",
              RuntimeVars.loginName,
              des);

        }
        catch (Exception ex) {
          GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                                         ex.getMessage());
        }
      }
      catch (SQLException ex) {
        GlobalOptions.GlobalLog.severe(
            "Error deleting application pattern record, error is:" +
            ex.getMessage());
      }
      // The reload and startBlinkSync run after a delete or a logged SQLException, but the early
      // returns above skip both.
      LoadData();
      RuntimeVars.frameMain.startBlinkSync();
    }
    else {
      DialogOk ok = new DialogOk(RuntimeVars.frameMain,
                                 RuntimeVars.getNativeLangString("Error_Select_a_row"),
                                 RuntimeVars.getNativeLangString("Please_select_a1"),
                                 true);
      ok.setVisible(true);
    }

  }

  /**
   * Adds an application name through DialogApps, following the same insert, audit and reload steps
   * as the pattern add handler.
   */
  void jButtonAppAddNew_actionPerformed(ActionEvent e) {
    DialogApps addAppRecog = new DialogApps(RuntimeVars.frameMain,
                                            RuntimeVars.getNativeLangString(
        "PanelAppRecog_Add_App"), true, null);
    addAppRecog.setVisible(true);
    if (addAppRecog.appNameObj != null) {
      try {
        addAppRecog.appNameObj.insert();

        try {
          String des = "New Application added with application name " +
              addAppRecog.appNameObj.getAppname();
          RuntimeVars.auditLogs.addNewConfigurationActivity("Add - New Application Inserted",
              RuntimeVars.loginName,
              des);

        }
        catch (Exception ex) {
          GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                                         ex.getMessage());
        }
      }
      catch (Exception ex) {
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") +
                                       ex.getMessage());
      }
    }

    LoadData();
  }

  void jButtonAppEdit_actionPerformed(ActionEvent e) {
    try {
      if (jTableAppList.getSelectedRowCount() == 1) {
        Applicationname appNameObj = new Applicationname();
        // The application id from column 0 locates the record; an empty result throws and is
        // printed by the outer catch.
        appNameObj = (Applicationname) appNameObj.retrieveAllLikeKey(Integer.
            parseInt(jTableAppList.getValueAt(jTableAppList.getSelectedRow(), 0).
                     toString())).
            elementAt(0);
        DialogApps appPat = new DialogApps(RuntimeVars.frameMain,
                                           RuntimeVars.getNativeLangString(
            "PanelAppRecog_Edit_App"), true, appNameObj);
        appPat.setVisible(true);
        // A null appNameObj after the dialog closes skips the update; the tables are reloaded
        // either way.
        if (appPat.appNameObj != null) {
          try {
            appPat.appNameObj.updateByKey();

            try {
              // The audit text takes the id from the record loaded before the dialog, not from the
              // dialog's copy.
              String des = "One Application modified which has application id " +
                  appNameObj.getAid();
              RuntimeVars.auditLogs.addNewConfigurationActivity("Modify - Application Modified",
                  RuntimeVars.loginName,
                  des);

            }
            catch (Exception ex) {
              GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                                             ex.getMessage());
            }
          }
          catch (SQLException ex) {
            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating") +
                                           ex.getErrorCode());
          }
        }
        LoadData();
      }
      else {
        DialogOk ok = new DialogOk(RuntimeVars.frameMain,
                                   RuntimeVars.getNativeLangString("Error_Select_a_row"),
                                   RuntimeVars.getNativeLangString("Please_select_a"),
                                   true);
        ok.setVisible(true);
      }
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }
  }

  /**
   * Deletes an application in order: first rate filters naming it, then patterns using its id,
   * then the name itself, asking for confirmation before each group of dependents is removed.
   */
  void jButtonAppDelete_actionPerformed(ActionEvent e) {
    if (jTableAppList.getSelectedRowCount() == 1) {
      try {
        Applicationname appNameObj = new Applicationname();
        appNameObj = (Applicationname) appNameObj.retrieveAllLikeKey(Integer.
            parseInt(jTableAppList.getValueAt(jTableAppList.getSelectedRow(), 0).
                     toString())).
            elementAt(0);

        // quotes in the name are doubled so they stay inside the SQL literal
        String escapedAppName = String.valueOf(appNameObj.getAppname()).replace("'", "''");
        Trafficfilters trafficAnomalyObj = new Trafficfilters();
        // The name is matched inside rate-filter strings as app_name:<name>; followed by a
        // semicolon; for a name web the clause becomes FilterStr LIKE
        // 'TRF_RATE_FILTER%app_name:web;%'.
        Vector trfRateFiltersList = trafficAnomalyObj.retrieveAllWhere(
            " FilterStr LIKE 'TRF_RATE_FILTER%app_name:"
            + escapedAppName + ";%';");
        if (trfRateFiltersList.size() != 0) {
          DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,
              RuntimeVars.getNativeLangString("PanelAppRecog_filter_app_exists_title"),
              RuntimeVars.getNativeLangString("PanelAppRecog_filter_app_exits_msg"),
              771);
          confirmation.setVisible(true);
          // Declining here returns before anything has been changed.
          if (!confirmation.getButtonAction().equals("YES")) {
            return;
          }
          // The same LIKE clause picks which filters the built query deletes, so lookup and delete
          // cover the same rows.
          String query = DatabaseQueryBuilder.queryForDeletingRateFiltersUsingApp(" FilterStr LIKE 'TRF_RATE_FILTER%app_name:"
              + escapedAppName + ";%';");
          // A fresh connection is opened for this one update; if connect fails the update is
          // skipped with no error, disconnect still runs, and the delete goes on.
          DatabaseAccess database = new DatabaseAccess();
          if (database.connect())
            database.doUpdateQuery(query);
          database.disconnect();
        }

        Applicationpattern appPatObj = new Applicationpattern();
        // Every pattern whose AID equals this application's id counts as a dependent.
        Vector patList = appPatObj.retrieveAllWhere(" AID=" +
            appNameObj.getAid());

        if (patList.size() != 0) {
          DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,
              RuntimeVars.getNativeLangString("PanelAppRecog_filter_pat_exists_title"),
              RuntimeVars.getNativeLangString("PanelAppRecog_filter_pat_exits_msg"),
              771);
          confirmation.setVisible(true);
          // Declining here returns after any rate filters were already deleted above; only the
          // patterns and the name are kept.
          if (!confirmation.getButtonAction().equals("YES")) {
            return;
          }
          // The pattern delete query is built from the current sensor's id and the application id
          // as text, for example "7" for id 7.
          String query = DatabaseQueryBuilder.queryForDeletingApplicationPattern(RuntimeVars.sensorObj.
              getSensorid(),
              ""
              + appNameObj.getAid());
          DatabaseAccess database = new DatabaseAccess();
          if (database.connect())
            database.doUpdateQuery(query);
          database.disconnect();
        }

        // The name row goes last, after its dependents have been dealt with.
        appNameObj.deleteByKey(appNameObj.getAid());

        try {
          String des = "One Application deleted  with application name " +
              appNameObj.getAppname();
          RuntimeVars.auditLogs.addNewConfigurationActivity(
              "Delete - One Application Deleted",
              RuntimeVars.loginName,
              des);

        }
        catch (Exception ex) {
          GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +
                                         ex.getMessage());
        }
      }
      catch (SQLException ex) {
        // A SQLException at any step stops the remaining steps; whatever was removed before it
        // stays removed.
        GlobalOptions.GlobalLog.severe(
            "Error deleting application name, error is:" +
            ex.getMessage());
      }
      // Reload and startBlinkSync run here, after success or a logged failure, but never after a
      // declined prompt.
      LoadData();
      RuntimeVars.frameMain.startBlinkSync();
    }
    else {
      DialogOk ok = new DialogOk(RuntimeVars.frameMain,
                                 RuntimeVars.getNativeLangString("Error_Select_a_row"),
                                 RuntimeVars.getNativeLangString("Please_select_a1"),
                                 true);
      ok.setVisible(true);
    }

  }

  /**
   * Has no body, so double-click and Space on the application table do nothing.
   */
  void popupAppName() {}

  void jTableAppList_mouseClicked(MouseEvent e) {
    // Only a click count of exactly 2 triggers the popup; a triple click reports 3 and is ignored.
    if (e.getClickCount() == 2) {
      popupAppName();
    }
  }

  void jTableAppList_keyPressed(KeyEvent e) {
    // Space acts like a double-click on the selected row.
    if (e.getKeyCode() == KeyEvent.VK_SPACE) {
      popupAppName();
    }
  }

  void popupAppPattern() {
    // Passing null is harmless because the edit handler never reads its event.
    jButtonPatEdit_actionPerformed(null);
  }

  void jTablePatList_mouseClicked(MouseEvent e) {
    // A double-click on a pattern row opens the same edit dialog as the edit button.
    if (e.getClickCount() == 2) {
      popupAppPattern();
    }
  }

  void jTablePatList_keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_SPACE) {
      popupAppPattern();
    }
  }

  void jButtonClose_actionPerformed(ActionEvent e) {
    // Takes this panel off the main frame; the panel object itself is not reset.
    RuntimeVars.frameMain.removePane(this);
  }

  /**
   * Writes the property LoadData reads back, so the box and the property agree after the next
   * load.
   */
  void jCheckBoxEnable_actionPerformed(ActionEvent e) {
    if (jCheckBoxEnable.isSelected()) {
      GlobalOptions.GlobalProp.setProperty("intoto.applicationPattern", "true");
    }
    else {
      GlobalOptions.GlobalProp.setProperty("intoto.applicationPattern", "false");
    }
    // startBlinkSync runs after this toggle and after the delete handlers, but not after add or
    // edit.
    RuntimeVars.frameMain.startBlinkSync();

  }
}

/**
 * PanelAppRecog_jCheckBoxEnable_actionAdapter: When the check box is toggled
 * jCheckBoxEnable_actionPerformed will be called.
 */
class PanelAppRecog_jCheckBoxEnable_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Set once at construction; each event goes to this panel's matching handler.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jCheckBoxEnable_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jCheckBoxEnable_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jButtonPatAddNew_actionAdapter: When the button is activated
 * jButtonPatAddNew_actionPerformed will be called.
 */
class PanelAppRecog_jButtonPatAddNew_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Registered in jbInit on the pattern add button, which jbInit then hides.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jButtonPatAddNew_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPatAddNew_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jButtonPatDelete_actionAdapter: When the button is activated
 * jButtonPatDelete_actionPerformed will be called.
 */
class PanelAppRecog_jButtonPatDelete_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Registered on the pattern delete button, which jbInit also hides.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jButtonPatDelete_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPatDelete_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jButtonPatEdit_actionAdapter: When the button is activated
 * jButtonPatEdit_actionPerformed will be called.
 */
class PanelAppRecog_jButtonPatEdit_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Forwards the visible pattern edit button's events unchanged.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jButtonPatEdit_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPatEdit_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jButtonAppAddNew_actionAdapter: When the button is activated
 * jButtonAppAddNew_actionPerformed will be called.
 */
class PanelAppRecog_jButtonAppAddNew_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Forwards the application add button's events unchanged.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jButtonAppAddNew_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAppAddNew_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jButtonAppEdit_actionAdapter: When the button is activated
 * jButtonAppEdit_actionPerformed will be called.
 */
class PanelAppRecog_jButtonAppEdit_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Forwards the application edit button's events unchanged.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jButtonAppEdit_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAppEdit_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jButtonAppDelete_actionAdapter: When the button is activated
 * jButtonAppDelete_actionPerformed will be called.
 */
class PanelAppRecog_jButtonAppDelete_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Forwards the application delete button's events, which lead to the staged cascade delete.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jButtonAppDelete_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAppDelete_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jButtonClose_actionAdapter: When the button is activated
 * jButtonClose_actionPerformed will be called.
 */
class PanelAppRecog_jButtonClose_actionAdapter
    implements java.awt.event.ActionListener {
  /**
   * Registered on the close button, which jbInit hides.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jButtonClose_actionAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonClose_actionPerformed(e);
  }
}

/**
 * PanelAppRecog_jTablePatList_mouseAdapter: When the user clicks the table
 * jTablePatList_mouseClicked will be called.
 */
class PanelAppRecog_jTablePatList_mouseAdapter extends MouseAdapter {
  /**
   * Forwards every click; the panel's handler filters for double-clicks.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jTablePatList_mouseAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTablePatList_mouseClicked(e);
  }
}

/**
 * PanelAppRecog_jTableAppList_keyAdapter: When the user presses a key
 * jTableAppList_keyPressed will be called.
 */
class PanelAppRecog_jTableAppList_keyAdapter extends KeyAdapter {
  /**
   * Forwards every key press; the handler reacts only to Space.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jTableAppList_keyAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jTableAppList_keyPressed(e);
  }
}

/**
 * PanelAppRecog_jTablePatList_keyAdapter: When the user presses a key
 * jTablePatList_keyPressed will be called.
 */
class PanelAppRecog_jTablePatList_keyAdapter extends KeyAdapter {
  /**
   * Forwards every key press; Space leads to the pattern edit dialog.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jTablePatList_keyAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    adaptee.jTablePatList_keyPressed(e);
  }
}

/**
 * PanelAppRecog_jTableAppList_mouseAdapter: When the user clicks the table
 * jTableAppList_mouseClicked will be called.
 */
class PanelAppRecog_jTableAppList_mouseAdapter extends MouseAdapter {
  /**
   * Forwards every click; a double-click reaches popupAppName, which has no body.
   */
  PanelAppRecog adaptee;

  PanelAppRecog_jTableAppList_mouseAdapter(PanelAppRecog adaptee) {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e) {
    adaptee.jTableAppList_mouseClicked(e);
  }
}
