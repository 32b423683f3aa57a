package com.belvibex.iips.gui;

import com.belvibex.gui.GTableModel;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Shows the profiles of the current sensor as a tree and fills the table models for the filters,
 * services and URIs of currProfileID.
 */
public class PanelTAProfile extends JPanel {

  /**
   * Each loader sets and resets the busy cursor itself. Every table loader filters by the sensor
   * in RuntimeVars.sensorObj and by currProfileID.
   */
  public void loadData() {
    RuntimeVars.setBusyCursor();

    loadProfileTree();
    loadDataForProfiles();
    loadDataForConnFilters();
    loadDataForSynFloodFilters();
    loadDataForTrafficRateFilters();
    loadDataForServices();
    loadDataForURIs();

    RuntimeVars.setDefaultCursor();
  }

  GTableModel modelInConnFilter=new GTableModel();
  GTableModel modelInSynFloodFilter=new GTableModel();
  GTableModel modelInTrafficRateFilter=new GTableModel();
  GTableModel modelProfile=new GTableModel();

  GTableModel modelOutConnFilter=new GTableModel();
  GTableModel modelOutSynFloodFilter=new GTableModel();
  GTableModel modelOutTrafficRateFilter=new GTableModel();

  GTableModel modelInSrvWhiteList=new GTableModel();
  GTableModel modelInSrvBlockList=new GTableModel();

  GTableModel modelOutSrvWhiteList=new GTableModel();
  GTableModel modelOutSrvBlockList=new GTableModel();


  GTableModel modelInURIWhiteList=new GTableModel();
  GTableModel modelInURIBlockList=new GTableModel();
JTabbedPane jTabbedPaneFilters = new JTabbedPane();


  private void loadProfileTree() {
    try {
      RuntimeVars.setBusyCursor();
      // A fresh model is built on every call, so reloading replaces the tree instead of appending
      // to it.
      theTreeModel=new DefaultTreeModel(
        new DefaultMutableTreeNode(
        "Profiles"
        )
        );

        java.util.Vector vectorProfiles=new java.util.Vector();
        Trafficprofile profile=new Trafficprofile() ;
        // Profiles are read fresh for the current sensor on every tree load.
        vectorProfiles= profile.retrieveAllWhere
        (" SensorID = " + RuntimeVars.sensorObj.getSensorid()) ;

      // each profile node gets the five fixed category children
      for (int i=vectorProfiles.size()-1;i >=0;i--) {
        // Walking the list backwards and inserting each node at index 0 leaves the profiles in
        // retrieval order: for A, B, C, node C goes in first, then B and A are placed in front of
        // it.
        DefaultMutableTreeNode tmpProfileNode= new DefaultMutableTreeNode(
          new com.belvibex.utility.SimpleVector(
          ((Trafficprofile)vectorProfiles.elementAt(i)).getProfileid(),
          ((Trafficprofile)vectorProfiles.elementAt(i)).getProfilename()));

        theTreeModel.insertNodeInto(
            tmpProfileNode,
            (DefaultMutableTreeNode)theTreeModel.getRoot(),0);

        // Category nodes carry id 0 and sit at fixed indices 0 to 4 under each profile:
        // Connection, Syn Flood, Traffic Rate, Services, URIs.
        DefaultMutableTreeNode tmpConnRootNode=new DefaultMutableTreeNode(new com.belvibex.utility.SimpleVector(0,"Connection"));
        theTreeModel.insertNodeInto(tmpConnRootNode, tmpProfileNode ,0);
        DefaultMutableTreeNode tmpSynRootNode= new DefaultMutableTreeNode(new com.belvibex.utility.SimpleVector(0, "Syn Flood"));
        theTreeModel.insertNodeInto(tmpSynRootNode,tmpProfileNode,1);
        DefaultMutableTreeNode tmpTransRateRootNode= new DefaultMutableTreeNode(new com.belvibex.utility.SimpleVector(0, "Traffic Rate"));
        theTreeModel.insertNodeInto(tmpTransRateRootNode,tmpProfileNode,2);
        DefaultMutableTreeNode tmpServiceRootNode= new DefaultMutableTreeNode(new com.belvibex.utility.SimpleVector(0, "Services"));
        theTreeModel.insertNodeInto(tmpServiceRootNode,tmpProfileNode,3);
        DefaultMutableTreeNode tmpURIRootNode= new DefaultMutableTreeNode(new com.belvibex.utility.SimpleVector(0,"URIs"));

        theTreeModel.insertNodeInto(tmpURIRootNode , tmpProfileNode ,4);
      }

        jTreeProfile.removeAll();
        jTreeProfile.expandRow(0);
        jTreeProfile.setModel(theTreeModel);
        jTreeProfile.treeDidChange();
        jTreeProfile.updateUI();

      this.updateUI();

    }
    catch (Exception exe) {
      GlobalOptions.GlobalLog.severe("Error while loading the profile information, the error message is:" + exe.getMessage());
      exe.printStackTrace();

    }

    // This sits outside the try, so the cursor is reset even when loading fails.
    RuntimeVars.setDefaultCursor();
  }

  public void loadDataForConnFilters(){
    try{
      RuntimeVars.setBusyCursor();
      // Both models are cleared before connecting, so a reload never duplicates rows. If the
      // connection fails, the tables stay empty.
      modelInConnFilter.setRowCount(0);
      modelOutConnFilter.setRowCount(0);

      DatabaseAccess dbAccess=new DatabaseAccess();

      if(dbAccess.connect()){
        String query="";
        query=DatabaseQueryBuilder.queryForPanelTAProfileLoadDataForConnFilters(
          RuntimeVars.sensorObj.getSensorid(),currProfileID);

        try{
          ResultSet r=dbAccess.executeQuery(query);
          while(r.next()){

            Vector row=new Vector();
            row.add(r.getString("FilterID"));
            // Enabled 0 shows as "No". Any other value shows as "Yes".
            if(r.getInt("Enabled")==(byte)0){
              row.add("No");
            }else{
              row.add("Yes");
            }
            row.add(r.getString("FilterName"));
            row.add(r.getString("Protocol"));

            // Only the two network placeholders are compared after trimming. Any other address is
            // shown as stored, untrimmed. A null Address1 throws, and the inner catch ends the
            // load with the rows added so far.
            if(r.getString("Address1").trim().equals("$EXT_NET"))
              row.add("External");
            else if(r.getString("Address1").trim().equals("$INT_NET"))
              row.add("Internal");
            else
              row.add(r.getString("Address1"));
            row.add(r.getString("Port"));

            // PktDir 0 goes to the inbound table. Any other value goes to the outbound table.
            if(r.getInt("PktDir")==0) {
              modelInConnFilter.addRow(row);
            }
            else {
              modelOutConnFilter.addRow(row);
            }
          }
            r.close();

          dbAccess.disconnect();
        }catch(Exception exe){
          exe.printStackTrace();

        }
      }

    }catch(Exception exe){
      exe.printStackTrace();
    }
    RuntimeVars.setDefaultCursor();
  }

  public void loadDataForSynFloodFilters(){
    try{
      RuntimeVars.setBusyCursor();
      modelInSynFloodFilter.setRowCount(0);
      modelOutSynFloodFilter.setRowCount(0);

      DatabaseAccess dbAccess=new DatabaseAccess();

      if(dbAccess.connect()){
        String query="";
        query=DatabaseQueryBuilder.queryForPanelTAProfileLoadDataForSynFloodFilters(
          RuntimeVars.sensorObj.getSensorid(),currProfileID);

        try{
          ResultSet r=dbAccess.executeQuery(query);
          while(r.next()){
            Vector row=new Vector();
            row.add(r.getString("FilterID"));
            if(r.getInt("Enabled")==(byte)0){
              row.add("No");
            }else{
              row.add("Yes");
            }
            row.add(r.getString("FilterName"));
            row.add(r.getString("Protocol"));
            if(r.getString("Address1").trim().equals("$EXT_NET"))
              row.add("External");
            else if(r.getString("Address1").trim().equals("$INT_NET"))
              row.add("Internal");
            else
              row.add(r.getString("Address1"));
            row.add(r.getString("Port"));

            if(r.getInt("PktDir")==0) {
              modelInSynFloodFilter.addRow(row);
            }
            else {
              modelOutSynFloodFilter.addRow(row);
            }
          }
            r.close();
          dbAccess.disconnect();
        }catch(Exception exe){
          exe.printStackTrace();
        }
      }

    }catch(Exception exe){
      exe.printStackTrace();
    }
    RuntimeVars.setDefaultCursor();
  }

  public void loadDataForTrafficRateFilters(){
    try{
      RuntimeVars.setBusyCursor();
      modelInTrafficRateFilter.setRowCount(0);
      modelOutTrafficRateFilter.setRowCount(0);

      DatabaseAccess dbAccess=new DatabaseAccess();

      if(dbAccess.connect()){

        String query="";
        query=DatabaseQueryBuilder.queryForPanelTAProfileLoadDataForTrafficRateFilters(
          RuntimeVars.sensorObj.getSensorid(),currProfileID);

        try{
          ResultSet r=dbAccess.executeQuery(query);
          while(r.next()){
            Vector row=new Vector();
            row.add(r.getString("FilterID"));
                        if(r.getInt("Enabled")==(byte)0){
              row.add("No");
            }else{
              row.add("Yes");
            }
            row.add(r.getString("FilterName"));
            row.add(r.getString("Protocol"));

            if(r.getString("Address1").trim().equals("$EXT_NET"))
              row.add("External");
            else if(r.getString("Address1").trim().equals("$INT_NET"))
              row.add("Internal");
            else
              row.add(r.getString("Address1"));
            row.add(r.getString("Port"));

            if(r.getInt("PktDir")==0) {
              modelInTrafficRateFilter.addRow(row);
            }
            else {
              modelOutTrafficRateFilter.addRow(row);
            }
          }
            r.close();
          dbAccess.disconnect();
        }catch(Exception exe){
          exe.printStackTrace();

        }
      }

    }catch(Exception exe){
          exe.printStackTrace();
    }
    RuntimeVars.setDefaultCursor();
  }

  public void loadDataForServices(){
    try{
      RuntimeVars.setBusyCursor();
      modelInSrvBlockList.setRowCount(0);
      modelInSrvWhiteList.setRowCount(0);
      modelOutSrvBlockList.setRowCount(0);
      modelOutSrvWhiteList.setRowCount(0);

      DatabaseAccess dbAccess=new DatabaseAccess();

      if(dbAccess.connect()){

        String query="";
        query=DatabaseQueryBuilder.queryForPanelTAProfileLoadDataForServices(
          RuntimeVars.sensorObj.getSensorid(),currProfileID);

        try{
          ResultSet r=dbAccess.executeQuery(query);
          while(r.next()){
            Vector row=new Vector();
            row.add(r.getString("ServiceID"));
                        if(r.getInt("Enabled")==(byte)0){
              row.add("No");
            }else{
              row.add("Yes");
            }
            row.add(r.getString("ServiceName"));
            row.add(r.getString("Protocol"));
            if(r.getString("Address1").trim().equals("$EXT_NET"))
              row.add("External");
            else if(r.getString("Address1").trim().equals("$INT_NET"))
              row.add("Internal");
            else
              row.add(r.getString("Address1"));
            row.add(r.getString("Port"));

            // Rows split two ways: PktDir 0 is inbound, otherwise outbound. Within each, ListType
            // 0 is the white list and any other value is the block list.
            if(r.getInt("PktDir")==0) {
              if(r.getInt("ListType")==0)
                modelInSrvWhiteList.addRow(row);
              else
                modelInSrvBlockList.addRow(row);
            }
            else {
              if(r.getInt("ListType")==0)
                modelOutSrvWhiteList.addRow(row);
              else
                modelOutSrvBlockList.addRow(row);
            }
          }
            r.close();
          dbAccess.disconnect();
        }catch(Exception exe){
        exe.printStackTrace();

        }
      }

    }catch(Exception exe){
      exe.printStackTrace();
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * URIs only fill the inbound models, with no PktDir check. Each row holds two addresses, each
   * mapped like Address1, and no protocol or port.
   */
  private void loadDataForURIs() {
    try {
      modelInURIBlockList.setRowCount(0);
      modelInURIWhiteList.setRowCount(0);

      DatabaseAccess dbAccess = new DatabaseAccess();

      if (dbAccess.connect()) {

        String query = "";
        query = DatabaseQueryBuilder.queryForPanelTAProfileLoadDataForURIs(
          RuntimeVars.sensorObj.getSensorid(), currProfileID);

        try {
          ResultSet r = dbAccess.executeQuery(query);
          while (r.next()) {
            Vector row = new Vector();
            row.add(r.getString("URIID"));
            if (r.getInt("Enabled") == (byte) 0) {
              row.add("No");
            }
            else {
              row.add("Yes");
            }
            row.add(r.getString("URI"));
            if (r.getString("Address1").trim().equals("$EXT_NET")) {
              row.add("External");
            }
            else if (r.getString("Address1").trim().equals("$INT_NET")) {
              row.add("Internal");
            }
            else {
              row.add(r.getString("Address1"));
            }
            if (r.getString("Address2").trim().equals("$EXT_NET")) {
              row.add("External");
            }
            else if (r.getString("Address2").trim().equals("$INT_NET")) {
              row.add("Internal");
            }
            else {
              row.add(r.getString("Address2"));
            }

            // ListType 0 goes to the white list. Any other value goes to the block list.
            if (r.getInt("ListType") == 0) {
              modelInURIWhiteList.addRow(row);
            }
            else {
              modelInURIBlockList.addRow(row);
            }
          }
            r.close();
          dbAccess.disconnect();
        }
        catch (Exception exe) {
        exe.printStackTrace();

        }
      }

    }
    catch (Exception exe) {
      exe.printStackTrace();
    }
    RuntimeVars.setDefaultCursor();
  }


  /**
   * This calls loadProfileTree again, so loadData rebuilds the tree twice. Profile rows hold the
   * id as a string, Yes/No, the name and Twindow, in retrieval order.
   */
  private void loadDataForProfiles() {
    RuntimeVars.setBusyCursor();
    loadProfileTree();

    modelProfile.setRowCount(0);

    Trafficprofile profile;
    try {
      profile = new Trafficprofile();
      Vector profileList = profile.retrieveAllWhere(
      " SensorID = " + RuntimeVars.sensorObj.getSensorid());

      for (int i = 0; i < profileList.size(); i++) {
        Trafficprofile tempProfile = (Trafficprofile) profileList.elementAt(i);
        Vector row = new Vector();
        row.add(tempProfile.getProfileid() + "");
        if (tempProfile.getEnabled() == (byte) 0) {
          row.add("No");
        }
        else {
          row.add("Yes");
        }
        row.add(tempProfile.getProfilename());
        row.add(tempProfile.getTwindow());

        modelProfile.addRow(row);
      }
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }

    RuntimeVars.setDefaultCursor();
  }

  /**
   * Reuses the edit-button handler with a null event.
   */
  public void filterPopup() {
    jButtonFilterEdit_actionPerformed(null);
  }

  public void filterPopup1() {
    jButtonFilterEdit1_actionPerformed(null);
  }

  public void filterPopup2() {
    jButtonFilterEdit2_actionPerformed(null);
  }

  public void profilePopup() {
    RuntimeVars.setBusyCursor();
    this.jButtonProfileEdit_actionPerformed(null);
    RuntimeVars.setDefaultCursor();
  }

  public void uriPopup() {
    RuntimeVars.setBusyCursor();
    this.jButtonURIEdit_actionPerformed(null);
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Profile whose filters, services and URIs the loaders query. It starts at 0.
   */
  int currProfileID=0;
  DefaultTreeModel theTreeModel = new DefaultTreeModel(rootNode);
/**
 * Field initializers run in textual order, so theTreeModel must stay declared above this line or
 * the tree is built with a null model.
 */
JTree jTreeProfile = new JTree(theTreeModel);
  /**
   * Returns null when the connection or the query fails, and an empty array when the query returns
   * no rows. Entries keep the result order.
   */
  public static String[] buildCategoryList() {
    String[] categoryStr = null;
    String query = DatabaseQueryBuilder.queryForPanelTAProfileBuildCategoryList();
    DatabaseAccess dbAccess = new DatabaseAccess();
    java.util.Vector catVec = new java.util.Vector();
    if (dbAccess.connect()) {
      ResultSet r = null;
      try {
        r = dbAccess.executeQuery(query);
        while (r.next()) {
          catVec.add(r.getString("Protocol"));
        }
        categoryStr = new String[catVec.size()];
        for (int idx = 0; idx < catVec.size(); idx++) {
          categoryStr[idx] = catVec.elementAt(idx).toString();
        }

        return categoryStr;
      }
      catch (SQLException ex) {
        ex.printStackTrace();
      }
    }
    return categoryStr;
  }

  void jButton6_actionPerformed(ActionEvent e) {
	  DialogTAInAddEdit diaTAAdd= new DialogTAInAddEdit();
	  diaTAAdd.setVisible(true);
	  
  }
  
  void jButtonFilterAddNew_actionPerformed(ActionEvent e) {
    DialogTAConnInAddEdit addTA = new DialogTAConnInAddEdit(
      RuntimeVars.frameMain,

      RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"),
      true ,null ,jTabbedPaneFilters.getSelectedIndex(),false);
      int sid ;
      int pid ;
      String des;
      sid = RuntimeVars.sensorObj.getSensorid();
      pid = (int)currProfileID;
      pid = (int)currProfileID;
      addTA.setVisible(true);
      // Nothing is stored, audited or reloaded when the dialog leaves trafficAnomalyObj null.
      if (addTA.trafficAnomalyObj != null) {
          try {
            addTA.trafficAnomalyObj.setSensorid(sid);
            addTA.trafficAnomalyObj.setProfileid(pid);
            // The new filter id is one past the current maximum, taken just before the insert; for
            // a maximum of 7 the new filter gets 8.
            addTA.trafficAnomalyObj.setFilterid(addTA.trafficAnomalyObj.getMaxId() + 1);
          addTA.trafficAnomalyObj.insert();
// An audit-log failure is only logged and does not undo the insert above.
try{
String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addTA.trafficAnomalyObj.getProfileid());
String mes="";
// Tab 0 is written to the audit log as inbound and any other tab as outbound. The same index is
// passed to the dialog.
if(jTabbedPaneFilters.getSelectedIndex()==0){
des="New Traffic Anomaly - Connection Inbound Filter added with filter name "
        + addTA.trafficAnomalyObj.getFiltername()+""+profileName;
mes="Add - New Traffic Anomaly - Connection Inbound Filter Inserted -";
}else{
des="New Traffic Anomaly - Connection Outbound Filter added with filter name "
            + addTA.trafficAnomalyObj.getFiltername()+""+profileName;
mes="Add - New Traffic Anomaly - Connection Outbound Filter Inserted";
}
 RuntimeVars.auditLogs.addNewConfigurationActivity(
              mes,RuntimeVars.loginName,des);
          }catch(Exception ex){
              GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
          }
          }
          catch (SQLException ex) {
          ex.printStackTrace();
          GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") +ex.getErrorCode());
          }

          // The table and the tree are reloaded even when the insert failed, so they show what the
          // database now holds.
          loadDataForConnFilters();
        loadProfileTree();
        RuntimeVars.frameMain.startBlinkSync();
      }
  }

  void jButtonFilterAddNew1_actionPerformed(ActionEvent e) {
    String des="";
    DialogTASynFloodInAddEdit addTA = new DialogTASynFloodInAddEdit(
        RuntimeVars.frameMain,

        RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"),
        true ,null ,jTabbedPaneFilters1.getSelectedIndex(),false);
        int sid ;
        int pid ;
        sid = RuntimeVars.sensorObj.getSensorid();
        pid = (int)currProfileID;
        pid = (int)currProfileID;
        addTA.setVisible(true);
        if (addTA.trafficAnomalyObj != null) {
            try {
              addTA.trafficAnomalyObj.setSensorid(sid);
              addTA.trafficAnomalyObj.setProfileid(pid);
              addTA.trafficAnomalyObj.setFilterid(addTA.trafficAnomalyObj.getMaxId() + 1);
              addTA.trafficAnomalyObj.insert();
              try{
                String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addTA.trafficAnomalyObj.getProfileid());
                String mes = "";
                // Tab 0 of jTabbedPaneFilters1 is logged as inbound and any other tab as outbound.
                if(jTabbedPaneFilters1.getSelectedIndex()==0){
                  des="New Traffic Anomaly - Syn Flood Inbound Filter added with filter name "
                          + addTA.trafficAnomalyObj.getFiltername()+""+profileName;
                  mes="Add - New Traffic Anomaly - Syn Flood Inbound Filter Inserted";
                }else{
                  des="New Traffic Anomaly - Syn Flood Outbound Filter added with filter name "
                              + addTA.trafficAnomalyObj.getFiltername()+""+profileName;
                  mes="Add - New Traffic Anomaly - Syn Flood Outbound Filter Inserted";
                }
                RuntimeVars.auditLogs.addNewConfigurationActivity(
                                mes,RuntimeVars.loginName,des);
              }catch(Exception ex){
                  GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
              }
            }
            catch (SQLException ex) {
              ex.printStackTrace();
              GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getErrorCode());
            }

    loadDataForSynFloodFilters();
    loadProfileTree();
    RuntimeVars.frameMain.startBlinkSync();
     }
  }

  javax.swing.JTabbedPane jTabbedPaneFilters1 = new JTabbedPane();
}
