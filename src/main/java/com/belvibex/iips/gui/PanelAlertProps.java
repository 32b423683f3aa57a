/*
 * Shows alert definitions in a table and lets the user add, edit or delete them, writing each
 * change to the database. loadData reads the alerts returned by retrieveAll, fills the table model
 * and rebuilds propsList, which maps each alert id to its Alerts object. The edit, delete,
 * double-click and space-key handlers read the selected row's hidden id from column 0 and use it
 * to look up that object in propsList. After a successful database change, a handler sets
 * alertDefinitionsChanged to true, then writes and saves the configuration, and then calls
 * loadData to refresh the table and the button states. The constructor only builds the components,
 * so the table stays empty until loadData is called.
 */
package com.belvibex.iips.gui;

import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Alertreports;
import com.belvibex.iips.db.Alerts;
import com.belvibex.iips.db.Alertslogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.gui.components.CommandButton;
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
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Panel listing the alert definitions.
 * Users can add, edit and delete alert definitions.
 */
public class PanelAlertProps  extends JPanel {

  /**
   * Parent frame passed to the add and edit dialogs from the buttons, while alertPropPopup passes
   * RuntimeVars.frameMain instead.
   */
  FrameMain main=null;

  BorderLayout borderLayout1 = new BorderLayout();

  JPanel jPanelMain = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanelContent = new JPanel();
  JPanel jPanelRight = new JPanel();
  Border border2;
  CommandButton jButtonAddNew = new CommandButton();
  CommandButton jButtonEdit = new CommandButton();
  CommandButton jButtonDelete = new CommandButton();
  BorderLayout borderLayout3 = new BorderLayout();
  CommandButton jButtonOk = new CommandButton();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Its twelve columns are added in jbInit; column 0 holds the alert id as an Integer, which is
   * the key into propsList.
   */
  GTableModel model=new GTableModel();
  JScrollPane jScrollPane1 = new JScrollPane();
  FTable jTableList = new FTable(model);

  /**
   * Maps an Integer alert id to the Alerts object shown in that row. The key has the same Integer
   * type as the column 0 value, so getValueAt(row, 0) can be used directly as the lookup key.
   */
  Hashtable propsList = new Hashtable();

  /**
   * Constructor. Builds the panel components.
   * @param main main frame of the application
   */
  public PanelAlertProps(FrameMain main) {
    this.main=main;
    // Any exception from jbInit is printed and swallowed, so a failure leaves the panel only
    // partly built.
    try {
      jbInit();
      jTableList.setShowGrid(true);
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Initiates GUI Components.
   * @throws Exception 
   */
  void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder1 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("User_defined_Services"));
    border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    this.setLayout(borderLayout1);

    jPanelMain.setLayout(borderLayout2);
    jPanel1.setMaximumSize(new Dimension(32767, 32));
    jPanel1.setMinimumSize(new Dimension(10, 32));
    jPanel1.setPreferredSize(new Dimension(10, 32));
    jPanel1.setLayout(flowLayout1);
    jPanelContent.setLayout(borderLayout3);
    jPanelRight.setMaximumSize(new Dimension(120, 32));
    jPanelRight.setMinimumSize(new Dimension(120, 32));
    jPanelRight.setOpaque(true);
    jPanelRight.setPreferredSize(new Dimension(120, 32));
    // flowLayout2 is declared further down, but field initializers run before the constructor
    // body, so it is already set when jbInit uses it.
    jPanelRight.setLayout(flowLayout2);
    jButtonAddNew.setToolTipText(RuntimeVars.getNativeLangString("jButtonAddNew_ToolTipText"));
    jButtonAddNew.setIcon(new ImageIcon(PanelAlertProps.class.getResource(RuntimeVars.getNativeLangString("images_filenew_png"))));
    // The mnemonic is the first character of the localized string; the other buttons get theirs
    // the same way.
    jButtonAddNew.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
    jButtonAddNew.setText(RuntimeVars.getNativeLangString("jButtonAddNew_Text"));
    jButtonAddNew.addActionListener(new PanelAlertProps_jButtonAddNew_actionAdapter(this));
    jButtonEdit.setToolTipText(RuntimeVars.getNativeLangString("jButtonEdit_ToolTipText"));
    jButtonEdit.setIcon(new ImageIcon(PanelAlertProps.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
    jButtonEdit.setMnemonic(RuntimeVars.getNativeLangString("single_char_29").charAt(0));
    jButtonEdit.setText(RuntimeVars.getNativeLangString("jButtonEdit_Text"));
    jButtonEdit.addActionListener(new PanelAlertProps_jButtonEdit_actionAdapter(this));
    jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText1"));
    jButtonDelete.setIcon(new ImageIcon(PanelAlertProps.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
    jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
    jButtonDelete.setSelected(false);
    jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text1"));
    jButtonDelete.addActionListener(new PanelAlertProps_jButtonDelete_actionAdapter(this));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText"));
    jButtonOk.setIcon(new ImageIcon(PanelAlertProps.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelAlertProps_jButtonOk_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jTableList.setRequestFocusEnabled(true);
    jTableList.setToolTipText(RuntimeVars.startHtmlTag+RuntimeVars.getNativeLangString("jTableList_ToolTipText"));
    jTableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    jTableList.setGridColor(Color.lightGray);
    jTableList.setShowHorizontalLines(true);
    jTableList.setShowVerticalLines(false);
    model.addMouseListenerToHeaderInTable(jTableList);

    // The model already went to the FTable constructor; setting it again here keeps the same
    // twelve-column model.
    jTableList.setModel(model);
    jTableList.setRowHeight(25);
    jTableList.addMouseListener(new PanelAlertProps_jTableList_mouseAdapter(this));
    jTableList.addKeyListener(new PanelAlertProps_jTableList_keyAdapter(this));
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    this.add(jPanelMain, BorderLayout.CENTER);
    jPanelMain.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButtonOk, null);
    jPanelMain.add(jPanelContent, BorderLayout.CENTER);
    jPanelContent.add(jPanelRight, BorderLayout.SOUTH);
    jPanelRight.add(jButtonAddNew, null);
    jPanelRight.add(jButtonEdit, null);
    jPanelRight.add(jButtonDelete, null);
    jPanelContent.add(jScrollPane1,  BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTableList, null);
    // Each row vector built in loadData must add its twelve values in exactly this column order,
    // or the values land under the wrong headers.
    model.addColumn(RuntimeVars.getNativeLangString("ID"));
    model.addColumn(RuntimeVars.getNativeLangString("Name"));
    model.addColumn(RuntimeVars.getNativeLangString("PanelAlertProps_jLabelAdminStatus_Text"));
    model.addColumn(RuntimeVars.getNativeLangString("No_of_Logs"));
    model.addColumn(RuntimeVars.getNativeLangString("Time_Period"));
    model.addColumn(RuntimeVars.getNativeLangString("IP_Addresses"));
    model.addColumn(RuntimeVars.getNativeLangString("jLabelRuleid_Text"));
    model.addColumn(RuntimeVars.getNativeLangString("DialogAlertPropsAddEdit_jLabelEMail_Text"));
    model.addColumn(RuntimeVars.getNativeLangString("jTextFieldCategory_ToolTipText"));
    model.addColumn(RuntimeVars.getNativeLangString("Severity"));
    model.addColumn(RuntimeVars.getNativeLangString("PanelAlertProps_model_deletedays"));
    model.addColumn(RuntimeVars.getNativeLangString("PanelAlertProps_model_deletecount"));
    // The id column is hidden by squeezing both its widths to zero rather than removing it, so the
    // handlers can still read the id with getValueAt(row, 0).
    jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
   
    // Columns 10 and 11, holding delete days and delete count, are hidden the same way; this must
    // run after addColumn, because getColumn(10) needs the column to exist.
    jTableList.getColumnModel().getColumn(10).setMaxWidth(0);
    jTableList.getColumnModel().getColumn(10).setMinWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(10).setMaxWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(10).setMinWidth(0);
    
    jTableList.getColumnModel().getColumn(11).setMaxWidth(0);
    jTableList.getColumnModel().getColumn(11).setMinWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(11).setMaxWidth(0);
    jTableList.getTableHeader().getColumnModel().getColumn(11).setMinWidth(0);
    
    jButtonOk.setVisible(false);
  }

  FlowLayout flowLayout2 = new FlowLayout();

  /**
   * Clears and refills the table from the database, replaces propsList, and enables Edit and
   * Delete only when at least one row was loaded. It shows the busy cursor for the duration of the
   * load.
   */
  public void loadData() {

    RuntimeVars.setBusyCursor();
    Alerts tmpAlerts=new Alerts();
    // Clearing the rows first keeps a reload from appending duplicates of the rows already shown.
    model.setRowCount(0);

    try {

      // Load the alerts in vector
      Vector allProps =tmpAlerts.retrieveAll();

      if(allProps.isEmpty() == true) {

      }
      // Populate all alerts in the table
      Enumeration enumProps = allProps.elements();
      // A fresh map is built on every load, so ids that are no longer returned from the database
      // drop out of the lookup.
      propsList = new Hashtable();
      while(enumProps.hasMoreElements()) {

        Vector row = new Vector();

        tmpAlerts=(Alerts) enumProps.nextElement();

        propsList.put(new Integer(tmpAlerts.getAlertid()),tmpAlerts);

        // Add values for each row in the table
        row.add(new Integer(tmpAlerts.getAlertid()));
        row.add(tmpAlerts.getAlertname());
        
        // Only the value 1 shows Enable; any other value, such as 0 or 2, shows Disable.
        if (tmpAlerts.getEnabled()==1)
        row.add("Enable");
        else
        row.add("Disable");
        
        // -1 marks an unused log-count filter and is shown as a blank cell; for example, 5 shows 5
        // and -1 shows nothing.
        if (tmpAlerts.getFilterlogs()!=-1)
        row.add(new Integer(tmpAlerts.getFilterlogs()));
        else
        row.add("");
        
        if (tmpAlerts.getFiltertime()!=-1)
        row.add(new Integer(tmpAlerts.getFiltertime()));
        else
        row.add("");
        
        row.add(tmpAlerts.getFilterdestip());
        
        // The rule id is shown only when it is greater than zero; 0 or a negative value leaves the
        // cell blank.
        if (tmpAlerts.getFilterruleid()>0)
        row.add(new Integer(tmpAlerts.getFilterruleid()));
        else
        row.add("");
        
        if (tmpAlerts.getEmailids()==null)
        row.add("");
        else
        row.add(tmpAlerts.getEmailids());
        
        // Category -1 is shown as Any; any other id is turned into a category name by
        // RuntimeVars.getCategoryFromID.
        if(tmpAlerts.getFiltercategory() == -1)
        row.add("Any");
        else
        row.add(RuntimeVars.getCategoryFromID(tmpAlerts.getFiltercategory()));
        
        row.add(tmpAlerts.getFilterpriority());
        // The delete days and delete count go into the hidden columns 10 and 11 as strings, made
        // by appending an empty string.
        row.add(tmpAlerts.getDeletedays()+"");
        row.add(tmpAlerts.getDeletecount()+"");
        
        model.addRow(row);
      }
    }
    catch(SQLException ex) {
      ex.printStackTrace();
    }
    // Disable / Enable Edit or Delete Buttons accordingly
    if(jTableList.getRowCount() == 0) {
      jButtonEdit.setEnabled(false);
      jButtonDelete.setEnabled(false);
    }
    else {
      jButtonEdit.setEnabled(true);
      jButtonDelete.setEnabled(true);
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Opens the add dialog with a null alert and reads alertsObj right after setVisible returns, so
   * it relies on the dialog blocking until it is closed. A non-null alertsObj is then inserted
   * under a new id.
   */
  void jButtonAddNew_actionPerformed(ActionEvent e) {

    DialogAlertPropsAddEdit addProp=new DialogAlertPropsAddEdit(main,
        RuntimeVars.getNativeLangString("Add_new_Property"),true,null);

    addProp.setVisible(true);

    if (addProp.alertsObj != null) {
      try {
        DatabaseAccess dbAccess = new DatabaseAccess();
        // Nothing is inserted when connect() returns false; in that case the dialog is still
        // disposed and the table still reloaded.
        if(dbAccess.connect()) {
          Alerts alertObj = new Alerts();
          // The new id is the current maximum plus one; for example, a maximum of 7 makes the new
          // alert id 8.
          int maxId=alertObj.getMaxId();
          maxId++;

          addProp.alertsObj.setAlertid(maxId);
          addProp.alertsObj.insert();

          // The flag is set first, then the configuration is written and the properties saved, so
          // both the configuration and the properties contain the change.
          GlobalOptions.GlobalProp.setProperty("alertDefinitionsChanged","true");
          GlobalOptions.writeConfiguration();
          GlobalOptions.saveProperties();

          try {
            String activity="New Alert Definiton is added with alert name "+addProp.alertsObj.getAlertname();
          }
          catch (Exception ex) {
            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities" +ex.getMessage());
          }
          

        }
      }
      catch(SQLException ex) {
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting_Alert") +ex.getErrorCode());
      }
    }

    // Destroy Addition Form
    addProp.dispose();
    // Reload data
    loadData();
  }

  /**
   * Edits an alert only when exactly one row is selected; no selection or a multiple selection
   * shows the same select-a-row message. The Alerts object is found in propsList by the id in
   * column 0 of the selected row.
   */
  void jButtonEdit_actionPerformed(ActionEvent e) {

    try {
      if(jTableList.getSelectedRowCount() < 1) {
        DialogOk newOk=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"),
            RuntimeVars.getNativeLangString("Please_select_a"), true);
        newOk.setVisible(true);
        return;
      }

      if(jTableList.getSelectedRowCount() == 1) {

        DialogAlertPropsAddEdit addProp=new DialogAlertPropsAddEdit(main,
            RuntimeVars.getNativeLangString("Edit_Property"),true,
            (Alerts) propsList.get(jTableList.getValueAt(jTableList.getSelectedRow(),0)));

        addProp.setVisible(true);

        if(addProp.alertsObj != null) {
          try {
            addProp.alertsObj.updateByKey();
            // The edited object replaces the old one in the map, although the loadData call that
            // follows rebuilds the map anyway.
            propsList.put(new Integer(addProp.alertsObj.getAlertid()),addProp.alertsObj);

            GlobalOptions.GlobalProp.setProperty("alertDefinitionsChanged","true");
            GlobalOptions.writeConfiguration();
            GlobalOptions.saveProperties();
            
             try {
            String activity="Alert Definiton is modified with alert name "+addProp.alertsObj.getAlertname();
          }
          catch (Exception ex) {
            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
          }
          }

          catch(SQLException ex) {
            // A failed update is logged with the SQL error code, and the table is still reloaded.
            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Alert") +ex.getErrorCode());
          }

        }
        // Reload alert list
        loadData();
      }
      else {
        DialogOk newOk=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"),
                RuntimeVars.getNativeLangString("Please_select_a"), true);
        newOk.setVisible(true);
      }
    }
    catch(Exception exe) {
      exe.printStackTrace();
    }
  }

  /**
   * Deletes an alert only when exactly one row is selected and the user confirms. The alert row
   * goes first, then its logs, then its reports. An SQLException at any step skips the later steps
   * and the configuration flag, and only logs the error code.
   */
  void jButtonDelete_actionPerformed(ActionEvent e) {
    if(jTableList.getSelectedRowCount() < 1) {
      DialogOk newOk=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"),
              RuntimeVars.getNativeLangString("Please_select_a1"), true);
      newOk.setVisible(true);
      return;
    }

    if(jTableList.getSelectedRowCount() == 1) {

      String params[]=new String[0];

      // Display deletion confirmation message
      DialogMsgBox confirmation=new DialogMsgBox( RuntimeVars.frameMain,
      RuntimeVars.getNativeLangString("Alert_Deletion_"),
      RuntimeVars.getNativeLangString("Do_you_want_to_delete1"),771);

      confirmation.setVisible(true);

      // Check whether user wants to delete or not
      if(confirmation.getButtonAction().equals("YES")) {
        // Get selected alert object from list
        Alerts alertsObj = (Alerts) propsList.get(jTableList.getValueAt(jTableList.getSelectedRow(),0));
        if(alertsObj != null) {
          try {
            alertsObj.deleteByKey(alertsObj.getAlertid());
            Alertslogs alertLogs=new Alertslogs();
            // The logs and reports are removed by the same alert id, so no entries are left
            // pointing to a deleted definition.
            alertLogs.deleteByIndex(alertsObj.getAlertid());
            Alertreports rep=new Alertreports();
            rep.deleteByAlertId(alertsObj.getAlertid());
            GlobalOptions.GlobalProp.setProperty("alertDefinitionsChanged","true");
            GlobalOptions.writeConfiguration();
            GlobalOptions.saveProperties();
            
            try {
            String activity="Alert Definiton is deleted with alert name "+alertsObj.getAlertname();
          }
          catch (Exception ex) {
             GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
          }
          }  
          catch(SQLException ex) {
            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Deleting_Alert") +ex.getErrorCode());
          }

        }
        // This runs after a confirmed delete even when the id was missing from propsList or the
        // delete failed.
        loadData();
      }
    }
    else {
      DialogOk newOk=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"),
              RuntimeVars.getNativeLangString("Please_select_a1"), true);
      newOk.setVisible(true);
    }
  }

  /**
   * Removes this panel from the main frame's panes.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    RuntimeVars.frameMain.removePane(this);
  }

  /**
   * Pressing space on the table opens the editor for the selected row, just as a double click
   * does.
   */
  void jTableList_keyPressed(KeyEvent e) {
    if(e.getKeyCode() == KeyEvent.VK_SPACE) {
      alertPropPopup();
    }
  }

  /**
   * Edits the selected row's alert, looking it up in propsList by the hidden id in column 0. If
   * the id is not in propsList, nothing is opened. propsList is not updated here, but loadData
   * rebuilds it afterwards.
   */
  void alertPropPopup() {
    try {
      // getSelectedRow gives the first selected row, so unlike the Edit button, a multiple
      // selection here still edits the first row.
      int rowSelected = jTableList.getSelectedRow();
      if (rowSelected != -1) {

        Alerts alert=(Alerts)propsList.get(jTableList.getValueAt(rowSelected,0));
        if (alert == null) {
          return;
        }

        DialogAlertPropsAddEdit editProp=new DialogAlertPropsAddEdit(RuntimeVars.frameMain,
            RuntimeVars.getNativeLangString("Edit_Property"),true,
            alert);

        editProp.setVisible(true);

        if(editProp.alertsObj != null) {
          try {
            // A failed update is only logged; the reload below runs either way.
            editProp.alertsObj.updateByKey();
            GlobalOptions.GlobalProp.setProperty("alertDefinitionsChanged","true");
            GlobalOptions.writeConfiguration();
            GlobalOptions.saveProperties();
          }
          catch(SQLException ex) {
            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Alert") +ex.getErrorCode());
          }

        }

        // Reload alert list
        loadData();
      }
    }
    catch(Exception exe) {
      exe.printStackTrace();
    }
  }

  /**
   * Only a double click opens the editor; single clicks just select rows.
   */
  void jTableList_mouseClicked(MouseEvent e) {
    if(e.getClickCount() == 2) {
      alertPropPopup();
    }
  }

}
