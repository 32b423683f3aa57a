/*
 * Swing panel for the traffic-anomaly profiles of the current sensor. A tree on the left lists
 * each profile with five category nodes, and a card panel on the right shows either the profile
 * table or one category's tables. A tree click sets currProfileID, the shared state that every
 * loader and every add or clone handler uses to scope database queries and new records. Each table
 * is refilled from the database by a loadDataFor method. Every add, edit, clone, delete or reorder
 * handler writes through the record classes, adds an audit entry where it does so, then reloads
 * the tree and the affected tables. jbInit must run before any loader, because it adds the columns
 * that the loaders fill.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.iips.gui.components.CommandButton;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import com.belvibex.iips.RuntimeVars;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.utility.GlobalOptions;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.db.Trafficfilters;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.iips.db.Trafficservices;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.FocusEvent;
import java.util.StringTokenizer;
import com.belvibex.utility.SimpleVector;
import javax.swing.tree.TreePath;
import com.belvibex.iips.db.Trafficuri;

/**
 * Components are created as field initialisers and wired together only in jbInit. Each FTable is
 * built on the GTableModel declared before it, so the loaders refresh a table just by clearing its
 * model and adding rows, without rebinding anything.
 */
public class PanelTAProfile
    extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * This is a plain JPanel, not a tabbed pane. jbInit gives it cardLayout1 and adds the six
   * content panels under the card names "0" to "5", and showProfileContents switches between them.
   */
  JPanel jTabbedPaneProfile = new JPanel();
  JPanel jPanelConn = new JPanel();
  JPanel jPanelServices = new JPanel();
  JPanel jPanelURI = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanelFilterControl = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanelFilterControlButtons = new JPanel();
  JPanel jPanelProfile = new JPanel();
  BorderLayout borderLayout5 = new BorderLayout();
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  XYLayout xYLayout5 = new XYLayout();
  /**
   * Each filter kind has one inbound and one outbound model. The loaders route every row by its
   * PktDir column: 0 goes to the In model and any other value to the Out model.
   */
  GTableModel modelInConnFilter = new GTableModel();
  GTableModel modelInSynFloodFilter = new GTableModel();
  GTableModel modelInTrafficRateFilter = new GTableModel();
  /**
   * Backs jTableProfile with the columns ID, Enabled, Name and TimeWindow, filled by
   * loadDataForProfiles.
   */
  GTableModel modelProfile = new GTableModel();
  GTableModel modelOutConnFilter = new GTableModel();
  GTableModel modelOutSynFloodFilter = new GTableModel();
  GTableModel modelOutTrafficRateFilter = new GTableModel();
  /**
   * Services are split four ways, by direction and by list. loadDataForServices sends ListType 0
   * to a white-list model and any other value to a block-list model.
   */
  GTableModel modelInSrvWhiteList = new GTableModel();
  GTableModel modelInSrvBlockList = new GTableModel();
  GTableModel modelOutSrvWhiteList = new GTableModel();
  GTableModel modelOutSrvBlockList = new GTableModel();
  /**
   * Only inbound URI models exist. loadDataForURIs splits its rows by ListType alone, without
   * looking at direction.
   */
  GTableModel modelInURIWhiteList = new GTableModel();
  GTableModel modelInURIBlockList = new GTableModel();
  /**
   * These four buttons act on the connection filter card. setFilterControlButtonsEnabled toggles
   * exactly these four and their panel; the Syn Flood and Traffic Rate buttons are not touched by
   * it.
   */
  CommandButton jButtonFilterDelete = new CommandButton();
  CommandButton jButtonFilterEdit = new CommandButton();
  CommandButton jButtonFilterClone = new CommandButton();
  CommandButton jButtonFilterAddNew = new CommandButton();
    // New Filter Table
  JTabbedPane jTabbedPaneFilters = new JTabbedPane();
  JPanel jPanelInFilter = new JPanel();
  JScrollPane jScrollPaneInFilter = new JScrollPane();
  /**
   * Inbound connection filter table. Its hidden column 0 holds the filter id, which the edit,
   * clone, delete and move handlers parse back with getValueAt(row, 0).
   */
  FTable jTableInFilterList = new FTable(modelInConnFilter);
  BorderLayout borderLayout13 = new BorderLayout();
  JScrollPane jScrollPaneOutFilter = new JScrollPane();
  FTable jTableOutFilterList = new FTable(modelOutConnFilter);
  JPanel jPanelOutFilter = new JPanel();
  BorderLayout borderLayout14 = new BorderLayout();
  CommandButton jButtonServicesEdit = new CommandButton();
  JPanel jPanelInServices = new JPanel();
  /**
   * Tab 0 of this pane is Inbound and tab 1 is Outbound. The service handlers use getSelectedIndex
   * both to pick the tables and as the direction argument for the service dialog.
   */
  JTabbedPane jTabbedPaneServices = new JTabbedPane();
  BorderLayout borderLayout15 = new BorderLayout();
  CommandButton jButtonServicesAddNew = new CommandButton();
  JPanel jPanelServicesControlButtons = new JPanel();
  JPanel jPanelServiceControls = new JPanel();
  CommandButton jButtonServicesClone = new CommandButton();
  CommandButton jButtonServicesDelete = new CommandButton();
  JPanel jPanelInSrvWhiteList = new JPanel();
  JPanel jPanelInSrvBlockList = new JPanel();
  BorderLayout borderLayout18 = new BorderLayout();
  BorderLayout borderLayout19 = new BorderLayout();
  JScrollPane jScrollPaneInSrvWhiteList = new JScrollPane();
	// Tables for services
  FTable jTableInSrvWhiteList = new FTable(modelInSrvWhiteList);
  JScrollPane jScrollPaneInSrvBlockList = new JScrollPane();
  FTable jTableInSrvBlockList = new FTable(modelInSrvBlockList);
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  BorderLayout borderLayout17 = new BorderLayout();
  Border border3;
  BorderLayout borderLayout110 = new BorderLayout();
  JScrollPane jScrollPaneOutSrvWhiteList = new JScrollPane();
  BorderLayout borderLayout111 = new BorderLayout();
  FTable jTableOutSrvBlockList = new FTable(modelOutSrvBlockList);
  JScrollPane jScrollPaneOutSrvBlockList = new JScrollPane();
  JPanel jPanelOutServices = new JPanel();
  JPanel jPanelOutSrvBlockList = new JPanel();
  JPanel jPanelOutSrvWhiteList = new JPanel();
  BorderLayout borderLayout112 = new BorderLayout();
  FTable jTableOutSrvWhiteList = new FTable(modelOutSrvWhiteList);
  Border border4;
  TitledBorder titledBorder3;
  Border border5;
  Border border6;
  TitledBorder titledBorder4;
  Border border7;
  TitledBorder titledBorder5;
  ButtonGroup buttonGroupTime = new ButtonGroup();
  ButtonGroup buttonGroupTimeDuration = new ButtonGroup();
  Border border8;
  Border border13;
  Border border14;
  JPanel jPanelURIControlButtons = new JPanel();
  BorderLayout borderLayout16 = new BorderLayout();
  JPanel jPanelURIControls = new JPanel();
  CommandButton jButtonURIDelete = new CommandButton();
  CommandButton jButtonURIAddNew = new CommandButton();
  CommandButton jButtonURIClone = new CommandButton();
  CommandButton jButtonURIEdit = new CommandButton();
  JScrollPane jScrollPaneInURIBlockList = new JScrollPane();
  JScrollPane jScrollPaneInURIWhiteList = new JScrollPane();
  JPanel jPanelInURIWhiteList = new JPanel();
  BorderLayout borderLayout113 = new BorderLayout();
  BorderLayout borderLayout114 = new BorderLayout();
  FTable jTableInURIBlockList = new FTable(modelInURIBlockList);
  JPanel jPanelOutURI = new JPanel();
  BorderLayout borderLayout115 = new BorderLayout();
  JPanel jPanelInURIBlockList = new JPanel();
  FTable jTableInURIWhiteList = new FTable(modelInURIWhiteList);
  CommandButton jButtonProfileAddNew = new CommandButton();
  JPanel jPanelProfileControl = new JPanel();
  CommandButton jButtonProfileEdit = new CommandButton();
  JPanel jPanelProfileControlButtons = new JPanel();
  CommandButton jButtonProfileDelete = new CommandButton();
  BorderLayout borderLayout4 = new BorderLayout();
  CommandButton jButtonProfileClone = new CommandButton();
  /**
   * Profile list shown on card "0". The profile edit, clone and delete handlers act on its single
   * selected row, reading the id from the hidden column 0 and the name from column 2.
   */
  FTable jTableProfile = new FTable(modelProfile);
  BorderLayout borderLayout116 = new BorderLayout();
  JScrollPane jScrollPaneProfile = new JScrollPane();
  JPanel jPanelProfileList = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout117 = new BorderLayout();
  /**
   * Layout of jTabbedPaneProfile. showProfileContents calls show with a card name to bring one
   * content panel forward; only one panel is visible at a time.
   */
  CardLayout cardLayout1 = new CardLayout();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout10 = new BorderLayout();
  /**
   * Root of the model the tree starts with. loadProfileTree builds a whole new model with its own
   * "Profiles" root, so this node is shown only until the first load.
   */
  DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Profiles");
  /**
   * Reassigned on every loadProfileTree call. Code that needs the current nodes must read this
   * field after a reload rather than keep an older reference.
   */
  DefaultTreeModel theTreeModel = new DefaultTreeModel(rootNode);
  JSplitPane jSplitPaneMain = new JSplitPane();
  JPanel jPanelProfileTree = new JPanel();
  JScrollPane jScrollPaneProfileTree = new JScrollPane();
  JTree jTreeProfile = new JTree(theTreeModel);
  BorderLayout borderLayout11 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Profile id of the last tree selection, written only by setCurrentProfileID. It starts at 0 and
   * stays unchanged when the root is clicked. Every loader and every add or clone handler reads
   * it, so both the tables and the new records follow the last profile clicked.
   */
  int currProfileID = 0;
  Border border15;
  TitledBorder titledBorder12;
  Border border16;
  TitledBorder titledBorder13;
  Border border17;
  TitledBorder titledBorder14;
  Border border18;
  TitledBorder titledBorder15;
  Border border19;
  TitledBorder titledBorder16;
  Border border20;
  TitledBorder titledBorder17;
  Border border21;
  TitledBorder titledBorder18;
  Border border22;
  TitledBorder titledBorder19;
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  /**
   * Holds the Up and Down buttons on the east side of the connection card. Those handlers swap the
   * stored position of the selected filter with the neighbouring row.
   */
  JPanel jPanelRight = new JPanel();
  CommandButton jButtonUp = new CommandButton();
  CommandButton jButtonDown = new CommandButton();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  /**
   * Edit button of the Syn Flood card. Throughout this class the suffix 1 marks the Syn Flood
   * controls and the suffix 2 the Traffic Rate controls. Both sets reuse the connection card's
   * language strings for their text, icon and mnemonic.
   */
  CommandButton jButtonFilterEdit1 = new CommandButton();
  JPanel jPanelSynFlood = new JPanel();
  JScrollPane jScrollPaneInFilter1 = new JScrollPane();
  JScrollPane jScrollPaneOutFilter1 = new JScrollPane();
  BorderLayout borderLayout12 = new BorderLayout();
  JPanel jPanelInFilter1 = new JPanel();
    //Synflood anomaly....
  JTabbedPane jTabbedPaneFilters1 = new JTabbedPane();
  FlowLayout flowLayout5 = new FlowLayout();
  BorderLayout borderLayout20 = new BorderLayout();
  CommandButton jButtonFilterAddNew1 = new CommandButton();
  JPanel jPanelRight1 = new JPanel();
  CommandButton jButtonUp1 = new CommandButton();
  BorderLayout borderLayout118 = new BorderLayout();
  JPanel jPanelFilterControl1 = new JPanel();
  JPanel jPanelFilterControlButtons1 = new JPanel();
  FTable jTableOutFilterList1 = new FTable(modelOutSynFloodFilter);
  CommandButton jButtonFilterClone1 = new CommandButton();
  FTable jTableInFilterList1 = new FTable(modelInSynFloodFilter);
  JPanel jPanelOutFilter1 = new JPanel();
  CommandButton jButtonDown1 = new CommandButton();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  BorderLayout borderLayout119 = new BorderLayout();
  CommandButton jButtonFilterDelete1 = new CommandButton();
  CommandButton jButtonFilterEdit2 = new CommandButton();
  JPanel jPanelTrafficRate = new JPanel();
  JScrollPane jScrollPaneInFilter2 = new JScrollPane();
  JScrollPane jScrollPaneOutFilter2 = new JScrollPane();
  BorderLayout borderLayout120 = new BorderLayout();
  JPanel jPanelInFilter2 = new JPanel();
    //Traffic Rate anomaly....
	// Declarations for traffic filters
  JTabbedPane jTabbedPaneFilters2 = new JTabbedPane();
  FlowLayout flowLayout6 = new FlowLayout();
  BorderLayout borderLayout21 = new BorderLayout();
  CommandButton jButtonFilterAddNew2 = new CommandButton();
  JPanel jPanelRight2 = new JPanel();
  CommandButton jButtonUp2 = new CommandButton();
  BorderLayout borderLayout1110 = new BorderLayout();
  JPanel jPanelFilterControl2 = new JPanel();
  JPanel jPanelFilterControlButtons2 = new JPanel();
  FTable jTableOutFilterList2 = new FTable(modelOutTrafficRateFilter);
  CommandButton jButtonFilterClone2 = new CommandButton();
  FTable jTableInFilterList2 = new FTable(modelInTrafficRateFilter);
  JPanel jPanelOutFilter2 = new JPanel();
  CommandButton jButtonDown2 = new CommandButton();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  BorderLayout borderLayout1111 = new BorderLayout();
  CommandButton jButtonFilterDelete2 = new CommandButton();

  /**
   * Builds the layout only; no data is read until loadData or one of the loadDataFor methods runs.
   * An exception from jbInit is printed and leaves the panel partly built.
   */
  public PanelTAProfile() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Does the same as the no-argument constructor. The parent frame is not stored; dialogs opened
   * later use RuntimeVars.frameMain as their owner instead.
   */
  public PanelTAProfile(FrameMain parent) {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Builds the whole panel in one pass. It creates the borders, sets each button's text, icon,
   * tooltip and mnemonic from the language table, and attaches listeners as adapter objects
   * constructed with this panel. It then adds the table columns, hides every ID column and
   * assembles the container tree. The column setup must come before any loader runs, because the
   * loaders add rows with exactly these columns.
   */
  void jbInit() throws Exception {
    // Borders are created first because the panels configured later in this method take them. The
    // titled borders read their captions from the language table through
    // RuntimeVars.getNativeLangString.
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder1 = new TitledBorder(border1,RuntimeVars.getNativeLangString("PanelTAProfile_WhiteList"));
    border2 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder2 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("PanelTAProfile_BlockList"));
    border3 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    border4 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder3 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("PanelTAProfile_SensorName"));
    border6 = BorderFactory.createEmptyBorder();
    titledBorder4 = new TitledBorder(BorderFactory.createEmptyBorder(),"");
    border7 = BorderFactory.createLineBorder(Color.white,1);
    titledBorder5 = new TitledBorder(BorderFactory.createLineBorder(Color.black,1),RuntimeVars.getNativeLangString("PanelTAProfile_Time"));
    border8 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    border13 = BorderFactory.createEmptyBorder();
    border14 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    border15 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder12 = new TitledBorder(BorderFactory.createLineBorder(SystemColor.controlText,1),RuntimeVars.getNativeLangString("PanelTAProfile_Profiles"));
    border16 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder13 = new TitledBorder(border16,RuntimeVars.getNativeLangString("PanelTAProfile_Conn_Filters"));
    titledBorder18 = new TitledBorder(border21,RuntimeVars.getNativeLangString("PanelTAProfile_SynFlood_Filters"));
    titledBorder19 = new TitledBorder(border22,RuntimeVars.getNativeLangString("PanelTAProfile_TrafficRate_Filters"));
    border17 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder14 = new TitledBorder(border17,RuntimeVars.getNativeLangString("PanelTAProfile_Profiles"));
    border18 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    border19 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder16 = new TitledBorder(border19,RuntimeVars.getNativeLangString("PanelTAProfile_Services"));
    border20 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    titledBorder17 = new TitledBorder(border20,RuntimeVars.getNativeLangString("PanelTAProfile_URI"));
    // The tree already holds this model from its field initialiser. loadProfileTree later replaces
    // it with a new one each time it runs.
    jTreeProfile.setModel(theTreeModel);
    jPanelProfileTree.setLayout(borderLayout11);
    this.setLayout(borderLayout1);
    jPanelConn.setLayout(borderLayout2);
    jPanelFilterControl.setLayout(borderLayout3);
    jPanelFilterControlButtons.setLayout(flowLayout2);
    jPanelProfile.setLayout(borderLayout5);
    jPanelServices.setLayout(borderLayout7);
    jPanelURI.setLayout(borderLayout8);
    jButtonFilterDelete.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_ToolTipText"));
    // Icon paths come from the language table and are resolved as classpath resources through
    // PanelSensor's class. The clone and arrow icons are resolved the same way through PanelRules.
    jButtonFilterDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Icon"))));
    // The mnemonic is the first character of the localized mnemonic string, so translations choose
    // the shortcut key.
    jButtonFilterDelete.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Mnemonic")
        .charAt(0));
    jButtonFilterDelete.setSelected(false);
    jButtonFilterDelete.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Text"));
    jButtonFilterDelete.addActionListener(new
        PanelTAProfile_jButtonFilterDelete_actionAdapter(this));
    jButtonFilterEdit.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_ToolTipText"));
    jButtonFilterEdit.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Icon"))));
    jButtonFilterEdit.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Mnemonic")
        .charAt(0));
    jButtonFilterEdit.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Text"));
    jButtonFilterEdit.addActionListener(new PanelTAProfile_jButtonFilterEdit_actionAdapter(this));
    jButtonFilterClone.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_ToolTipText"));
    jButtonFilterClone.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Icon"))));
    jButtonFilterClone.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Mnemonic")
        .charAt(0));
    jButtonFilterClone.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Text"));
    jButtonFilterClone.addActionListener(new
        PanelTAProfile_jButtonFilterClone_actionAdapter(this));
    jButtonFilterAddNew.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_ToolTipText"));
    jButtonFilterAddNew.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Icon"))));
    jButtonFilterAddNew.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Mnemonic")
        .charAt(0));
    jButtonFilterAddNew.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Text"));
    jButtonFilterAddNew.addActionListener(new
        PanelTAProfile_jButtonFilterAddNew_actionAdapter(this));
    jPanelInFilter.setLayout(borderLayout13);
    jPanelOutFilter.setLayout(borderLayout14);
    // Both connection tables get a key adapter and a mouse adapter. The matching handlers further
    // down open the edit dialog on Space or on a double click.
    jTableInFilterList.addKeyListener(new PanelTAProfile_jTableInFilterList_keyAdapter(this));
    jTableInFilterList.addMouseListener(
        new PanelTAProfile_jTableInFilterList_mouseAdapter(this));
    jTableOutFilterList.addMouseListener(
        new PanelTAProfile_jTableOutFilterList_mouseAdapter(this));
    jTableOutFilterList.addKeyListener(
        new PanelTAProfile_jTableOutFilterList_keyAdapter(this));
    jButtonServicesEdit.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesEdit_Text"));
    jButtonServicesEdit.addActionListener(new
        PanelTAProfile_jButtonServicesEdit_actionAdapter(this));
    jButtonServicesEdit.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesEdit_Mnemonic").
        charAt(0));
    jButtonServicesEdit.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesEdit_Icon"))));
    jButtonServicesEdit.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesEdit_ToolTipText"));
    jPanelInServices.setLayout(borderLayout17);
    jButtonServicesAddNew.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesAddNew_ToolTipText"));
    jButtonServicesAddNew.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesAddNew_Icon"))));
    jButtonServicesAddNew.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesAddNew_Mnemonic")
        .charAt(0));
    jButtonServicesAddNew.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesAddNew_Text"));
    jButtonServicesAddNew.addActionListener(new
        PanelTAProfile_jButtonServicesAddNew_actionAdapter(this));
    jPanelServicesControlButtons.setLayout(flowLayout4);
    jPanelServiceControls.setLayout(borderLayout15);
    jButtonServicesClone.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesClone_ToolTipText"));
    jButtonServicesClone.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesClone_Icon"))));
    jButtonServicesClone.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesClone_Mnemonic").
        charAt(0));
    jButtonServicesClone.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesClone_Text"));
    jButtonServicesClone.addActionListener(new
        PanelTAProfile_jButtonServicesClone_actionAdapter(this));
    jButtonServicesDelete.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesDelete_ToolTipText"));
    jButtonServicesDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesDelete_Icon"))));
    jButtonServicesDelete.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesDelete_Mnemonic").
        charAt(0));
    jButtonServicesDelete.setSelected(false);
    jButtonServicesDelete.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonServicesDelete_Text"));
    jButtonServicesDelete.addActionListener(new
        PanelTAProfile_jButtonServicesDelete_actionAdapter(this));
    jPanelInSrvWhiteList.setLayout(borderLayout18);
    jPanelInSrvBlockList.setLayout(borderLayout19);
    // Block-list panels get a red tint and white-list panels a green one. The same two RGB values
    // are used for the service panels and the URI panels, so the colour tells the lists apart on
    // both cards.
    jPanelInSrvBlockList.setBackground(new Color(255, 163, 149));
    // titledBorder2 is a single instance shared by every block-list panel, and titledBorder1 by
    // every white-list panel. Changing the title of one therefore changes all panels that use it.
    jPanelInSrvBlockList.setBorder(titledBorder2);
    jPanelInSrvBlockList.setPreferredSize(new Dimension(450, 200));
    jPanelInSrvWhiteList.setBackground(new Color(165, 255, 170));
    jPanelInSrvWhiteList.setBorder(titledBorder1);
    jPanelInSrvWhiteList.setPreferredSize(new Dimension(450, 200));
    jScrollPaneInSrvWhiteList.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPaneInSrvWhiteList.setPreferredSize(new Dimension(453, 245));
    jPanelServices.setBorder(titledBorder16);
    jPanelServices.setPreferredSize(new Dimension(558, 431));
    jTabbedPaneServices.setPreferredSize(new Dimension(550, 431));
    jPanelInServices.setPreferredSize(new Dimension(550, 250));
    jScrollPaneInSrvBlockList.setPreferredSize(new Dimension(453, 245));
    this.setBorder(border3);
    jScrollPaneOutSrvWhiteList.setPreferredSize(new Dimension(453, 245));
    jScrollPaneOutSrvWhiteList.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPaneOutSrvBlockList.setPreferredSize(new Dimension(453, 245));
    jPanelOutServices.setLayout(borderLayout111);
    jPanelOutServices.setPreferredSize(new Dimension(550, 250));
    jPanelOutSrvBlockList.setLayout(borderLayout112);
    jPanelOutSrvBlockList.setBackground(new Color(255, 163, 149));
    jPanelOutSrvBlockList.setBorder(titledBorder2);
    jPanelOutSrvBlockList.setPreferredSize(new Dimension(450, 200));
    jPanelOutSrvWhiteList.setLayout(borderLayout110);
    jPanelOutSrvWhiteList.setBackground(new Color(165, 255, 170));
    jPanelOutSrvWhiteList.setBorder(titledBorder1);
    jPanelOutSrvWhiteList.setPreferredSize(new Dimension(450, 200));
    // Focus listeners on the four service tables let the table that gains focus clear the
    // selection of the other three. This keeps the white-list-first check in the service handlers
    // pointed at the table the user used last.
    jTableInSrvWhiteList.addFocusListener(new
        PanelTAProfile_jTableInSrvWhiteList_focusAdapter(this));
    jTableInSrvBlockList.addFocusListener(new
        PanelTAProfile_jTableInSrvBlockList_focusAdapter(this));
    jTableOutSrvWhiteList.addFocusListener(new
        PanelTAProfile_jTableOutSrvWhiteList_focusAdapter(this));
    jTableOutSrvBlockList.addFocusListener(new
        PanelTAProfile_jTableOutSrvBlockList_focusAdapter(this));
    // Key and mouse adapters on all four service tables route Space and double clicks to
    // servicesPopup, which opens the service editor for the selected row.
    jTableInSrvWhiteList.addKeyListener(new
        PanelTAProfile_jTableInSrvWhiteList_keyAdapter(this));
    jTableInSrvBlockList.addKeyListener(new
        PanelTAProfile_jTableInSrvBlockList_keyAdapter(this));
    jTableInSrvBlockList.addMouseListener(new
        PanelTAProfile_jTableInSrvBlockList_mouseAdapter(this));
    jTableOutSrvWhiteList.addKeyListener(new
        PanelTAProfile_jTableOutSrvWhiteList_keyAdapter(this));
    jTableOutSrvBlockList.addKeyListener(new
        PanelTAProfile_jTableOutSrvBlockList_keyAdapter(this));
    jTableOutSrvBlockList.addMouseListener(new
        PanelTAProfile_jTableOutSrvBlockList_mouseAdapter(this));
    jTableOutSrvWhiteList.addMouseListener(new
        PanelTAProfile_jTableOutSrvWhiteList_mouseAdapter(this));
    jTableInSrvWhiteList.addMouseListener(new
        PanelTAProfile_jTableInSrvWhiteList_mouseAdapter(this));
    jPanelURIControlButtons.setLayout(flowLayout3);
    jPanelURIControls.setLayout(borderLayout16);
    jButtonURIDelete.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIDelete_ToolTipText"));
    jButtonURIDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIDelete_Icon"))));
    jButtonURIDelete.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIDelete_Mnemonic").
        charAt(0));
    jButtonURIDelete.setSelected(false);
    jButtonURIDelete.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIDelete_Text"));
    jButtonURIDelete.addActionListener(new PanelTAProfile_jButtonURIDelete_actionAdapter(this));
    jButtonURIAddNew.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIAddNew_ToolTipText"));
    jButtonURIAddNew.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIAddNew_Icon"))));
    jButtonURIAddNew.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIAddNew_Mnemonic").
        charAt(0));
    jButtonURIAddNew.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIAddNew_Text"));
    jButtonURIAddNew.addActionListener(new PanelTAProfile_jButtonURIAddNew_actionAdapter(this));
    jButtonURIClone.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIClone_ToolTipText"));
    jButtonURIClone.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIClone_Icon"))));
    jButtonURIClone.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIClone_Mnemonic").
        charAt(0));
    jButtonURIClone.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIClone_Text"));
    jButtonURIClone.addActionListener(new PanelTAProfile_jButtonURIClone_actionAdapter(this));
    jButtonURIEdit.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIEdit_Text"));
    jButtonURIEdit.addActionListener(new PanelTAProfile_jButtonURIEdit_actionAdapter(this));
    jButtonURIEdit.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIEdit_Mnemonic").
        charAt(0));
    jButtonURIEdit.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString(
        "PanelTAProfile_jButtonURIEdit_Icon"))));
    jButtonURIEdit.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonURIEdit_ToolTipText"));
    jScrollPaneInURIBlockList.setPreferredSize(new Dimension(453, 245));
    jScrollPaneInURIWhiteList.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPaneInURIWhiteList.setPreferredSize(new Dimension(453, 245));
    jPanelInURIWhiteList.setLayout(borderLayout115);
    jPanelInURIWhiteList.setBackground(new Color(165, 255, 170));
    jPanelInURIWhiteList.setBorder(titledBorder1);
    jPanelInURIWhiteList.setPreferredSize(new Dimension(450, 200));
    jPanelOutURI.setLayout(borderLayout114);
    jPanelOutURI.setPreferredSize(new Dimension(550, 250));
    jPanelInURIBlockList.setLayout(borderLayout113);
    jPanelInURIBlockList.setBackground(new Color(255, 163, 149));
    jPanelInURIBlockList.setBorder(titledBorder2);
    jPanelInURIBlockList.setPreferredSize(new Dimension(450, 200));
    jButtonProfileAddNew.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileAddNew_Text"));
    jButtonProfileAddNew.addActionListener(new
        PanelTAProfile_jButtonProfileAddNew_actionAdapter(this));
    jButtonProfileAddNew.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileAddNew_Mnemonic").
        charAt(0));
    jButtonProfileAddNew.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileAddNew_Icon"))));
    jButtonProfileAddNew.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileAddNew_ToolTipText"));
    jPanelProfileControl.setLayout(borderLayout4);
    jButtonProfileEdit.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileEdit_ToolTipText"));
    jButtonProfileEdit.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString(
        "PanelTAProfile_jButtonProfileEdit_Icon"))));
    jButtonProfileEdit.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileEdit_Mnemonic").
        charAt(0));
    jButtonProfileEdit.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileEdit_Text"));
    jButtonProfileEdit.addActionListener(new
        PanelTAProfile_jButtonProfileEdit_actionAdapter(this));
    jPanelProfileControlButtons.setLayout(flowLayout1);
    jButtonProfileDelete.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileDelete_ToolTipText"));
    jButtonProfileDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileDelete_Icon"))));
    jButtonProfileDelete.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileDelete_Mnemonic").
        charAt(0));
    jButtonProfileDelete.setSelected(false);
    jButtonProfileDelete.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileDelete_Text"));
    jButtonProfileDelete.addActionListener(new
        PanelTAProfile_jButtonProfileDelete_actionAdapter(this));
    jButtonProfileClone.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileClone_ToolTipText"));
    jButtonProfileClone.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileClone_Icon"))));
    jButtonProfileClone.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileClone_Mnemonic").
        charAt(0));
    jButtonProfileClone.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonProfileClone_Text"));
    jButtonProfileClone.addActionListener(new
        PanelTAProfile_jButtonProfileClone_actionAdapter(this));
    jPanelProfileList.setLayout(borderLayout116);
    verticalFlowLayout5.setAlignment(VerticalFlowLayout.MIDDLE);
    // With cardLayout1 on jTabbedPaneProfile, adding the panels under string constraints later in
    // this method makes those strings the card names.
    jTabbedPaneProfile.setLayout(cardLayout1);
    jPanelMain.setLayout(borderLayout10);
    jPanelProfile.setBorder(titledBorder14);
    jPanelConn.setBorder(titledBorder13);
    jPanelURI.setBorder(titledBorder17);
    jSplitPaneMain.setOneTouchExpandable(true);
    // The profile table's double click and Space key open the profile editor through profilePopup.
    jTableProfile.addMouseListener(new PanelTAProfile_jTableProfile_mouseAdapter(this));
    jTableProfile.addKeyListener(new PanelTAProfile_jTableProfile_keyAdapter(this));
    // Both URI tables get mouse, key and focus adapters. They open the URI editor and keep the
    // selection confined to one of the two tables.
    jTableInURIWhiteList.addMouseListener(new
        PanelTAProfile_jTableInURIWhiteList_mouseAdapter(this));
    jTableInURIWhiteList.addKeyListener(new
        PanelTAProfile_jTableInURIWhiteList_keyAdapter(this));
    jTableInURIBlockList.addMouseListener(new
        PanelTAProfile_jTableInURIBlockList_mouseAdapter(this));
    jTableInURIBlockList.addKeyListener(new PanelTAProfile_jTableInURIBlockList_keyAdapter(this));
    flowLayout2.setAlignment(FlowLayout.CENTER);
    jTableInURIWhiteList.addFocusListener(new
        PanelTAProfile_jTableInURIWhiteList_focusAdapter(this));
    jTableInURIBlockList.addFocusListener(new
        PanelTAProfile_jTableInURIBlockList_focusAdapter(this));
    // The three Up/Down columns use vertical flow layouts aligned to the middle, so the arrow
    // buttons sit centred beside the tables.
    jPanelRight.setLayout(verticalFlowLayout1);
    jButtonUp.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Text"));
    jButtonUp.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_ToolTipText"));
    jButtonUp.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Icon"))));
    jButtonUp.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Mnemonic").charAt(0));
    jButtonUp.addActionListener(new PanelTAProfile_jButtonUp_actionAdapter(this));
    jButtonDown.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Text"));
    jButtonDown.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_ToolTipText"));
    jButtonDown.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Icon"))));
    jButtonDown.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Mnemonic").charAt(0));
    jButtonDown.addActionListener(new PanelTAProfile_jButtonDown_actionAdapter(this));
    verticalFlowLayout1.setAlignment(VerticalFlowLayout.MIDDLE);
    jButtonFilterEdit1.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Text"));
    jButtonFilterEdit1.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Mnemonic").
        charAt(0));
    jButtonFilterEdit1.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Icon"))));
    jButtonFilterEdit1.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_ToolTipText"));
    jButtonFilterEdit1.addActionListener(new
        PanelTAProfile_jButtonFilterEdit1_actionAdapter(this));
    jPanelSynFlood.setBorder(titledBorder18);
    jPanelSynFlood.setLayout(borderLayout12);
    jPanelInFilter1.setLayout(borderLayout119);
    flowLayout5.setAlignment(FlowLayout.CENTER);
    jButtonFilterAddNew1.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_ToolTipText"));
    jButtonFilterAddNew1.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Icon"))));
    jButtonFilterAddNew1.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Mnemonic").
        charAt(0));
    jButtonFilterAddNew1.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Text"));
    jButtonFilterAddNew1.addActionListener(new
        PanelTAProfile_jButtonFilterAddNew1_actionAdapter(this));
    jPanelRight1.setLayout(verticalFlowLayout2);
    jButtonUp1.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Text"));
    jButtonUp1.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_ToolTipText"));
    jButtonUp1.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Icon"))));
    jButtonUp1.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Mnemonic").charAt(0));
    jButtonUp1.addActionListener(new PanelTAProfile_jButtonUp1_actionAdapter(this));
    jPanelFilterControl1.setLayout(borderLayout20);
    jPanelFilterControlButtons1.setLayout(flowLayout5);
    jTableOutFilterList1.addMouseListener(new
        PanelTAProfile_jTableOutFilterList1_mouseAdapter(this));
    jTableOutFilterList1.addKeyListener(new
        PanelTAProfile_jTableOutFilterList1_keyAdapter(this));
    jButtonFilterClone1.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_ToolTipText"));
    jButtonFilterClone1.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Icon"))));
    jButtonFilterClone1.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Mnemonic").
        charAt(0));
    jButtonFilterClone1.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Text"));
    jButtonFilterClone1.addActionListener(new
        PanelTAProfile_jButtonFilterClone1_actionAdapter(this));
    jTableInFilterList1.addKeyListener(new
        PanelTAProfile_jTableInFilterList1_keyAdapter(this));
    jTableInFilterList1.addMouseListener(new
        PanelTAProfile_jTableInFilterList1_mouseAdapter(this));
    jPanelOutFilter1.setLayout(borderLayout118);
    jButtonDown1.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Text"));
    jButtonDown1.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_ToolTipText"));
    jButtonDown1.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Icon"))));
    jButtonDown1.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Mnemonic").charAt(0));
    jButtonDown1.addActionListener(new PanelTAProfile_jButtonDown1_actionAdapter(this));
    verticalFlowLayout2.setAlignment(VerticalFlowLayout.MIDDLE);
    jButtonFilterDelete1.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_ToolTipText"));
    jButtonFilterDelete1.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Icon"))));
    jButtonFilterDelete1.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Mnemonic").
        charAt(0));
    jButtonFilterDelete1.setSelected(false);
    jButtonFilterDelete1.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Text"));
    jButtonFilterDelete1.addActionListener(new
        PanelTAProfile_jButtonFilterDelete1_actionAdapter(this));
    jButtonFilterEdit2.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Text"));
    jButtonFilterEdit2.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Mnemonic").
        charAt(0));
    jButtonFilterEdit2.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_Icon"))));
    jButtonFilterEdit2.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterEdit_ToolTipText"));
    jButtonFilterEdit2.addActionListener(new
        PanelTAProfile_jButtonFilterEdit2_actionAdapter(this));
    jPanelTrafficRate.setBorder(titledBorder19);
    jPanelTrafficRate.setLayout(borderLayout120);
    jPanelInFilter2.setLayout(borderLayout1111);
    flowLayout6.setAlignment(FlowLayout.CENTER);
    jButtonFilterAddNew2.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_ToolTipText"));
    jButtonFilterAddNew2.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Icon"))));
    jButtonFilterAddNew2.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Mnemonic").
        charAt(0));
    jButtonFilterAddNew2.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterAddNew_Text"));
    jButtonFilterAddNew2.addActionListener(new
        PanelTAProfile_jButtonFilterAddNew2_actionAdapter(this));
    jPanelRight2.setLayout(verticalFlowLayout3);
    jButtonUp2.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Text"));
    jButtonUp2.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_ToolTipText"));
    jButtonUp2.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Icon"))));
    jButtonUp2.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonUp_Mnemonic").charAt(0));
    jButtonUp2.addActionListener(new PanelTAProfile_jButtonUp2_actionAdapter(this));
    jPanelFilterControl2.setLayout(borderLayout21);
    jPanelFilterControlButtons2.setLayout(flowLayout6);
    jTableOutFilterList2.addMouseListener(new
        PanelTAProfile_jTableOutFilterList2_mouseAdapter(this));
    jTableOutFilterList2.addKeyListener(new
        PanelTAProfile_jTableOutFilterList2_keyAdapter(this));
    jButtonFilterClone2.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_ToolTipText"));
    jButtonFilterClone2.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Icon"))));
    jButtonFilterClone2.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Mnemonic").
        charAt(0));
    jButtonFilterClone2.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterClone_Text"));
    jButtonFilterClone2.addActionListener(new
        PanelTAProfile_jButtonFilterClone2_actionAdapter(this));
    jTableInFilterList2.addKeyListener(new
        PanelTAProfile_jTableInFilterList2_keyAdapter(this));
    jTableInFilterList2.addMouseListener(new
        PanelTAProfile_jTableInFilterList2_mouseAdapter(this));
    jPanelOutFilter2.setLayout(borderLayout1110);
    jButtonDown2.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Text"));
    jButtonDown2.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_ToolTipText"));
    jButtonDown2.setIcon(new ImageIcon(PanelRules.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Icon"))));
    jButtonDown2.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonDown_Mnemonic").charAt(0));
    jButtonDown2.addActionListener(new PanelTAProfile_jButtonDown2_actionAdapter(this));
    verticalFlowLayout3.setAlignment(VerticalFlowLayout.MIDDLE);
    jButtonFilterDelete2.setToolTipText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_ToolTipText"));
    jButtonFilterDelete2.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Icon"))));
    jButtonFilterDelete2.setMnemonic(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Mnemonic").
        charAt(0));
    jButtonFilterDelete2.setSelected(false);
    jButtonFilterDelete2.setText(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Text"));
    jButtonFilterDelete2.addActionListener(new
        PanelTAProfile_jButtonFilterDelete2_actionAdapter(this));
// Begin Conn Filter panel components
    jPanelRight.add(jButtonUp, null);
    jPanelRight.add(jButtonDown, null);
    jSplitPaneMain.add(jTabbedPaneProfile, "right");
    jPanelFilterControlButtons.add(jButtonFilterAddNew, null);
    jPanelFilterControlButtons.add(jButtonFilterEdit, null);
    jPanelFilterControlButtons.add(jButtonFilterClone, null);
    jPanelFilterControlButtons.add(jButtonFilterDelete, null);
    jPanelConn.add(jPanelRight, "East");
    jPanelConn.add(jTabbedPaneFilters, "Center");
    jPanelConn.add(jPanelFilterControl, "South");
    jPanelFilterControl.add(jPanelFilterControlButtons, "Center");
// Begin Service panel components
    jPanelInServices.add(jPanelInSrvWhiteList, "North");
    jPanelInSrvWhiteList.add(jScrollPaneInSrvWhiteList, "Center");
    jPanelInServices.add(jPanelInSrvBlockList, "Center");
    jPanelInSrvBlockList.add(jScrollPaneInSrvBlockList, "Center");
    jScrollPaneInSrvBlockList.getViewport().add(jTableInSrvBlockList, null);
    jScrollPaneInSrvWhiteList.getViewport().add(jTableInSrvWhiteList, null);
    jPanelServicesControlButtons.add(jButtonServicesAddNew, null);
    jPanelServicesControlButtons.add(jButtonServicesEdit, null);
    jPanelServicesControlButtons.add(jButtonServicesClone, null);
    jPanelServicesControlButtons.add(jButtonServicesDelete, null);
// End Service panel components
    jSplitPaneMain.add(jPanelProfileTree, "left");
    jPanelProfileTree.add(jScrollPaneProfileTree, "Center");
    jScrollPaneProfileTree.getViewport().add(jTreeProfile, null);
    jPanelServices.add(jTabbedPaneServices, "Center");
    jPanelServices.add(jPanelServiceControls, "South");
    jPanelServiceControls.add(jPanelServicesControlButtons, "Center");
// Begin Conn Filter GTableModels
    modelInConnFilter.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_ID"));
    modelInConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Enabled"));
    modelInConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Name"));
    modelInConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Protocol"));
    modelInConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_IPAddress"));
    modelInConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Port"));
    modelInSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_ID"));
    modelInSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Enabled"));
    modelInSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Name"));
    modelInSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Protocol"));
    modelInSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_IPAddress"));
    modelInSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Port"));
    modelInTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_ID"));
    modelInTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Enabled"));
    modelInTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Name"));
    modelInTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Protocol"));
    modelInTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_IPAddress"));
    modelInTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInFilter_Port"));
    // The service models also use six columns. loadDataForServices fills them from ServiceID and
    // ServiceName in place of the filter id and filter name.
    modelInSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvWhiteList_ID"));
    modelInSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvWhiteList_Enabled"));
    modelInSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvWhiteList_Name"));
    modelInSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvWhiteList_Protocol"));
    modelInSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvWhiteList_IPAddress"));
    modelInSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvWhiteList_Port"));
    modelInSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvBlackList_ID"));
    modelInSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvBlackList_Enabled"));
    modelInSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvBlackList_Name"));
    modelInSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvBlackList_Protocol"));
    modelInSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvBlackList_IPAddress"));
    modelInSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInSrvBlackList_Port"));
    modelOutSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvWhiteList_ID"));
    modelOutSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvWhiteList_Enabled"));
    modelOutSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvWhiteList_Name"));
    modelOutSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvWhiteList_Protocol"));
    modelOutSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvWhiteList_IPAddress"));
    modelOutSrvWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvWhiteList_Port"));
    modelOutSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvBlackList_ID"));
    modelOutSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvBlackList_Enabled"));
    modelOutSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvBlackList_Name"));
    modelOutSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvBlackList_Protocol"));
    modelOutSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvBlackList_IPAddress"));
    modelOutSrvBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutSrvBlackList_Port"));
    modelOutConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_ID"));
    modelOutConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Enabled"));
    modelOutConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Name"));
    modelOutConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Protocol"));
    modelOutConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_IPAddress"));
    modelOutConnFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Port"));
    modelOutSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_ID"));
    modelOutSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Enabled"));
    modelOutSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Name"));
    modelOutSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Protocol"));
    modelOutSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_IPAddress"));
    modelOutSynFloodFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Port"));
    modelOutTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_ID"));
    modelOutTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Enabled"));
    modelOutTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Name"));
    modelOutTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Protocol"));
    modelOutTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_IPAddress"));
    modelOutTrafficRateFilter.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelOutFilter_Port"));
    // The profile table has four columns. loadDataForProfiles writes the id, Yes or No, the name
    // and the time window, in that order.
    modelProfile.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_ID"));
    modelProfile.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_Enabled"));
    modelProfile.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_Name"));
    modelProfile.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_TimeWindow"));
    // The URI tables have five columns. loadDataForURIs fills the last two from Address1 and
    // Address2, after the same $EXT_NET and $INT_NET translation the other loaders use.
    modelInURIWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIWhiteList_ID"));
    modelInURIWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIWhiteList_Enabled"));
    modelInURIWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIWhiteList_URI"));
    modelInURIWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIWhiteList_CheckIP"));
    modelInURIWhiteList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIWhiteList_FromIP"));
    modelInURIBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIBlockList_ID"));
    modelInURIBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIBlockList_Enabled"));
    modelInURIBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIBlockList_URI"));
    modelInURIBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIBlockList_CheckIP"));
    modelInURIBlockList.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelInURIBlockList_FromIP"));
    // hide the ID column of every table
    jTableInURIWhiteList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInURIWhiteList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableInURIWhiteList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInURIWhiteList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableInURIBlockList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInURIBlockList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableInURIBlockList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInURIBlockList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableInFilterList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInFilterList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableInFilterList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInFilterList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutFilterList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutFilterList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutFilterList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutFilterList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableInFilterList1.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInFilterList1.getColumnModel().getColumn(0).setMinWidth(0);
    jTableInFilterList1.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInFilterList1.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutFilterList1.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutFilterList1.getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutFilterList1.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutFilterList1.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableInFilterList2.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInFilterList2.getColumnModel().getColumn(0).setMinWidth(0);
    jTableInFilterList2.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInFilterList2.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutFilterList2.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutFilterList2.getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutFilterList2.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutFilterList2.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableInSrvWhiteList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInSrvWhiteList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableInSrvWhiteList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInSrvWhiteList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableInSrvBlockList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInSrvBlockList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableInSrvBlockList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableInSrvBlockList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutSrvWhiteList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutSrvWhiteList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutSrvWhiteList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutSrvWhiteList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutSrvBlockList.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutSrvBlockList.getColumnModel().getColumn(0).setMinWidth(0);
    jTableOutSrvBlockList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableOutSrvBlockList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    jTableProfile.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableProfile.getColumnModel().getColumn(0).setMinWidth(0);
    jTableProfile.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableProfile.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    // Each filter card has its own inner tab pane with Inbound at index 0 and Outbound at index 1.
    // The add handlers pass that index to the dialog as the direction.
    jTabbedPaneFilters.add(jPanelInFilter, RuntimeVars.getNativeLangString("PanelTAProfile_Inbound"));
    jPanelInFilter.add(jScrollPaneInFilter, "Center");
    jTabbedPaneFilters.add(jPanelOutFilter, RuntimeVars.getNativeLangString("PanelTAProfile_Outbound"));
    jPanelOutFilter.add(jScrollPaneOutFilter, "Center");
    jScrollPaneOutFilter.getViewport().add(jTableOutFilterList, null);
    jScrollPaneInFilter.getViewport().add(jTableInFilterList, null);
    // The services tabs follow the same order. The add and edit handlers pass 0 or 1 to
    // DialogTAServiceAddEdit to match the tab.
    jTabbedPaneServices.add(jPanelInServices, RuntimeVars.getNativeLangString("PanelTAProfile_Inbound"));
    jTabbedPaneServices.add(jPanelOutServices, RuntimeVars.getNativeLangString("PanelTAProfile_Outbound"));
    jPanelOutServices.add(jPanelOutSrvWhiteList, "North");
    jPanelOutSrvWhiteList.add(jScrollPaneOutSrvWhiteList, "Center");
    jPanelOutServices.add(jPanelOutSrvBlockList, "Center");
    jPanelOutSrvBlockList.add(jScrollPaneOutSrvBlockList, "Center");
    jScrollPaneOutSrvBlockList.getViewport().add(jTableOutSrvBlockList, null);
    jScrollPaneOutSrvWhiteList.getViewport().add(jTableOutSrvWhiteList, null);
    // The card names map to panels: "0" profiles, "1" connection, "2" Syn Flood, "3" Traffic Rate,
    // "4" services and "5" URIs. showProfileContents relies on these exact strings.
    jTabbedPaneProfile.add(jPanelProfile, "0");
    jTabbedPaneProfile.add(jPanelConn, "1");
    jTabbedPaneProfile.add(jPanelSynFlood, "2");
    jTabbedPaneProfile.add(jPanelTrafficRate, "3");
    jTabbedPaneProfile.add(jPanelServices, "4");
    jTabbedPaneProfile.add(jPanelURI, "5");
    jPanelURI.add(jPanelURIControls, "South");
    jPanelURIControls.add(jPanelURIControlButtons, "Center");
    jPanelURIControlButtons.add(jButtonURIAddNew, null);
    jPanelURIControlButtons.add(jButtonURIEdit, null);
    jPanelURIControlButtons.add(jButtonURIClone, null);
    jPanelURIControlButtons.add(jButtonURIDelete, null);
    // jPanelOutURI holds the URI white-list panel at the top and the block-list panel in the
    // centre. It becomes the centre of the URI card below, with the URI buttons along the bottom.
    jPanelOutURI.add(jPanelInURIWhiteList, "North");
    jPanelInURIWhiteList.add(jScrollPaneInURIWhiteList, "Center");
    jPanelOutURI.add(jPanelInURIBlockList, "Center");
    jPanelInURIBlockList.add(jScrollPaneInURIBlockList, "Center");
    jPanelRight1.add(jButtonUp1, null);
    jPanelRight1.add(jButtonDown1, null);
    jPanelSynFlood.add(jTabbedPaneFilters1, BorderLayout.CENTER);
    jPanelSynFlood.add(jPanelRight1, java.awt.BorderLayout.EAST);
    jTabbedPaneFilters1.add(jPanelInFilter1, RuntimeVars.getNativeLangString("PanelTAProfile_Inbound"));
    jPanelInFilter1.add(jScrollPaneInFilter1, BorderLayout.CENTER);
    jTabbedPaneFilters1.add(jPanelOutFilter1, RuntimeVars.getNativeLangString("PanelTAProfile_Outbound"));
    jPanelOutFilter1.add(jScrollPaneOutFilter1, BorderLayout.CENTER);
    jPanelSynFlood.add(jPanelFilterControl1, BorderLayout.SOUTH);
    jPanelFilterControl1.add(jPanelFilterControlButtons1, BorderLayout.CENTER);
    jScrollPaneOutFilter1.getViewport().add(jTableOutFilterList1, null);
    jScrollPaneInFilter1.getViewport().add(jTableInFilterList1, null);
    jPanelFilterControlButtons1.add(jButtonFilterAddNew1, null);
    jPanelFilterControlButtons1.add(jButtonFilterEdit1, null);
    jPanelFilterControlButtons1.add(jButtonFilterClone1, null);
    jPanelFilterControlButtons1.add(jButtonFilterDelete1, null);
    jPanelRight2.add(jButtonUp2, null);
    jPanelRight2.add(jButtonDown2, null);
    jPanelTrafficRate.add(jTabbedPaneFilters2, BorderLayout.CENTER);
    jPanelTrafficRate.add(jPanelRight2, java.awt.BorderLayout.EAST);
    jTabbedPaneFilters2.add(jPanelInFilter2, RuntimeVars.getNativeLangString("PanelTAProfile_Inbound"));
    jPanelInFilter2.add(jScrollPaneInFilter2, BorderLayout.CENTER);
    jTabbedPaneFilters2.add(jPanelOutFilter2, RuntimeVars.getNativeLangString("PanelTAProfile_Outbound"));
    jPanelOutFilter2.add(jScrollPaneOutFilter2, BorderLayout.CENTER);
    jPanelTrafficRate.add(jPanelFilterControl2, BorderLayout.SOUTH);
    jPanelFilterControl2.add(jPanelFilterControlButtons2, BorderLayout.CENTER);
    jScrollPaneOutFilter2.getViewport().add(jTableOutFilterList2, null);
    jScrollPaneInFilter2.getViewport().add(jTableInFilterList2, null);
    jPanelFilterControlButtons2.add(jButtonFilterAddNew2, null);
    jPanelFilterControlButtons2.add(jButtonFilterEdit2, null);
    jPanelFilterControlButtons2.add(jButtonFilterClone2, null);
    jPanelFilterControlButtons2.add(jButtonFilterDelete2, null);
    jScrollPaneInURIBlockList.getViewport().add(jTableInURIBlockList, null);
    jScrollPaneInURIWhiteList.getViewport().add(jTableInURIWhiteList, null);
    jPanelURI.add(jPanelOutURI, "Center");
    jPanelProfileControlButtons.add(jButtonProfileAddNew, null);
    jPanelProfileControlButtons.add(jButtonProfileEdit, null);
    jPanelProfileControlButtons.add(jButtonProfileClone, null);
    jPanelProfileControlButtons.add(jButtonProfileDelete, null);
    jPanelProfile.add(jPanelProfileList, "Center");
    jPanelProfileList.add(jScrollPaneProfile, "Center");
    jPanelProfile.add(jPanelProfileControl, "South");
    jPanelProfileControl.add(jPanelProfileControlButtons, "Center");
    jScrollPaneProfile.getViewport().add(jTableProfile, null);
    // The profile list is shown first. Tree clicks switch to the other cards later through
    // showProfileContents.
    cardLayout1.show(jTabbedPaneProfile, "0");
    jSplitPaneMain.add(jTabbedPaneProfile, "right");
    jSplitPaneMain.updateUI();
    this.add(jPanelMain, "Center");
    jPanelMain.add(jSplitPaneMain, "Center");
    // The divider starts 120 pixels from the left, giving the tree a narrow column. The one-touch
    // expand set earlier lets the user collapse it.
    jSplitPaneMain.setDividerLocation(120);
    // Tree clicks go to jTreeProfile_mouseClicked, which updates currProfileID and switches the
    // visible card.
    jTreeProfile.addMouseListener(new PanelTAProfile_jTreeProfile_mouseAdapter(this));
  }



  /**
   * Refreshes every view for the current sensor and currProfileID: first the tree and profile
   * table, then each category's tables. Each loader catches its own exceptions, so one failing
   * query does not stop the loaders after it.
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


  /**
   * Rebuilds the tree from scratch. It creates a new model with a fresh "Profiles" root, adds one
   * node per profile of the current sensor, and gives each profile node five category nodes. The
   * user objects are SimpleVector pairs of id and text. Category nodes carry id 0, so only the
   * level-1 nodes supply a profile id to setCurrentProfileID. Errors are logged as severe, and the
   * cursor is reset afterwards in both cases.
   */
  private void loadProfileTree() {
    try {
      RuntimeVars.setBusyCursor();
      theTreeModel=new DefaultTreeModel(
        new DefaultMutableTreeNode(
        "Profiles"
        )
        );

        java.util.Vector vectorProfiles=new java.util.Vector();
        Trafficprofile profile=new Trafficprofile() ;
        // The WHERE fragment is built from the sensor id of RuntimeVars.sensorObj, so only that
        // sensor's profiles appear in the tree.
        vectorProfiles= profile.retrieveAllWhere
        (" SensorID = " + RuntimeVars.sensorObj.getSensorid()) ;

      // each profile node gets the five fixed category children
      for (int i=vectorProfiles.size()-1;i >=0;i--) {
        // Walking the list from its end and inserting each node at index 0 leaves the tree in list
        // order. For profiles A, B and C, C is inserted first, then B goes before it, then A,
        // giving A, B, C.
        DefaultMutableTreeNode tmpProfileNode= new DefaultMutableTreeNode(
          new com.belvibex.utility.SimpleVector(
          ((Trafficprofile)vectorProfiles.elementAt(i)).getProfileid(),
          ((Trafficprofile)vectorProfiles.elementAt(i)).getProfilename()));

        theTreeModel.insertNodeInto(
            tmpProfileNode,
            (DefaultMutableTreeNode)theTreeModel.getRoot(),0);

        // Indices 0 to 4 fix the order of the category children. showProfileContents finds a
        // category by comparing these texts, so renaming a category here also needs the matching
        // string changed there.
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
        // setModel makes the new nodes visible. The calls around it only refresh the tree's
        // drawing and the panel's layout.
        jTreeProfile.setModel(theTreeModel);
        jTreeProfile.treeDidChange();
        jTreeProfile.updateUI();

      this.updateUI();

    }
    catch (Exception exe) {
      // A failure here leaves whatever model the tree showed before, because setModel is reached
      // only after all nodes have been inserted.
      GlobalOptions.GlobalLog.severe("Error while loading the profile information, the error message is:" + exe.getMessage());
      exe.printStackTrace();

    }

    RuntimeVars.setDefaultCursor();
  }

  /**
   * Clears both connection tables, then fills them from one query scoped by the sensor and
   * currProfileID. Each row becomes the ID, Yes or No, the name, the protocol, the address and the
   * port. PktDir 0 sends the row to the inbound table and any other value to the outbound one. If
   * the connection fails the tables stay empty.
   */
  public void loadDataForConnFilters(){
    try{
      RuntimeVars.setBusyCursor();
      // Both models are emptied before connecting. A failed connection therefore leaves empty
      // tables rather than stale rows from the previously selected profile.
      modelInConnFilter.setRowCount(0);
      modelOutConnFilter.setRowCount(0);

      DatabaseAccess dbAccess=new DatabaseAccess();

      if(dbAccess.connect()){
        String query="";
        // DatabaseQueryBuilder supplies the SQL text. The loader only relies on the columns
        // FilterID, Enabled, FilterName, Protocol, Address1, Port and PktDir being present in the
        // result.
        query=DatabaseQueryBuilder.queryForPanelTAProfileLoadDataForConnFilters(
          RuntimeVars.sensorObj.getSensorid(),currProfileID);

        try{
          ResultSet r=dbAccess.executeQuery(query);
          while(r.next()){

            Vector row=new Vector();
            row.add(r.getString("FilterID"));
            // Enabled is compared with 0: 0 shows "No" and every other value shows "Yes".
            if(r.getInt("Enabled")==(byte)0){
              row.add("No");
            }else{
              row.add("Yes");
            }
            row.add(r.getString("FilterName"));
            row.add(r.getString("Protocol"));

            // Address1 is trimmed only for the comparison. "$EXT_NET" is shown as External and
            // "$INT_NET" as Internal; any other value is shown untrimmed, as stored.
            if(r.getString("Address1").trim().equals("$EXT_NET"))
              row.add("External");
            else if(r.getString("Address1").trim().equals("$INT_NET"))
              row.add("Internal");
            else
              row.add(r.getString("Address1"));
            row.add(r.getString("Port"));

            // Example: a row with PktDir 0 goes to the inbound table, while PktDir 1 or any other
            // non-zero value goes to the outbound table.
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
          // The inner catch covers the query and the row loop; the outer catch covers building the
          // query and connecting. Both only print the trace, so the tables keep whatever rows were
          // added before the error.
          exe.printStackTrace();

        }
      }

    }catch(Exception exe){
      exe.printStackTrace();
    }
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Runs the same routine as loadDataForConnFilters with the Syn Flood query and models. Rows keep
   * the six-column layout and are split by PktDir into the inbound and outbound Syn Flood tables.
   */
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
            // Yes or No follows the same rule as for connection filters: only 0 means "No".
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

            // PktDir 0 fills jTableInFilterList1 through its model, and any other value fills
            // jTableOutFilterList1.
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

  /**
   * Runs the same routine for Traffic Rate filters, filling modelInTrafficRateFilter and
   * modelOutTrafficRateFilter for the current sensor and profile.
   */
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

            // The direction split again uses only PktDir equal to 0 for inbound.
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

  /**
   * Fills the four service tables from one query. The ID comes from ServiceID and the name from
   * ServiceName. PktDir picks inbound or outbound, and ListType picks the list. Example: PktDir 1
   * with ListType 0 lands in the outbound white list, while PktDir 0 with ListType 2 lands in the
   * inbound block list.
   */
  public void loadDataForServices(){
    try{
      RuntimeVars.setBusyCursor();
      // All four models are cleared up front, so a row moved to another list or direction since
      // the last load disappears from its old table.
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

            if(r.getInt("PktDir")==0) {
              // ListType 0 means white list here. Every other value, not only 1, is put on the
              // block list.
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
   * Fills the two inbound URI tables for the current profile. ListType 0 goes to the white list
   * and any other value to the block list; the rows are not split by direction.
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
            // Address1 becomes the fourth column, after the same External/Internal translation
            // used by the filter loaders.
            if (r.getString("Address1").trim().equals("$EXT_NET")) {
              row.add("External");
            }
            else if (r.getString("Address1").trim().equals("$INT_NET")) {
              row.add("Internal");
            }
            else {
              row.add(r.getString("Address1"));
            }
            // Address2 gets the same translation and fills the fifth column, so the row has
            // exactly the five columns set up in jbInit.
            if (r.getString("Address2").trim().equals("$EXT_NET")) {
              row.add("External");
            }
            else if (r.getString("Address2").trim().equals("$INT_NET")) {
              row.add("Internal");
            }
            else {
              row.add(r.getString("Address2"));
            }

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
   * Refills the profile table from the same sensor-scoped retrieveAllWhere call the tree uses, in
   * the order the list returns. It also rebuilds the tree first through loadProfileTree.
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
        // Concatenating with "" turns the int id into a String. That is the form Integer.parseInt
        // expects when the edit, clone and delete handlers read column 0.
        row.add(tempProfile.getProfileid() + "");
        if (tempProfile.getEnabled() == (byte) 0) {
          row.add("No");
        }
        else {
          row.add("Yes");
        }
        row.add(tempProfile.getProfilename());
        // The time window value is added as getTwindow returns it, with no formatting.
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
   * Opens the connection filter editor as if Edit were pressed. The handler never reads its event,
   * so null is passed.
   */
  public void filterPopup() {
    jButtonFilterEdit_actionPerformed(null);
  }

  /**
   * Opens the Syn Flood editor for the row selected under the current Syn Flood tab.
   */
  public void filterPopup1() {
    jButtonFilterEdit1_actionPerformed(null);
  }

  /**
   * Opens the Traffic Rate editor for the row selected under the current Traffic Rate tab.
   */
  public void filterPopup2() {
    jButtonFilterEdit2_actionPerformed(null);
  }

  /**
   * Wraps the profile edit handler in a busy cursor. The handler itself reads the selected row of
   * jTableProfile and shows a message when not exactly one row is selected.
   */
  public void profilePopup() {
    RuntimeVars.setBusyCursor();
    this.jButtonProfileEdit_actionPerformed(null);
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Wraps the URI edit handler in a busy cursor. That handler takes the white-list selection
   * first, then the block-list one.
   */
  public void uriPopup() {
    RuntimeVars.setBusyCursor();
    this.jButtonURIEdit_actionPerformed(null);
    RuntimeVars.setDefaultCursor();
  }
  /**
   * Returns the Protocol column of every row of its query as a String array, in result order. It
   * returns null when the connection fails or the query throws, and an empty array when there are
   * no rows, so callers must handle both cases.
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
        // The Vector is copied into an array of exactly its size, converting each element with
        // toString.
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

  /**
   * Opens a DialogTAInAddEdit built with its no-argument constructor and does nothing with the
   * result.
   */
  void jButton6_actionPerformed(ActionEvent e) {
	  DialogTAInAddEdit diaTAAdd= new DialogTAInAddEdit();
	  diaTAAdd.setVisible(true);
	  
  }
  
  /**
   * Adds a connection filter to the current profile. The dialog opens with no record, with the
   * inner tab index as the direction and false as its last flag. If it returns an object, the
   * handler sets the sensor, currProfileID and a new id before the insert, then writes an audit
   * entry naming the direction and profile. When trafficAnomalyObj is null, nothing is written or
   * reloaded.
   */
  void jButtonFilterAddNew_actionPerformed(ActionEvent e) {
    DialogTAConnInAddEdit addTA = new DialogTAConnInAddEdit(
      RuntimeVars.frameMain,

      RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"),
      true ,null ,jTabbedPaneFilters.getSelectedIndex(),false);
      int sid ;
      int pid ;
      String des;
      sid = RuntimeVars.sensorObj.getSensorid();
      pid = currProfileID;
      pid = currProfileID;
      // The dialog is modal, so the code after setVisible runs only once the user has closed it.
      addTA.setVisible(true);
      if (addTA.trafficAnomalyObj != null) {
          try {
            addTA.trafficAnomalyObj.setSensorid(sid);
            addTA.trafficAnomalyObj.setProfileid(pid);
            // The new id is the current maximum plus one. For example, if getMaxId returns 41 the
            // filter is stored as 42.
            addTA.trafficAnomalyObj.setFilterid(addTA.trafficAnomalyObj.getMaxId() + 1);
          addTA.trafficAnomalyObj.insert();
try{
// The inner try keeps an audit failure apart from the insert. The failure is logged as severe, the
// insert stands, and the tables still reload.
String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addTA.trafficAnomalyObj.getProfileid());
String mes="";
// Tab 0 selects the inbound wording for the audit description and message; any other tab selects
// the outbound wording.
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
          // A failed insert is printed and logged with its SQL error code. The reload below still
          // runs, because it sits outside this try.
          ex.printStackTrace();
          GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") +ex.getErrorCode());
          }

          loadDataForConnFilters();
        loadProfileTree();
        // startBlinkSync on the main frame follows every change written through this panel's
        // handlers.
        RuntimeVars.frameMain.startBlinkSync();
      }
  }

  /**
   * Same flow as the connection add handler. It uses the Syn Flood dialog, takes the direction and
   * the audit wording from jTabbedPaneFilters1, and reloads the Syn Flood tables and the tree.
   */
  void jButtonFilterAddNew1_actionPerformed(ActionEvent e) {
    String des="";
    DialogTASynFloodInAddEdit addTA = new DialogTASynFloodInAddEdit(
        RuntimeVars.frameMain,

        RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"),
        true ,null ,jTabbedPaneFilters1.getSelectedIndex(),false);
        int sid ;
        int pid ;
        sid = RuntimeVars.sensorObj.getSensorid();
        pid = currProfileID;
        pid = currProfileID;
        addTA.setVisible(true);
        if (addTA.trafficAnomalyObj != null) {
            try {
              addTA.trafficAnomalyObj.setSensorid(sid);
              addTA.trafficAnomalyObj.setProfileid(pid);
              // Example: with a highest filter id of 17 the new Syn Flood filter gets 18. The id
              // is read just before the insert, after the dialog has closed.
              addTA.trafficAnomalyObj.setFilterid(addTA.trafficAnomalyObj.getMaxId() + 1);
              addTA.trafficAnomalyObj.insert();
              try{
                String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addTA.trafficAnomalyObj.getProfileid());
                String mes = "";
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



	/**
	 * Same flow for Traffic Rate filters. A null dialog result returns at once, so the reload and
	 * sync call are skipped.
	 */
	void jButtonFilterAddNew2_actionPerformed(ActionEvent arg0) {
		DialogTATrafficRateInAddEdit addTA = null;
		addTA=new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"), true,null,jTabbedPaneFilters2.getSelectedIndex(),false);
		int sid = RuntimeVars.sensorObj.getSensorid();
		int pid = currProfileID;
		addTA.setVisible(true);
		if (addTA.trafficAnomalyObj == null) {
			return;
		} else {
			try {
				addTA.trafficAnomalyObj.setSensorid(sid);
				addTA.trafficAnomalyObj.setProfileid(pid);
				// The id is assigned as getMaxId() plus one, like the other filter kinds. Because
				// all filter kinds are stored as Trafficfilters, every kind draws on the same
				// getMaxId.
				addTA.trafficAnomalyObj.setFilterid(addTA.trafficAnomalyObj
						.getMaxId() + 1);
				addTA.trafficAnomalyObj.insert();
				// log
				try {
				String des = "";
				String mes = "";
				String profileName = " & profile name "
					+ RuntimeVars.auditLogs
							.getProflieName(addTA.trafficAnomalyObj
							.getProfileid());
				if (jTabbedPaneFilters2.getSelectedIndex() == 0) {					

					des = "New Traffic Anomaly - Traffic Rate Inbound Filter added with filter name "
							+ addTA.trafficAnomalyObj.getFiltername()
							+ profileName;					
					mes = "Add - New Traffic Anomaly - Traffic Rate Inbound Filter Inserted";
				} else {
					des = "New Traffic Anomaly - Traffic Rate Outbound Filter added with filter name "
							+ addTA.trafficAnomalyObj.getFiltername()
							+ profileName;									
					mes = "Add - New Traffic Anomaly - Traffic Rate Outbound Filter Inserted";
				}
				RuntimeVars.auditLogs.addNewConfigurationActivity(mes,
						RuntimeVars.loginName, des);
				}catch (Exception ex) {
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
						+ ex.getMessage());
				}
			} catch (SQLException ex){
				ex.printStackTrace();
				GlobalOptions.GlobalLog.severe(RuntimeVars
						.getNativeLangString("Error_Inserting1")
						+ ex.getErrorCode());				
			}
			this.loadDataForTrafficRateFilters();
			this.loadProfileTree();
			RuntimeVars.frameMain.startBlinkSync();
		}
	}
	/**
	 * Edits the one selected connection filter on the visible direction tab. The hidden id in
	 * column 0 is parsed, the record is fetched by key and handed to the dialog. If the dialog
	 * returns an object, it is written back by key and audited, and the tree and tables reload.
	 * With zero or several rows selected, a DialogOk asks for a single row instead.
	 */
	void jButtonFilterEdit_actionPerformed(ActionEvent ae) {
		 try {
		DialogTAConnInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters.getSelectedIndex() == 0) {
				if (this.jTableInFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taInObj=new Trafficfilters();
					// getValueAt reads column 0, the hidden ID column. elementAt(0) takes the
					// first match of the key lookup; an empty result throws here and is caught by
					// the outer handler.
					taInObj=(Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList.getValueAt(this.jTableInFilterList.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditInFilter"),
							true,taInObj, jTabbedPaneFilters.getSelectedIndex(),false);
					addInTA.setVisible(true);
					// updateUI repaints the panel after the modal dialog closes, before the result
					// is examined.
					this.updateUI();
					// A null result returns right away, skipping the update, the reload and the
					// sync call.
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						// updateByKey writes the edited fields back to the filter identified by
						// the id the record carries.
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							int profileId=addInTA.trafficAnomalyObj.getProfileid();
							// The profile name for the audit text is looked up from the edited
							// record's profile id, not from currProfileID.
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Connection Inbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj.getFiltername()
									+ profileName;									
							mes = "Modify - Traffic Anomaly - Connection Inbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
							+ ex.getMessage());
						}
					} catch (SQLException ex) {
						ex.printStackTrace();
					}
					this.loadProfileTree();
					this.loadDataForConnFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					// The outbound branch repeats the inbound steps on jTableOutFilterList. The
					// dialog gets the current tab index, which is 1 in this branch.
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList.getValueAt(this.jTableOutFilterList.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditOutFilter"),
							true,taOutObj, jTabbedPaneFilters.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							int profileId=addInTA.trafficAnomalyObj.getProfileid();
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);;
							String des = "";
							String mes = "";							
							des = "Traffic Anomaly - Connection Outbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj.getFiltername()
									+ profileName;
							
							mes = "Modify - Traffic Anomaly - Connection Outbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
						}
					} catch (SQLException ex){
						ex.printStackTrace();
									
					}
					this.loadProfileTree();
					this.loadDataForConnFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
	/**
	 * Edits the selected Syn Flood filter with the same steps as the connection editor. It uses
	 * jTabbedPaneFilters1 for the direction and the Syn Flood tables for the row and the reload.
	 */
	void jButtonFilterEdit1_actionPerformed(ActionEvent ae) {
		 try {
		DialogTASynFloodInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters1.getSelectedIndex() == 0) {
				if (this.jTableInFilterList1.getSelectedRowCount() == 1) {
					Trafficfilters taInObj=new Trafficfilters();
					// The hidden id column of jTableInFilterList1 gives the key, and the first
					// record found is handed to the dialog.
					taInObj=(Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList1.getValueAt(this.jTableInFilterList1.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditInFilter"),
							true,taInObj, jTabbedPaneFilters1.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Syn Flood Inbound Filter modified which has filter name "
								+ addInTA.trafficAnomalyObj.getFiltername()
								+ profileName;									
							mes = "Modify - Traffic Anomaly - Syn Flood Inbound Filter";
							RuntimeVars.auditLogs
							.addNewConfigurationActivity(mes,
							RuntimeVars.loginName, des);
						}catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
							+ ex.getMessage());
							// This variant also prints the stack trace when writing the audit
							// entry fails.
							ex.printStackTrace();
						}
					
					} catch (SQLException ex){
						 ex.printStackTrace();
					
					}
					this.loadProfileTree();
					this.loadDataForSynFloodFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList1.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList1.getValueAt(this.jTableOutFilterList1.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditOutFilter"),
							true,taOutObj, jTabbedPaneFilters1.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Syn Flood Outbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj
											.getFiltername()
									+ profileName;									
							mes = "Modify - Traffic Anomaly - Syn Flood Outbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
							ex.printStackTrace();
						}
					
					} catch (SQLException ex){
						ex.printStackTrace();
								
					}
					this.loadProfileTree();
					this.loadDataForSynFloodFilters();
					RuntimeVars.frameMain.startBlinkSync();
		
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
	/**
	 * Edits the selected Traffic Rate filter through DialogTATrafficRateInAddEdit. The branches
	 * follow jTabbedPaneFilters2 and reload the Traffic Rate tables afterwards.
	 */
	void jButtonFilterEdit2_actionPerformed(ActionEvent ae) {
		 try {
		DialogTATrafficRateInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters2.getSelectedIndex() == 0) {
				if (this.jTableInFilterList2.getSelectedRowCount() == 1) {
					Trafficfilters taInObj=new Trafficfilters();
					taInObj=(Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList2.getValueAt(this.jTableInFilterList2.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditInFilter"),
							true,taInObj, jTabbedPaneFilters2.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Traffic Rate Inbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj.getFiltername()
									+ profileName;
							mes = "Modify - Traffic Anomaly - Traffic Rate Inbound Filter";
							
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
						}
						
					} catch (SQLException ex){
						ex.printStackTrace();
							}
					this.loadProfileTree();
					this.loadDataForTrafficRateFilters();
					RuntimeVars.frameMain.startBlinkSync();
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList2.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					// The outbound key comes from column 0 of jTableOutFilterList2, read at the
					// row selected when Edit was pressed.
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList2.getValueAt(this.jTableOutFilterList2.getSelectedRow(),0).toString())).elementAt(0);
					addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_EditOutFilter"),
							true,taOutObj, jTabbedPaneFilters2.getSelectedIndex(),false);
					addInTA.setVisible(true);
					this.updateUI();
					if (addInTA.trafficAnomalyObj == null)
						return;
					try {
						addInTA.trafficAnomalyObj.updateByKey();
						// log
						try {
							String profileName =" & profile name "+RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());;
							String des = "";
							String mes = "";
							des = "Traffic Anomaly - Traffic Rate Outbound Filter modified which has filter name "
									+ addInTA.trafficAnomalyObj
											.getFiltername()
									+ profileName;									
							mes = "Modify - Traffic Anomaly - Traffic Rate Outbound Filter";
							RuntimeVars.auditLogs
									.addNewConfigurationActivity(mes,
											RuntimeVars.loginName, des);
						} catch (Exception ex) {
							GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "
																	+ ex.getMessage());
						}
					
					} catch (SQLException ex){
						ex.printStackTrace();
					
					}
					this.loadProfileTree();
					this.loadDataForTrafficRateFilters();
					RuntimeVars.frameMain.startBlinkSync();
						} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}
	/**
	 * Clones the selected connection filter into a new record of the current profile. The copy's
	 * name gets "-1" appended and its id is set to 0 before the dialog opens; the dialog's last
	 * argument is true here. On confirm, the handler sets the sensor, currProfileID and
	 * getMaxId()+1, then inserts. This handler writes no audit entry.
	 */
	void jButtonFilterClone_actionPerformed(ActionEvent arg0) {
		try {
			DialogTAConnInAddEdit addInTA =null;
			if (this.jTabbedPaneFilters.getSelectedIndex() == 0) {
				if (this.jTableInFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taObj=new Trafficfilters();
					taObj=(Trafficfilters) taObj.retrieveAllLikeKey(Integer.parseInt(this.jTableInFilterList.getValueAt(this.jTableInFilterList.getSelectedRow(),0).toString())).elementAt(0);
					// Example: a filter named "Scan" is offered as "Scan-1"; cloning that copy
					// again would give "Scan-1-1".
					taObj.setFiltername(taObj.getFiltername()+"-1");
					taObj.setFilterid(0);
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_AddInFilter"),
							true,taObj, jTabbedPaneFilters.getSelectedIndex(),true);
					int sid = RuntimeVars.sensorObj.getSensorid();
					int pid = currProfileID;
					addInTA.setVisible(true);
					if (addInTA.trafficAnomalyObj == null) {
						return;
					} else {
						try {
							addInTA.trafficAnomalyObj.setSensorid(sid);
							// The profile comes from currProfileID, replacing the profile id
							// copied from the source record.
							addInTA.trafficAnomalyObj.setProfileid(pid);
							addInTA.trafficAnomalyObj
									.setFilterid(addInTA.trafficAnomalyObj
											.getMaxId() + 1);
							addInTA.trafficAnomalyObj.insert();
							
						} catch (SQLException ex){
							ex.printStackTrace();
							// On a failed insert this branch logs the exception message, while the
							// outbound branch logs a localized text with the SQL error code.
							GlobalOptions.GlobalLog.severe("while updating traffic filter"+ex.getMessage());
									
							
						}
						
						this.loadProfileTree();
						this.loadDataForConnFilters();
						RuntimeVars.frameMain.startBlinkSync();
					}
				} else {
					 // The message key differs from the edit handlers, Please_select_a2 instead of
					 // Please_select_a, so each action shows its own localized text.
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a2"),
					 true).setVisible(true);
				}
			} else {
				if (this.jTableOutFilterList.getSelectedRowCount() == 1) {
					Trafficfilters taOutObj=new Trafficfilters();
					taOutObj=(Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(this.jTableOutFilterList.getValueAt(this.jTableOutFilterList.getSelectedRow(),0).toString())).elementAt(0);
					taOutObj.setFiltername(taOutObj.getFiltername()+"-1");
					taOutObj.setFilterid(0);
					addInTA = new DialogTAConnInAddEdit(RuntimeVars.frameMain,
							RuntimeVars
									.getNativeLangString("PanelTAProfile_AddOutFilter"),
							true,taOutObj, jTabbedPaneFilters.getSelectedIndex(),true);
					int sid = RuntimeVars.sensorObj.getSensorid();
					int pid = currProfileID;
					addInTA.setVisible(true);
					if (addInTA.trafficAnomalyObj == null) {
						return;
					} else {
						try {
							addInTA.trafficAnomalyObj.setSensorid(sid);
							addInTA.trafficAnomalyObj.setProfileid(pid);
							addInTA.trafficAnomalyObj
									.setFilterid(addInTA.trafficAnomalyObj
											.getMaxId() + 1);
							addInTA.trafficAnomalyObj.insert();
							
						} catch (SQLException ex){
							GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor")
									+ ex.getErrorCode());
										}
						this.loadProfileTree();
						this.loadDataForConnFilters();
						RuntimeVars.frameMain.startBlinkSync();
				}
				} else {
					 new DialogOk(RuntimeVars.frameMain,
					 RuntimeVars.getNativeLangString("Error_Select_a_row"),
					 RuntimeVars
					 .getNativeLangString("Please_select_a2"),
					 true).setVisible(true);
				}
			}
		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}


    /**
     * Clones the selected Syn Flood filter with the same steps: "-1" appended to the name, id 0,
     * the dialog opened with the clone flag true, then insert under the next free id and reload.
     */
    void jButtonFilterClone1_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    Trafficfilters taObj = new Trafficfilters();

                    taObj = (Trafficfilters) taObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString())).elementAt(0);
                    taObj.setFiltername(taObj.getFiltername() + "-1");
                    taObj.setFilterid(0);
                    DialogTASynFloodInAddEdit addInTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"), true, taObj, jTabbedPaneFilters1.getSelectedIndex(), true);
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addInTA.setVisible(true);
                    if (addInTA.trafficAnomalyObj != null) {
                        try {
                            addInTA.trafficAnomalyObj.setSensorid(sid);
                            addInTA.trafficAnomalyObj.setProfileid(pid);
                            // The next free id is computed only after the dialog closes, as the
                            // highest filter id plus one.
                            addInTA.trafficAnomalyObj.setFilterid(addInTA.trafficAnomalyObj.getMaxId() + 1);
                            addInTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                            GlobalOptions.GlobalLog.severe("while updating traffic filter" + ex.getMessage());
                        }
                        loadProfileTree();
                        loadDataForSynFloodFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString())).elementAt(0);
                    taOutObj.setFiltername(taOutObj.getFiltername() + "-1");
                    taOutObj.setFilterid(0);
                    DialogTASynFloodInAddEdit addOutTA = new DialogTASynFloodInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutFilter"), true, taOutObj, jTabbedPaneFilters1.getSelectedIndex(), true);
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addOutTA.setVisible(true);
                    if (addOutTA.trafficAnomalyObj != null) {
                        try {
                            addOutTA.trafficAnomalyObj.setSensorid(sid);
                            addOutTA.trafficAnomalyObj.setProfileid(pid);
                            addOutTA.trafficAnomalyObj.setFilterid(addOutTA.trafficAnomalyObj.getMaxId() + 1);
                            addOutTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") + ex.getErrorCode());
                        }
                        loadProfileTree();
                        loadDataForSynFloodFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }

            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Clones the selected Traffic Rate filter using DialogTATrafficRateInAddEdit and the Traffic
     * Rate tables, following the same steps as the other clone handlers.
     */
    void jButtonFilterClone2_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPaneFilters2.getSelectedIndex() == 0) {
                if (jTableInFilterList2.getSelectedRowCount() == 1) {
                    Trafficfilters taObj = new Trafficfilters();

                    taObj = (Trafficfilters) taObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString())).elementAt(0);
                    taObj.setFiltername(taObj.getFiltername() + "-1");
                    taObj.setFilterid(0);
                    DialogTATrafficRateInAddEdit addInTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInFilter"), true, taObj, jTabbedPaneFilters2.getSelectedIndex(), true);
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addInTA.setVisible(true);
                    if (addInTA.trafficAnomalyObj != null) {
                        try {
                            addInTA.trafficAnomalyObj.setSensorid(sid);
                            addInTA.trafficAnomalyObj.setProfileid(pid);
                            addInTA.trafficAnomalyObj.setFilterid(addInTA.trafficAnomalyObj.getMaxId() + 1);
                            addInTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                            GlobalOptions.GlobalLog.severe("while updating traffic filter" + ex.getMessage());
                        }
                        loadProfileTree();
                        loadDataForTrafficRateFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList2.getSelectedRowCount() == 1) {
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString())).elementAt(0);
                    taOutObj.setFiltername(taOutObj.getFiltername() + "-1");
                    taOutObj.setFilterid(0);
                    // For the outbound tab the dialog title uses the AddOutFilter string, and the
                    // tab index 1 is passed as the direction.
                    DialogTATrafficRateInAddEdit addOutTA = new DialogTATrafficRateInAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutFilter"), true, taOutObj, jTabbedPaneFilters2.getSelectedIndex(), true);
                    int sid = RuntimeVars.sensorObj.getSensorid();
                    int pid = currProfileID;
                    addOutTA.setVisible(true);
                    if (addOutTA.trafficAnomalyObj != null) {
                        try {
                            addOutTA.trafficAnomalyObj.setSensorid(sid);
                            addOutTA.trafficAnomalyObj.setProfileid(pid);
                            addOutTA.trafficAnomalyObj.setFilterid(addOutTA.trafficAnomalyObj.getMaxId() + 1);
                            addOutTA.trafficAnomalyObj.insert();
                        } catch (SQLException ex) {
                            GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") + ex.getErrorCode());
                        }
                        loadProfileTree();
                        loadDataForTrafficRateFilters();
                        RuntimeVars.frameMain.startBlinkSync();
                    }

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
                    dOk.setVisible(true);
                }

            }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Deletes the selected connection filter after a "YES" answer in the confirmation box; any
     * other answer returns without changes. The profile id for the audit text is fetched first,
     * then the row is deleted by its id, and the name is read from column 2 of the table, which
     * still shows the old rows. The sync call at the end runs after either branch, including when
     * only the select-a-row message was shown.
     */
    void jButtonFilterDelete_actionPerformed(ActionEvent e) {
        try {
            if (jTabbedPaneFilters.getSelectedIndex() == 0) {
                if (jTableInFilterList.getSelectedRowCount() == 1) {
                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        // This lookup runs before deleteByKey, while the filter row still exists.
                        // A failure is swallowed and leaves 0, which is then passed to
                        // getProflieName for the audit text.
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    //remove filter record for corresponding item id
                    Trafficfilters taObj = new Trafficfilters();
                    // The same hidden id from column 0 is parsed again to serve as the delete key.
                    taObj.deleteByKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";
                        // The name comes from the table row after the database delete. This works
                        // because the models are reloaded only further down.
                        taObj.setFiltername(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Connection Inbound Filter deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Connection Inbound Filter";
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                    }

                    // The tree and the connection tables are reloaded, so the deleted row
                    // disappears from the view.
                    loadProfileTree();
                    loadDataForConnFilters();

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList.getSelectedRowCount() == 1) {
                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    //remove filter record for corresponding item id
                    Trafficfilters taObj = new Trafficfilters();
                    taObj.deleteByKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";
                        taObj.setFiltername(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Connection Outbound Filter  deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Connection Outbound Filter";
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                    }
                    loadProfileTree();
                    loadDataForConnFilters();
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            }
            RuntimeVars.frameMain.startBlinkSync();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Deletes the selected Syn Flood filter with the same confirmation, profile lookup, delete,
     * audit and reload steps, using the tables and tab pane with suffix 1.
     */
    void jButtonFilterDelete1_actionPerformed(ActionEvent e) {

        try {
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    Trafficfilters taObj = new Trafficfilters();
                    taObj.deleteByKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";

                        // Column 2 holds the filter name, as set up by the shared six-column
                        // layout.
                        taObj.setFiltername(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Syn Flood Inbound Filter deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Syn Flood Inbound Filter";
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                        ex.printStackTrace();
                    }

                    loadProfileTree();
                    loadDataForSynFloodFilters();

                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            } else {
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {

                    DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);
                    confirmation.setVisible(true);
                    if (!confirmation.getButtonAction().equals("YES")) {
                        return;
                    }
                    int profileId = 0;
                    try {
                        profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString()));
                    } catch (Exception e1) {
                    }
                    //remove filter record for corresponding item id
                    Trafficfilters taObj = new Trafficfilters();
                    taObj.deleteByKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString()));
                    try {
                        String des = "";
                        String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                        String mes = "";

                        taObj.setFiltername(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - Syn Flood  Outbound Filter  deleted with filter name " + taObj.getFiltername() + profileName;
                        mes = "Delete - Traffic Anomaly - Syn Flood  Outbound Filter";
                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                    } catch (Exception ex) {
                        GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                    }
                    loadProfileTree();
                    loadDataForSynFloodFilters();
                } else {
                    DialogOk dOk = new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
                    dOk.setVisible(true);
                }
            }
            RuntimeVars.frameMain.startBlinkSync();
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }


	  	/**
	  	 * Deletes the selected Traffic Rate filter using jTabbedPaneFilters2 and its two tables.
	  	 * The order of steps is the same: confirm, look up the profile, delete, audit, reload.
	  	 */
	  	void jButtonFilterDelete2_actionPerformed(ActionEvent e)
		{

			try
			{
				if (jTabbedPaneFilters2.getSelectedIndex() == 0)
				{
					if (jTableInFilterList2.getSelectedRowCount() == 1)
					{
						// 771: confirmation dialog button flags
						DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"),  771);

						confirmation.setVisible(true);

						// Only the exact button action string "YES" continues; anything else ends
						// the handler before any lookup or delete.
						if (!confirmation.getButtonAction().equals("YES"))
                        {
							return;
						}
						int profileId = 0;
                        try{
                            	
                            profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString()));
                           
                        }catch (Exception e1) 
                        {
						}
						Trafficfilters taObj = new Trafficfilters();
						// The key is the hidden id of the selected row in jTableInFilterList2.
						taObj.deleteByKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString()));
						try 
                        {
                            String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
	                        taObj.setFiltername(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 2).toString());
							String des = "Traffic Anomaly - Traffic Rate Inbound Filter  deleted with filter name "+ taObj.getFiltername()+profileName;
                            String mes = "Delete - Traffic Anomaly - Traffic Rate Inbound Filter";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
                        }    
                            
						catch (Exception ex) 
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
                        }
						loadProfileTree();
						loadDataForTrafficRateFilters();
					}
					else
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
				}
				else
				{
					if (jTableOutFilterList2.getSelectedRowCount() == 1)
					{
						DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"),  771);

						confirmation.setVisible(true);

						if (!confirmation.getButtonAction().equals("YES"))
                        {
							return;
						}
						int profileId = 0;
                        try{
                            	
                            profileId = RuntimeVars.auditLogs.getProfileId(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString()));
                           
                        }catch (Exception e1) 
                        {
						}
						Trafficfilters taObj = new Trafficfilters();
						taObj.deleteByKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString()));
						try 
                        {
                            String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
	                        taObj.setFiltername(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 2).toString());
							String des = "Traffic Anomaly - Traffic Rate Outbound Filter  deleted with filter name "+ taObj.getFiltername()+profileName;
                            String mes = "Delete - Traffic Anomaly - Traffic Rate Outbound Filter";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
                        }    
                            
						catch (Exception ex) 
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
                        }
						loadProfileTree();
						loadDataForTrafficRateFilters();
					}
					else
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
				}

				// As in the other delete handlers, this runs after the branch, unless a "No"
				// answer returned early.
				RuntimeVars.frameMain.startBlinkSync();
			}
			catch (Exception exe)
			{
				exe.printStackTrace();
			}
		}
	
	

	/**
	 * Space on the inbound connection table opens the editor, just as a double click does. The
	 * editor picks its table from the selected tab, which is the tab showing this table.
	 */
	void jTableInFilterList_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup();
	}
	

	/**
	 * A double click, which gives a click count of exactly 2, opens the connection editor; single
	 * clicks only change the selection.
	 */
	void jTableInFilterList_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup();
	}

	/**
	 * Space on the inbound Syn Flood table opens the Syn Flood editor.
	 */
	void jTableInFilterList1_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup1();
	}

	/**
	 * A double click on the inbound Syn Flood table opens its editor for the selected row.
	 */
	void jTableInFilterList1_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup1();
	}

	/**
	 * Space on the inbound Traffic Rate table opens the Traffic Rate editor.
	 */
	void jTableInFilterList2_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup2();
	}

	/**
	 * A double click on the inbound Traffic Rate table opens the Traffic Rate editor.
	 */
	void jTableInFilterList2_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup2();
	}
	
	/**
	 * A double click on the outbound connection table opens the same editor. Because the Outbound
	 * tab is showing, the editor reads the outbound table.
	 */
	void jTableOutFilterList_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup();
	}

	/**
	 * Space on the outbound connection table opens the editor for its selected row.
	 */
	void jTableOutFilterList_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup();
	}

	/**
	 * A double click on the outbound Syn Flood table opens the Syn Flood editor in its outbound
	 * branch.
	 */
	void jTableOutFilterList1_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup1();
	}

	/**
	 * Space on the outbound Syn Flood table opens the editor, like a double click.
	 */
	void jTableOutFilterList1_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup1();
	}

	/**
	 * A double click on the outbound Traffic Rate table opens the Traffic Rate editor.
	 */
	void jTableOutFilterList2_mouseClicked(MouseEvent e) 
	{
		if (e.getClickCount() == 2)
			filterPopup2();
	}

	/**
	 * Space on the outbound Traffic Rate table opens the Traffic Rate editor.
	 */
	void jTableOutFilterList2_keyPressed(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_SPACE)
			filterPopup2();
	}
	
	/**
	 * Adds a service on the inbound or outbound side, following the services tab; the dialog
	 * receives 0 or 1 as the direction. On confirm, the sensor and currProfileID are set, the
	 * record is inserted and an audit entry is written, and then the tree and service tables
	 * reload.
	 */
	void jButtonServicesAddNew_actionPerformed(ActionEvent e)
		{
			if(jTabbedPaneServices.getSelectedIndex() == 0)
			{
				DialogTAServiceAddEdit addTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInServices"), true, null, 0);  
				int sid = RuntimeVars.sensorObj.getSensorid();
				int pid = currProfileID;
				addTA.setVisible(true);
		
				if (addTA.trafficAnomalyObj != null)
				{			
					try
					{
						addTA.trafficAnomalyObj.setSensorid(sid);
						addTA.trafficAnomalyObj.setProfileid(pid);
						// The inbound record is inserted with whatever service id the dialog left
						// on it; no id is assigned here.
						addTA.trafficAnomalyObj.insert();
                        try
							{
								String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addTA.trafficAnomalyObj.getProfileid());
								String des = "";
								String mes = "";
                                // ListType 0 is worded as white list and any other value as block
                                // list, matching how loadDataForServices places the rows.
                                if(addTA.trafficAnomalyObj.getListtype() == 0)
								{
									des = "New Traffic Anomaly - Inbound Services Filter added to white list with filter name "+addTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
								else
								{
									des = "New Traffic Anomaly - Inbound Services Filter added to block list with filter name "+addTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
									mes = "Add - New Traffic Anomaly - Inbound Services Filter Inserted";			
								    RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
								
							}    
							catch (Exception ex) 
							{
								GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
							}
					}
					catch (SQLException ex)
					{
						ex.printStackTrace();
					
							GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getErrorCode());					
					}
		
					// Show changes in GUI 
					loadProfileTree();
					loadDataForServices();
		
					RuntimeVars.frameMain.startBlinkSync();
				}
			}
			else
			{
				DialogTAServiceAddEdit addOutTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutServices"), true, null, 1);
				int sid = RuntimeVars.sensorObj.getSensorid();
				int pid = currProfileID;
				addOutTA.setVisible(true);
		
				if (addOutTA.trafficAnomalyObj != null)
				{			
					try
					{
						addOutTA.trafficAnomalyObj.setSensorid(sid);
						addOutTA.trafficAnomalyObj.setProfileid(pid);
						// The outbound record gets getMaxId()+1 as its service id before the
						// insert, for example 57 when the highest service id is 56.
						addOutTA.trafficAnomalyObj.setServiceid(addOutTA.trafficAnomalyObj.getMaxId()+1);
						addOutTA.trafficAnomalyObj.insert();
                        try
							{
								String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addOutTA.trafficAnomalyObj.getProfileid());
								String des = "";
								String mes = "";
                                if(addOutTA.trafficAnomalyObj.getListtype() == 0)
								{
									des = "New Traffic Anomaly - Outbound Services Filter added to white list with filter name "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
								else
								{
									des = "New Traffic Anomaly - Outbound Services Filter added to block list with filter name "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
								}
								// The outbound audit message is the localized dialog title string
								// rather than a fixed text like the inbound one.
								mes = RuntimeVars.getNativeLangString("PanelTAProfile_AddOutServices");			
                                RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
							}    
							catch (Exception ex) 
							{
								GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
							}
					}
					catch (SQLException ex)
					{
						ex.printStackTrace();
					
							GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + ex.getErrorCode());					
					}
		
					// Show changes in GUI 
					loadProfileTree();
					loadDataForServices();
		
					RuntimeVars.frameMain.startBlinkSync();
				}
			}
		}

	/**
	 * Edits the selected service on the visible direction tab. A single selected white-list row
	 * wins; otherwise a single selected block-list row is used. The focus handlers clear the other
	 * tables' selections, so this normally picks the table the user clicked last.
	 */
	void jButtonServicesEdit_actionPerformed(ActionEvent e) 
	{
		try {
			// Inbound
			if(jTabbedPaneServices.getSelectedIndex() == 0) {
				
				// Service id of the row selected in the white list, else in the block list
				int sid = -1;
				// sid stays -1 when neither table has exactly one selected row, and -1 then leads
				// to the select-a-row message.
				if (jTableInSrvWhiteList.getSelectedRowCount() == 1) 
					sid = Integer.parseInt(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(), 0).toString()); 
				else if (jTableInSrvBlockList.getSelectedRowCount() == 1) 
					sid = Integer.parseInt(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(), 0).toString());
				
				if(sid != -1)
				{
					Trafficservices taInObj = new Trafficservices();
					// The record is fetched by service id and the first element of the result is
					// used. An empty result throws and ends up in the outer catch.
					taInObj = (Trafficservices) taInObj.retrieveAllLikeKey(sid).elementAt(0);
					DialogTAServiceAddEdit addInTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditInServices"), true, taInObj, 0);
					addInTA.setVisible(true);
					updateUI();
				
					if (addInTA.trafficAnomalyObj != null) {			
						try {
							// The edited record is written back by key. The audit text's list
							// wording follows the edited ListType, so moving a service between
							// lists is logged under its new list.
							addInTA.trafficAnomalyObj.updateByKey();
							try
							{
								String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addInTA.trafficAnomalyObj.getProfileid());
								String des = "";
								String mes = "";
								if(addInTA.trafficAnomalyObj.getListtype() == 0)
								{
									des = "Traffic Anomaly - Inbound Services Filter modified in white list which has filter name "+addInTA.trafficAnomalyObj.getServicename()+profileName;
									
								}
								else
								{
									des = "Traffic Anomaly - Inbound Services Filter modified in block list which has filter name "+addInTA.trafficAnomalyObj.getServicename()+profileName;
								}
								mes = "Modify - Traffic Anomaly - Inbound Services Filter Modified";			
								RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
							}
							catch (Exception ex) 
							{
								GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
							}
						} catch (SQLException ex) {
							ex.printStackTrace();
						}
											
						// Show changes in GUI 
						loadProfileTree();
						loadDataForServices();
												
						RuntimeVars.frameMain.startBlinkSync();
					}
			}
			
			else {
				new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
			}		
			}
			else { // Outbound
					
					// Service id of the row selected in the white list, else in the block list
					int sid = -1;
					// The outbound branch repeats the selection rule on the two outbound tables.
					if (jTableOutSrvWhiteList.getSelectedRowCount() == 1) 
						sid = Integer.parseInt(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(), 0).toString()); 
					else if (jTableOutSrvBlockList.getSelectedRowCount() == 1) 
						sid = Integer.parseInt(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(), 0).toString());
					
					if(sid != -1)
					{
									
						Trafficservices taOutObj = new Trafficservices();				
							taOutObj = (Trafficservices) taOutObj.retrieveAllLikeKey(sid).elementAt(0);
							
							DialogTAServiceAddEdit addOutTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditOutServices"), true, taOutObj, 1);
							addOutTA.setVisible(true);
							updateUI();
							if (addOutTA.trafficAnomalyObj != null) {			
								try {
									addOutTA.trafficAnomalyObj.updateByKey();
                                    try
                                    {
										String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addOutTA.trafficAnomalyObj.getProfileid());
										String des = "";
										String mes = "";
	                                    if(addOutTA.trafficAnomalyObj.getListtype() == 0)
										{
											des = "Traffic Anomaly - Outbound Services Filter  modified in white list which has filter name  "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
											
										}
										else
										{
											des = "Traffic Anomaly - Outbound Services Filter  modified in block list which has filter name  "+addOutTA.trafficAnomalyObj.getServicename()+profileName;
										}
										mes = "Modify - Traffic Anomaly - Outbound Services Filter  Modified";			
                                        RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName,des);
									}
									catch (Exception ex) 
									{
										GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+  ex.getMessage());
									}
								
								} catch (SQLException ex) {
									ex.printStackTrace();
								}
													
								// Show changes in GUI 
								loadProfileTree();
								loadDataForServices();
														
								RuntimeVars.frameMain.startBlinkSync();
							}
					}
					
					else {
						new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
					}		
			}
		}
		catch (Exception exe) {
			exe.printStackTrace();
		}
	}

/**
 * Traffic Anomaly Profile gui panel
 * this panel cantain tree of profiles
 * it cantains table of services with allow and block tables
 */


	
void jButtonServicesClone_actionPerformed(ActionEvent actionEvent) {
	// Clones the selected service. The copy gets "-1" appended to its name and service id 0, and
	// is shown in the add dialog for the visible direction. On confirm, it is stored under
	// getMaxId()+1 for the current sensor and profile. No audit entry is written.
	try {
		if(jTabbedPaneServices.getSelectedIndex()==0)
		{
			int sid=-1;
			if(jTableInSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),0).toString());					
			else if(jTableInSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),0).toString());
			if (sid!=-1)
			{
				Trafficservices taObj = new Trafficservices();		
				taObj=(Trafficservices)taObj.retrieveAllLikeKey(sid).elementAt(0);
				// Example: "Allow port 80 for HTTP connection on corp Snet" is offered as the same
				// text with "-1" appended.
				taObj.setServicename(taObj.getServicename()+"-1");
				taObj.setServiceid(0);
				DialogTAServiceAddEdit addInTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddInServices"), true, taObj,0);
				int sensorid = RuntimeVars.sensorObj.getSensorid();
				int pid = currProfileID;		
				addInTA.setVisible(true);
                if(addInTA.trafficAnomalyObj != null) {   
                    try {
                    	addInTA.trafficAnomalyObj.setSensorid(sensorid);
                    	addInTA.trafficAnomalyObj.setProfileid(pid);
                    	// The new id is the highest service id plus one, for example 120 when the
                    	// highest is 119.
                    	addInTA.trafficAnomalyObj.setServiceid(addInTA.trafficAnomalyObj.getMaxId() + 1);
                    	addInTA.trafficAnomalyObj.insert();
                    } catch (SQLException e) {                    	
                        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Updating_Sensor") + e.getErrorCode());
                    }
                    loadProfileTree();
                    loadDataForServices();
                    RuntimeVars.frameMain.startBlinkSync();
                }			
			}
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
				dlg.setVisible(true);
			}
		}
		else
		{
			int sid=-1;
			if(jTableOutSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(),0).toString());			
			else if(jTableOutSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(),0).toString());
			if (sid!=-1)
			{
				Trafficservices taOutObj = new Trafficservices();							
				taOutObj=(Trafficservices)taOutObj.retrieveAllLikeKey(sid).elementAt(0);
				taOutObj.setServicename(taOutObj.getServicename()+"-1");
				taOutObj.setServiceid(0);
				DialogTAServiceAddEdit addOutTA = new DialogTAServiceAddEdit(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddOutServices"), true, taOutObj,1);
				addOutTA.setVisible(true);
				if(addOutTA.trafficAnomalyObj != null) {   
		            try {
		            	addOutTA.trafficAnomalyObj.setSensorid(RuntimeVars.sensorObj.getSensorid());
		            	// The outbound clone also takes currProfileID, so the copy lands in the
		            	// profile last clicked in the tree.
		            	addOutTA.trafficAnomalyObj.setProfileid(currProfileID);
		            	addOutTA.trafficAnomalyObj.setServiceid(addOutTA.trafficAnomalyObj.getMaxId() + 1);
		            	addOutTA.trafficAnomalyObj.insert();
		            } catch (SQLException e) {
		            	e.printStackTrace();
		                GlobalOptions.GlobalLog.severe("while updating services filter"+ e.getMessage());
		            }
		            loadProfileTree();
		            loadDataForServices();
		            RuntimeVars.frameMain.startBlinkSync();
		        }		
			}			
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a2"), true);
				dlg.setVisible(true);
			}
		}
	} catch ( Exception exe ) {
		exe.printStackTrace();
		GlobalOptions.GlobalLog.severe("while updating services filter"+ exe.getMessage());
		
	}
}

/**
 * Deletes the selected service after a "YES" confirmation. It looks up the owning profile first,
 * deletes by service id, writes an audit entry naming the list, then reloads. Without exactly one
 * selected row in either table of the tab, a select-a-row message is shown.
 */
void jButtonServicesDelete_actionPerformed(ActionEvent actionEvent) {
	try {
		
		if (jTabbedPaneServices.getSelectedIndex()==0)
		{			
			int sid=-1;
			
			if(jTableInSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),0).toString());					
			else if(jTableInSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),0).toString());
			
			if (sid!=-1)
			{
				DialogMsgBox ms=new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);					
				ms.setVisible(true);
				if( ms.getButtonAction().equals("YES") ) {
					
					//Audit Logs					
					int profileId=0;
					try {					
						// getProfileIdFromServices is asked before the delete, while the service
						// row still exists. A failure prints the trace and keeps profileId at 0.
						profileId=RuntimeVars.auditLogs.getProfileIdFromServices(sid);
					} catch (Exception exe) {
						exe.printStackTrace();						
					}					
					Trafficservices taObj = new Trafficservices();
					taObj.deleteByKey(sid);									
								
					try {			
					 	String profileName=" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);
						String des="";
						String mes="";						
						// The selection is checked again to choose the table for the name and the
						// audit wording. The table still holds the deleted row until
						// loadDataForServices runs below.
						if(jTableInSrvWhiteList.getSelectedRowCount()==1)
						{
							taObj.setServicename(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),2).toString());
							des ="Traffic Anomaly - Inbound Service Filter deleted from white list with name "+ taObj.getServicename()+profileName;
							mes ="Delete - Traffic Anomaly Inbound Service Filter";	

						}								
						else if(jTableInSrvBlockList.getSelectedRowCount()==1)
						{
							taObj.setServicename(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),2).toString());
							des = "Traffic Anomaly - Inbound Service Filter deleted from blocked list with name "+ taObj.getServicename()+profileName;
							mes ="Delete - Traffic Anomaly Inbound Service Filter";	
						}					
					RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);							
				} catch (Exception ex) {
					GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
					ex.printStackTrace();
				}
				
				loadProfileTree();
				loadDataForServices();
				RuntimeVars.frameMain.startBlinkSync();
			}
		}
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
				dlg.setVisible(true);
			}
		}
		else
		{			
			int sid=-1;
			
			if(jTableOutSrvWhiteList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(),0).toString());		
			else if(jTableOutSrvBlockList.getSelectedRowCount()==1)
				sid=Integer.parseInt(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(),0).toString());
			
			// The outbound branch asks for the same confirmation and looks up the profile the same
			// way before deleting by sid.
			if (sid!=-1)
			{	DialogMsgBox ms=new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteFilter_Msg"), 771);				
				ms.setVisible(true);
				if( ms.getButtonAction().equals("YES") ) {
					//Audit Logs
					int profileId=0;
					try
					{
						profileId=RuntimeVars.auditLogs.getProfileIdFromServices(sid);
					}
					catch(Exception exe)
					{}
					Trafficservices taObj = new Trafficservices();
					taObj.deleteByKey(sid);
					try {			
					       String profileName=" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);
							String des="";
							String mes="";					
							if(jTableOutSrvWhiteList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableOutSrvWhiteList.getValueAt(jTableOutSrvWhiteList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Outbound Service Filter deleted from white list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Outbound Service Filter";	

							}
									
							else if(jTableOutSrvBlockList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableOutSrvBlockList.getValueAt(jTableOutSrvBlockList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Outbound Service Filter deleted from blocked list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Outbound Service Filter";	
							}					
						RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);							
					    } catch (Exception ex) {
					    	GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
					    	
					    }
					
					//Audit Logs
					try {			
					        String profileName=" & profile name "+RuntimeVars.auditLogs.getProflieName(profileId);
							String des="";
							String mes="";					
							if(jTableInSrvWhiteList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableInSrvWhiteList.getValueAt(jTableInSrvWhiteList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Inbound Services Filter deleted from white list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Inbound Services Filter";	

							}
									
							else if(jTableInSrvBlockList.getSelectedRowCount()==1)
							{
								taObj.setServicename(jTableInSrvBlockList.getValueAt(jTableInSrvBlockList.getSelectedRow(),2).toString());
								des = "Traffic Anomaly - Inbound Services Filter deleted from blocked list with name "+ taObj.getServicename()+profileName;
								mes ="Delete - Traffic Anomaly Inbound Services Filter";	
							}					
						if(!mes.equals(""))
						RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);							
					    } catch (Exception ex) {
					    	GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+ex.getMessage());
					    	ex.printStackTrace();
					    }
					
					loadProfileTree();
					loadDataForServices();
					RuntimeVars.frameMain.startBlinkSync();
				}
			}
			else
			{
				DialogOk dlg=new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true);
				dlg.setVisible(true);
			}
		}
	} catch ( Exception exe ) {
		exe.printStackTrace();		
	}
}

/**
 * Gaining focus clears the row selection of the other three service tables. Edit, clone and delete
 * check the white list before the block list, so this makes them act on the table just used. The
 * row-count guard avoids asking JTable to clear the range 0 to -1 on an empty table.
 */
void jTableInSrvWhiteList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvBlockList.getRowCount()>0)
		jTableInSrvBlockList.removeRowSelectionInterval(0,jTableInSrvBlockList.getRowCount()-1);
	if(jTableOutSrvWhiteList.getRowCount()>0)
		jTableOutSrvWhiteList.removeRowSelectionInterval(0,jTableOutSrvWhiteList.getRowCount()-1);
	if(jTableOutSrvBlockList.getRowCount()>0)
		jTableOutSrvBlockList.removeRowSelectionInterval(0,jTableOutSrvBlockList.getRowCount()-1);
}

/**
 * Focus on the inbound block list clears the other three service tables, leaving its own selection
 * as the only one.
 */
void jTableInSrvBlockList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvWhiteList.getRowCount()>0)
		jTableInSrvWhiteList.removeRowSelectionInterval(0,jTableInSrvWhiteList.getRowCount()-1);
	if(jTableOutSrvWhiteList.getRowCount()>0)
		jTableOutSrvWhiteList.removeRowSelectionInterval(0,jTableOutSrvWhiteList.getRowCount()-1);
	if(jTableOutSrvBlockList.getRowCount()>0)
		jTableOutSrvBlockList.removeRowSelectionInterval(0,jTableOutSrvBlockList.getRowCount()-1);
}

/**
 * Focus on the outbound white list clears both inbound tables and the outbound block list.
 */
void jTableOutSrvWhiteList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvWhiteList.getRowCount()>0)
		jTableInSrvWhiteList.removeRowSelectionInterval(0,jTableInSrvWhiteList.getRowCount()-1);
	if(jTableInSrvBlockList.getRowCount()>0)
		jTableInSrvBlockList.removeRowSelectionInterval(0,jTableInSrvBlockList.getRowCount()-1);
	if(jTableOutSrvBlockList.getRowCount()>0)
		jTableOutSrvBlockList.removeRowSelectionInterval(0,jTableOutSrvBlockList.getRowCount()-1);
}

/**
 * Focus on the outbound block list clears the other three service tables.
 */
void jTableOutSrvBlockList_focusGained(FocusEvent focusEvent) {
	if(jTableInSrvWhiteList.getRowCount()>0)
		jTableInSrvWhiteList.removeRowSelectionInterval(0,jTableInSrvWhiteList.getRowCount()-1);
	if(jTableInSrvBlockList.getRowCount()>0)
		jTableInSrvBlockList.removeRowSelectionInterval(0,jTableInSrvBlockList.getRowCount()-1);
	if(jTableOutSrvWhiteList.getRowCount()>0)
		jTableOutSrvWhiteList.removeRowSelectionInterval(0,jTableOutSrvWhiteList.getRowCount()-1);
}

/**
 * Shared entry point for the Space key and double clicks on the four service tables. It runs the
 * edit handler with a null event, which that handler never reads.
 */
private void servicesPopup() {

	jButtonServicesEdit_actionPerformed(null);
	return;
	
}

/**
 * The space bar opens the selected service like a double-click does.
 */
void jTableInSrvWhiteList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==KeyEvent.VK_SPACE)
		servicesPopup();
}

/**
 * Space on the inbound block list opens the editor for its selected service.
 */
void jTableInSrvBlockList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==KeyEvent.VK_SPACE)
		servicesPopup();
}

/**
 * A double click on the inbound block list opens the service editor.
 */
void jTableInSrvBlockList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}

/**
 * Space on the outbound white list opens the service editor through the outbound branch.
 */
void jTableOutSrvWhiteList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==KeyEvent.VK_SPACE)
		servicesPopup();
}

/**
 * Space on the outbound block list opens the service editor.
 */
void jTableOutSrvBlockList_keyPressed(KeyEvent keyEvent) {
	if(keyEvent.getKeyCode()==KeyEvent.VK_SPACE)
		servicesPopup();
}

/**
 * A double click on the outbound block list opens the service editor.
 */
void jTableOutSrvBlockList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}

/**
 * A double click on the outbound white list opens the service editor.
 */
void jTableOutSrvWhiteList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}

/**
 * A double click on the inbound white list opens the service editor for that row.
 */
void jTableInSrvWhiteList_mouseClicked(MouseEvent mouseEvent) {
	if (mouseEvent.getClickCount() == 2)
		servicesPopup();
}
/**
 * Adds a profile for the current sensor. After the insert, a query is run and its first row's
 * first column is taken as the generated profile id. That id then receives the default services
 * for both directions, and an audit entry and reloads follow. A SQL failure is logged with its
 * error code, and the reloads still run.
 */
void jButtonProfileAddNew_actionPerformed(ActionEvent actionEvent) {
DialogAddEditProfile addProfile = new DialogAddEditProfile(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddProfile"), true, null);
int sid = RuntimeVars.sensorObj.getSensorid();
addProfile.setVisible(true);
if(addProfile.profileObj != null) {
    try {
    	addProfile.profileObj.setSensorid(sid);
    	addProfile.profileObj.insert();
    	DatabaseAccess dbAccess=new DatabaseAccess();
		if(dbAccess.connect())
		{		
			// The new id is read back through a query rather than from the record object. r.next()
			// moves to the first row; if there is none, getInt throws a SQLException, which is
			// handled by the catch below.
			String query=DatabaseQueryBuilder.queryForPanelLearningReportJButton1_actionPerformed();
			ResultSet r=dbAccess.executeQuery(query);	
			r.next();
			int genPid=r.getInt(1);	
			// The new profile gets 40 default services per direction, 80 in all. This happens only
			// when the connection succeeded.
			insertDefaultServies(sid,genPid);
		}
		//Audit Logs
		try
		{
			String des ="Traffic Anomaly - New Profile added with name "+ addProfile.profileObj.getProfilename();
			String mes ="Add - Traffic Anomaly - New Profile Inserted";
			RuntimeVars.auditLogs.addNewConfigurationActivity(mes,RuntimeVars.loginName, des);
		}
		catch(Exception exe)
		{
			GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities "+exe.getMessage());			
		}
    	
    } catch (SQLException e) {
        GlobalOptions.GlobalLog.severe(RuntimeVars.getNativeLangString("Error_Inserting1") + e.getErrorCode());
    }
    loadProfileTree();
	loadDataForProfiles();	
}
}

/**
 * Writes default traffic analysis filters and default services to the database.
 */


  public static void insertDefaultTAFilters(int sid, int pid, int fid) {
    String insertSQL = "";
    // The MySQL statements quote the table name with backticks, while the PostgreSQL ones use it
    // bare; the values are otherwise the same. For any other database insertSQL stays empty and
    // nothing is executed.
    if (DatabaseAccess.isMySQL()) {
      // Each statement ends in ";#" followed by RuntimeVars.newLineStr. The '#' is the separator
      // the tokenizer splits on below.
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 3);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 0, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO `TrafficFilters` VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 1, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
    }
    else
    if (DatabaseAccess.isPgSQL()) {
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Flood Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_RATE_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_pkt_rate_threat:30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Ping Sweep Detection', 'ANY', 'ANY', 'ICMP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:ICMP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MNNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 0, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 2);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound UDP Flood Detection', 'ANY', 'ANY', 'UDP', 'corp', "+ " 1, 0, 'TRF_CONN_FILTER=fid:"+fid+";snet:corp;proto:UDP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_conn_rate_threat:15,block,1800;', 3);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Inbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 0, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:inbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 1);#"+ RuntimeVars.newLineStr;
      insertSQL += "INSERT INTO TrafficFilters VALUES ("+ (++fid) +", "+ pid +", "+ sid +", 'Outbound Syn Flood Detection', 'ANY', 'ANY', 'TCP', 'corp', "+ " 1, 0, 'TRF_SYN_FLOOD_FILTER=fid:"+fid+";snet:corp;proto:TCP;direction:outbound;logthrsld:100;logtimethrsld:60;dip:ANY;sip:ANY;sp:ANY;dp:ANY;issuemask:MMNNN;fp_synfld_thrsld:100,30,block,1800;', 2);#"+ RuntimeVars.newLineStr;
    }
    DatabaseAccess dbAccess = new DatabaseAccess();
    // Each token is one statement with its trailing ';'. The newline after a '#' starts the next
    // token, and the final token, holding only that newline, trims to empty and is skipped.
    StringTokenizer stSql = new StringTokenizer(insertSQL, "#", false);
    if (dbAccess.connect()) {
      while (stSql.hasMoreTokens()) {
        String localQuery = stSql.nextToken();
        if (!localQuery.trim().equals("")) {
          try {
            // Each statement runs separately. A failing one is printed and the rest still run, so
            // only part of the defaults may be stored.
            dbAccess.doUpdateQuery(localQuery);
          } catch (SQLException ex) {
            ex.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Writes the default service list twice, for direction 0 and then direction 1, so a failure in
   * the first pass does not prevent the second.
   */
  public static void insertDefaultServies(int sid, int pid) {
    insertDefaultServiesBasedonDir(sid, pid, 0);
    insertDefaultServiesBasedonDir(sid, pid, 1);
  }


/**
 * Reuses one Trafficservices object for all 40 inserts of one direction and resets the fields
 * before each insert. pktdir is set once and carries through. Every default is enabled, on the
 * white list through ListType 0, with address ANY, and uses either the corp or the dmz Snet value.
 * An exception stops the remaining inserts for this direction only.
 */
private static void insertDefaultServiesBasedonDir(int sid,int pid,int dir) {
	try {
		Trafficservices taSrvObj=new Trafficservices();

		taSrvObj.setPktdir(dir);
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		// TCP ports for web, mail, FTP, telnet, proxy, HTTPS and DNS come first, each as a corp
		// and dmz pair of names.
		taSrvObj.setServicename("Allow port 80 for HTTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("80");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		// Profile and sensor are set again before each insert, although they never change within
		// one call; only the name, Snet, port and protocol vary.
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 80 for HTTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("80");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 25 for SMTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("25");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 25 for SMTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("25");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 21 for FTP control connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("21");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();


		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 21 for FTP control connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("21");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 20 for FTP data connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("20");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 20 for FTP data connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("20");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();



		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 23 for telnet connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("23");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 23 for telnet connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("23");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 8080 for HTTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("8080");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 8080 for HTTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("8080");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 3128 for HTTP proxy connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("3128");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 3128 for HTTP proxy connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("3128");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 443 for HTTPS connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("443");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 443 for HTTPS connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("443");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();


		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		// Port 53 appears twice in this list: here with protocol TCP, and further down with
		// protocol UDP under a different name.
		taSrvObj.setServicename("Allow port 53 for TCP DNS connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 53 for TCP DNS connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 110 for POP3 connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("110");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 110 for POP3 connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("110");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 143 for IMAP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("143");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 143 for IMAP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("143");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();


		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 119 for NNTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("119");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 119 for NNTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("119");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		// Ports 67, 53, 161, 162 and 69 are stored with protocol UDP; every other default uses
		// TCP.
		taSrvObj.setServicename("Allow port 67 for DHCP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("67");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 67 for DHCP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("67");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 53 for DNS connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 53 for DNS connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 161 for SNMP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("161");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 161 for SNMP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("161");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 162 for SNMP Trap connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("162");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 162 for SNMP Trap connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("162");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 69 for TFTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("69");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 69 for TFTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("69");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2401 for cvs connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("2401");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2401 for cvs connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("2401");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		// The last four entries break the pairing order: 2009 and 2011 for corp, then the same two
		// ports for dmz.
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2009 for IPS configuration communication on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("2009");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2011 for IPS log communication on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("2011");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2009 for IPS configuration communication on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("2009");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2011 for IPS log communication on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("2011");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

	}
	catch(Exception exe) {
		GlobalOptions.GlobalLog.severe("While creating default service records, error is:"+exe.getMessage());
		exe.printStackTrace();
	}
}

    /**
     * Reads the tree selection, toggles the button groups, and walks up to the level-1 profile
     * node to take its id. Example: a node at level 3 reads its grandparent's SimpleVector id. The
     * root leaves currProfileID as it was, and a level deeper than 5 sets it to 0. With no
     * selection nothing changes, apart from the log line.
     */
    private void setCurrentProfileID() {
        TreePath currentSelection = jTreeProfile.getSelectionPath();

        if (currentSelection != null) {
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
			(currentSelection.getLastPathComponent());
			// The profile buttons are enabled only at the root or below level 5. Any level from 1
			// to 5 enables the connection filter, service and URI buttons instead.
			if ((currentNode.getLevel() == 0) || (currentNode.getLevel() > 5)) {
				setProfileControlButtonsEnabled(true);
				setFilterControlButtonsEnabled(false);
				setServicesControlButtonsEnabled(false);
				setURIControlButtonsEnabled(false);
			}
			else {
				setProfileControlButtonsEnabled(false);
				setFilterControlButtonsEnabled(true);
				setServicesControlButtonsEnabled(true);
				setURIControlButtonsEnabled(true);
			}
			// walk up to the level-1 profile node to read the profile id
			if (currentNode.getLevel() != 0) {
				if (currentNode.getLevel() == 1) {
					SimpleVector tmpSO =(SimpleVector)currentNode.getUserObject();
					// Level 1 is the profile node itself, so its own user object holds the id.
					currProfileID=tmpSO.getId();
				}
				else if (currentNode.getLevel() == 2) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)parentNode.getUserObject();
					// A category node at level 2 takes the id from its parent profile.
					currProfileID=tmpSO.getId();

				}
				else if (currentNode.getLevel() == 3) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					DefaultMutableTreeNode grandParentNode = (DefaultMutableTreeNode)
					(parentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)grandParentNode.getUserObject();
					// Level 3 climbs two parents to the profile node.
					currProfileID=tmpSO.getId();
				}
				else if (currentNode.getLevel() == 4) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					DefaultMutableTreeNode grandParentNode = (DefaultMutableTreeNode)
					(parentNode.getParent());
					DefaultMutableTreeNode greatGrandParentNode = (DefaultMutableTreeNode)
					(grandParentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)greatGrandParentNode.getUserObject();
					// Level 4 climbs three parents.
					currProfileID=tmpSO.getId();

				}
				else if(currentNode.getLevel()==5) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					DefaultMutableTreeNode grandParentNode = (DefaultMutableTreeNode)
					(parentNode.getParent());
					DefaultMutableTreeNode greatGrandParentNode = (DefaultMutableTreeNode)
					(grandParentNode.getParent());
					DefaultMutableTreeNode greatGreatGrandParentNode = (DefaultMutableTreeNode)
					(greatGrandParentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)greatGreatGrandParentNode.getUserObject();
					// Level 5 climbs four parents. Each branch must climb exactly level minus one
					// steps to land on the profile node.
					currProfileID=tmpSO.getId();

				}

				else {
					currProfileID=0;
				}
				}

		}
		// The resulting id is logged at info level on every call, including when the selection was
		// empty.
		GlobalOptions.GlobalLog.info("currProfileID="+currProfileID);
    }




    /**
     * Toggles the four profile buttons together with their panel.
     */
    private void setProfileControlButtonsEnabled(boolean state)
    {
        jButtonProfileAddNew.setEnabled(state);
        jButtonProfileEdit.setEnabled(state);
        jPanelProfileControlButtons.setEnabled(state);
        jButtonProfileDelete.setEnabled(state);
        jButtonProfileClone.setEnabled(state);
    }

    /**
     * Toggles only the connection card's four buttons and their panel; the Syn Flood and Traffic
     * Rate controls keep their state.
     */
    private void setFilterControlButtonsEnabled(boolean state)
    {
        jButtonFilterAddNew.setEnabled(state);
        jButtonFilterEdit.setEnabled(state);
        jPanelFilterControlButtons.setEnabled(state);
        jButtonFilterDelete.setEnabled(state);
        jButtonFilterClone.setEnabled(state);
    }

    /**
     * Toggles the four service buttons and their panel together.
     */
    private void setServicesControlButtonsEnabled(boolean state)
    {
        jButtonServicesAddNew.setEnabled(state);
        jButtonServicesEdit.setEnabled(state);
        jPanelServicesControlButtons.setEnabled(state);
        jButtonServicesDelete.setEnabled(state);
        jButtonServicesClone.setEnabled(state);
    }

    /**
     * Toggles the four URI buttons and their panel together.
     */
    private void setURIControlButtonsEnabled(boolean state)
    {
        jButtonURIAddNew.setEnabled(state);
        jButtonURIEdit.setEnabled(state);
        jPanelURIControlButtons.setEnabled(state);
        jButtonURIDelete.setEnabled(state);
        jButtonURIClone.setEnabled(state);
    }

    /**
     * Switches the card panel to match the selected tree node. The root shows card "0". Otherwise
     * the category node is found by level, either the node itself at level 1 or 2 or one ancestor
     * up per extra level, and its text picks the card; that card's tables are refreshed first. A
     * selection is required: with none, getSelectionPath returns null and the first dereference
     * throws, which the caller catches.
     */
    private void showProfileContents()
    {
        //get the selected tree node
        TreePath currentSelection = jTreeProfile.getSelectionPath();
        DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent();
        //check which node is selected
        if (currentNode.getLevel() == 0)
        {
            //profile root node
            cardLayout1.show(jTabbedPaneProfile, "0");
        }
        else
        {
            //find the node whose name decides which panel is shown
            DefaultMutableTreeNode tmpNode = null;
            if (currentNode.getLevel() == 1 || currentNode.getLevel() == 2)
            {
                tmpNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent(); //the node itself
            }
            else if (currentNode.getLevel() == 3)
            {
                tmpNode = (DefaultMutableTreeNode) currentNode.getParent(); //its parent
            }
            else if (currentNode.getLevel() == 4)
            {
                tmpNode = (DefaultMutableTreeNode) currentNode.getParent().getParent(); //its grandparent
            }
            else if (currentNode.getLevel() == 5)
            {
                tmpNode = (DefaultMutableTreeNode) currentNode.getParent().getParent().getParent(); //its great-grandparent
            }
            //check for the filter type
            if (tmpNode.getUserObject().toString().equals("Connection"))
            {
                //load data for conn filters
                loadDataForConnFilters();
                //show connection filter panel
                cardLayout1.show(jTabbedPaneProfile, "1");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                // When getProp3 on the clicked node's SimpleVector is not -1, it selects the
                // matching Inbound or Outbound tab.
                if (node.getProp3() != -1)
                    jTabbedPaneFilters.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("Syn Flood"))
            {
                //load data for syn flood filters
                loadDataForSynFloodFilters();
                //show syn flood filter panel
                cardLayout1.show(jTabbedPaneProfile, "2");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                if (node.getProp3() != -1)
                    jTabbedPaneFilters1.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("Traffic Rate"))
            {
                //load data for traffic rate filters
                loadDataForTrafficRateFilters();
                //show traffic rate filter panel
                cardLayout1.show(jTabbedPaneProfile, "3");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                if (node.getProp3() != -1)
                    jTabbedPaneFilters2.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("Services"))
            {
                //load data for services
                loadDataForServices();
                //show services panel
                cardLayout1.show(jTabbedPaneProfile, "4");
                //check if a sub-item of the filter is selected and select it on the filters tabbed pane
                SimpleVector node = (SimpleVector) currentNode.getUserObject();
                if (node.getProp3() != -1)
                    jTabbedPaneServices.setSelectedIndex(node.getProp3());
            }
            else if (tmpNode.getUserObject().toString().equals("URIs"))
            {
                //load data for URIs
                loadDataForURIs();
                //show uris panel
                cardLayout1.show(jTabbedPaneProfile, "5");
            }
            else
            {
                //load data for conn filters
                loadDataForConnFilters();
                //show connection filter panel
                cardLayout1.show(jTabbedPaneProfile, "1");
            }
        }
    }

    /**
     * Every click updates currProfileID first, so the loaders called by showProfileContents read
     * the new profile. Single and double clicks then do the same thing.
     */
    void jTreeProfile_mouseClicked(MouseEvent e)
    {
        try
        {
            setCurrentProfileID();

            //get the clicked node
            TreePath currentSelection = jTreeProfile.getSelectionPath();
            if (currentSelection != null)
            {
                DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) currentSelection.getLastPathComponent();

                if (e.getClickCount() == 1)
                {
                    showProfileContents();
                }
                else if (e.getClickCount() == 2)
                {
                    showProfileContents();
                }
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    /**
     * Adds a URI to the current profile. The dialog sets the list type, and the audit text words
     * ListType 0 as white list. No id is assigned here before the insert. A SQL failure is logged
     * with its error code, and the reload still runs.
     */
    void jButtonURIAddNew_actionPerformed(ActionEvent e)
    {
        DialogAddEditURI addURI = new DialogAddEditURI(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddURI"), true, null);
        int senid = RuntimeVars.sensorObj.getSensorid();
        int pid = currProfileID;
        addURI.setVisible(true);
        if (addURI.uriObj != null)
        {
            try
            {
                addURI.uriObj.setSensorid(senid);
                addURI.uriObj.setProfileid(pid);
                addURI.uriObj.insert();
                //insert in Configuration Activities
                try
                {
                    String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(addURI.uriObj.getProfileid());
                    String des = "";
                    String mes = "";
                    if (addURI.uriObj.getListtype() == 0)
                        des = "Traffic Anomaly - New URI added to white list with name " + addURI.uriObj.getUri() + profileName;
                    else
                        des = "Traffic Anomaly - New URI added to block list with name " + addURI.uriObj.getUri() + profileName;
                    mes = "Add - Traffic Anomaly - New URI Inserted ";
                    RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                }
                catch (Exception ex)
                {
                    GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                }

            }
            catch (SQLException ex)
            {
                GlobalOptions.GlobalLog.severe("Error while adding URI" + ex.getErrorCode());
                ex.printStackTrace();
            }
            loadProfileTree();
            loadDataForURIs();
            RuntimeVars.frameMain.startBlinkSync();
        }
    }

    /**
     * Edits the selected URI. The white list is used when it has a selected row, otherwise the
     * block list. The URI focus handlers clear the other table on focus, so this normally picks
     * the table last used.
     */
    void jButtonURIEdit_actionPerformed(ActionEvent e)
    {
        try
        {
            //check if a row is selected from the table
            if (jTableInURIWhiteList.getSelectedRowCount() == 1 || jTableInURIBlockList.getSelectedRowCount() == 1)
            {
                //find the uri id of the currently selected row
                int selRow = 1;

                // selRow ends up holding the URI id from column 0; its initial 1 is overwritten on
                // both branches.
                if (jTableInURIWhiteList.getSelectedRow() != -1)
                    selRow = Integer.parseInt(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 0).toString());
                else
                    selRow = Integer.parseInt(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 0).toString());


                Trafficuri taURI = new Trafficuri();

                //retrieve the selected URI
                taURI = (Trafficuri) (taURI.retrieveAllLikeKey(selRow)).elementAt(0);

                //now show the edit URI dialog
                DialogAddEditURI editURI = new DialogAddEditURI(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditURI"), true, taURI);
                editURI.setVisible(true);
                updateUI();

                if (editURI.uriObj != null)
                {
                    try
                    {
                        // The edited URI is written back by key. The audit wording follows its
                        // possibly changed ListType.
                        editURI.uriObj.updateByKey();
                        //insert in Configuration Activities
                        try
                        {
                            String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(editURI.uriObj.getProfileid());
                            String des = "";
                            String mes = "";
                            if (editURI.uriObj.getListtype() == 0)
                                des = "Traffic Anomaly - URI modified in white list which has name " + editURI.uriObj.getUri() + profileName;
                            else
                                des = "Traffic Anomaly - URI modified in block list which has name " + editURI.uriObj.getUri() + profileName;
                            mes = "Modify - Traffic Anomaly - URI Modified ";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                        }
                        catch (Exception ex)
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                        }

                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }
                    loadProfileTree();
                    loadDataForURIs();
                    RuntimeVars.frameMain.startBlinkSync();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    /**
     * Copies the selected URI with its id set to 0 and shows it in the add dialog. The result is
     * inserted under getMaxId()+1. Its sensor and profile stay as copied from the source, and no
     * audit entry is written.
     */
    void jButtonURIClone_actionPerformed(ActionEvent e)
    {
        try
        {
            //check if a row is selected from the table
            if (jTableInURIWhiteList.getSelectedRowCount() == 1 || jTableInURIBlockList.getSelectedRowCount() == 1)
            {
                //find the uri id of the currently selected row
                int selRow = 1;

                if (jTableInURIWhiteList.getSelectedRow() != -1)
                    selRow = Integer.parseInt(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 0).toString());
                else
                    selRow = Integer.parseInt(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 0).toString());

                Trafficuri taURI = new Trafficuri();

                //retrieve the selected URI
                taURI = (Trafficuri) (taURI.retrieveAllLikeKey(selRow)).elementAt(0);
                taURI.setUriid(0);

                //now show the add URI dialog
                DialogAddEditURI addURI = new DialogAddEditURI(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddURI"), true, taURI);
                addURI.setVisible(true);
                updateUI();

                if (addURI.uriObj != null)
                {
                    try
                    {
                        // Example: with a highest URI id of 9 the copy is stored as 10.
                        addURI.uriObj.setUriid(addURI.uriObj.getMaxId() + 1);
                        addURI.uriObj.insert();
                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }
                    loadProfileTree();
                    loadDataForURIs();
                    RuntimeVars.frameMain.startBlinkSync();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    /**
     * Deletes the selected URI after a "YES" confirmation. It looks up the owning profile first,
     * deletes by id, audits using the name in column 2, then reloads the tree and URI tables.
     */
    void jButtonURIDelete_actionPerformed(ActionEvent e)
    {
        try
        {
            if (jTableInURIWhiteList.getSelectedRowCount() == 1 || jTableInURIBlockList.getSelectedRowCount() == 1)
            {
                //find the uri id of the currently selected row
                int selRow = 1;

                if (jTableInURIWhiteList.getSelectedRow() != -1)
                    selRow = Integer.parseInt(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 0).toString());
                else
                    selRow = Integer.parseInt(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 0).toString());

                DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteURI_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteURI_Msg"), 771);
                confirmation.setVisible(true);
                if (!(confirmation.getButtonAction()).equals("YES"))
                {
                    return;
                }
                //get profile id for the audit entry
                int profileId = 0;
                try
                {
                    // Asked before the delete, while the URI row still exists. A failure leaves
                    // profileId at 0.
                    profileId = RuntimeVars.auditLogs.getProfileIdFromURI(selRow);
                }
                catch (Exception e1)
                {
                }
                //delete the object now
                Trafficuri tuObj = new Trafficuri();
                tuObj.deleteByKey(selRow);
                //insert in Configuration Activities
                try
                {
                    String des = "";
                    String mes = "";
                    String profileName = " & profile name " + RuntimeVars.auditLogs.getProflieName(profileId);
                    // The same white-list-first test as above picks the table for the name and
                    // wording. The tables are reloaded only afterwards, so the deleted row can
                    // still be read.
                    if (jTableInURIWhiteList.getSelectedRow() != -1)
                    {
                        tuObj.setUri(jTableInURIWhiteList.getValueAt(jTableInURIWhiteList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - URI deleted in white list with name " + tuObj.getUri() + profileName;
                        mes = "Delete - Traffic Anomaly - URI";

                    }
                    else
                    {
                        tuObj.setUri(jTableInURIBlockList.getValueAt(jTableInURIBlockList.getSelectedRow(), 2).toString());
                        des = "Traffic Anomaly - URI deleted in block list with name " + tuObj.getUri() + profileName;
                        mes = "Delete - Traffic Anomaly - URI";
                    }

                    RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                }
                catch (Exception ex)
                {
                    GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                }
                //refresh the tree
                loadProfileTree();
                //refresh the table
                loadDataForURIs();
                RuntimeVars.frameMain.startBlinkSync();
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
            }

        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    /**
     * Edits the single selected profile. It fetches the profile by the id in hidden column 0,
     * shows it in the profile dialog, writes it back by key, audits it, and reloads both the tree
     * and the profile table.
     */
    void jButtonProfileEdit_actionPerformed(ActionEvent e)
    {
        try
        {
            if (jTableProfile.getSelectedRowCount() == 1)
            {
                Trafficprofile taInObj = new Trafficprofile();

                // The id string written by loadDataForProfiles is parsed back here, and the first
                // record found for that key is edited.
                taInObj = (Trafficprofile) (taInObj.retrieveAllLikeKey(Integer.parseInt(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 0).toString()))).elementAt(0);

                //now show the edit profile dialog
                DialogAddEditProfile editProfile = new DialogAddEditProfile(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_EditProfile"), true, taInObj);
                editProfile.setVisible(true);
                updateUI();

                if (editProfile.profileObj != null)
                {
                    try
                    {
                        editProfile.profileObj.updateByKey();
                        //insert in Configuration Activities
                        try
                        {
                            String des = "Traffic Anomaly - Profile modified which has name :" + editProfile.profileObj.getProfilename();
                            String mes = "Modify - Traffic Anomaly - Profile Modified";
                            RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                        }
                        catch (Exception ex)
                        {
                            GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                        }

                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }
                    loadProfileTree();
                    loadDataForProfiles();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    /**
     * Copies the selected profile with "-1" appended to its name and id 0, lets the user edit it,
     * inserts it, and gives the new profile the default services. This handler itself adds only
     * the profile row and those defaults, and writes no audit entry.
     */
    void jButtonProfileClone_actionPerformed(ActionEvent e)
    {
        try
        {
            if (jTableProfile.getSelectedRowCount() == 1)
            {
                //retrieve the selected sensor id number
                int sid = RuntimeVars.sensorObj.getSensorid();

                Trafficprofile taObj = new Trafficprofile();

                //retrieve the selected profile
                taObj = (Trafficprofile) (taObj.retrieveAllLikeKey(Integer.parseInt(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 0).toString()))).elementAt(0);
                //now set the profile name as copy of existing one
                taObj.setProfilename(taObj.getProfilename() + "-1");
                //set the profile id to 0 for new entry
                taObj.setProfileid(0);

                //now show the add profile dialog
                DialogAddEditProfile addProfile = new DialogAddEditProfile(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_AddProfile"), true, taObj);
                addProfile.setVisible(true);
                updateUI();

                if (addProfile.profileObj != null)
                {
                    try
                    {
                        //insert the profile
                        addProfile.profileObj.insert();
                        //also insert the default services for the new profile
                        //retrieve the newly generated pid
                        DatabaseAccess dbAccess = new DatabaseAccess();
                        if (dbAccess.connect())
                        {
                            // The generated id is read back the same way as in the profile add
                            // handler. If the query returns no row, getInt throws into the
                            // SQLException catch.
                            String query = DatabaseQueryBuilder.queryForPanelLearningReportJButton1_actionPerformed();
                            ResultSet r = dbAccess.executeQuery(query);
                            r.next();
                            int genPid = r.getInt(1);
                            //insert
                            insertDefaultServies(sid, genPid);
                        }
                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }


                    loadProfileTree();
                    loadDataForProfiles();
                }
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }

    /**
     * Deletes the selected profile by the id in column 0 after a "YES" confirmation. The name for
     * the audit text is read from column 2 afterwards, which still works because the table is
     * reloaded only at the end.
     */
    void jButtonProfileDelete_actionPerformed(ActionEvent e)
    {
        try
        {
            if (jTableProfile.getSelectedRowCount() == 1)
            {
                DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteProfile_Title"), RuntimeVars.getNativeLangString("PanelTAProfile_DialogMsgBox_DeleteProfile_Msg"), 771);
                confirmation.setVisible(true);
                if (!(confirmation.getButtonAction()).equals("YES"))
                {
                    return;
                }
                Trafficprofile taObj = new Trafficprofile();
                //delete the profile
                taObj.deleteByKey(Integer.parseInt(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 0).toString()));
                //insert in Configuration Activities
                try
                {
                    taObj.setProfilename(jTableProfile.getValueAt(jTableProfile.getSelectedRow(), 2).toString());
                    String des = "Traffic Anomaly - One profile deleted with name " + taObj.getProfilename();
                    String mes = "Delete - Traffic Anomaly - Profile Deleted";
                    RuntimeVars.auditLogs.addNewConfigurationActivity(mes, RuntimeVars.loginName, des);
                }
                catch (Exception ex)
                {
                    GlobalOptions.GlobalLog.severe("Error While Inserting Configuration Activities " + ex.getMessage());
                }
                loadProfileTree();
                loadDataForProfiles();
            }
            else
            {
                new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error_Select_a_row"), RuntimeVars.getNativeLangString("Please_select_a1"), true).setVisible(true);
            }
        }
        catch (Exception exe)
        {
            exe.printStackTrace();
        }
    }



    void jTableProfile_mousePressed(MouseEvent e) {
    }

    /**
     * Space on the profile table opens the profile editor for the selected row.
     */
    void jTableProfile_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            profilePopup();
        }
    }

    /**
     * A double click on the profile table opens the same editor.
     */
    void jTableProfile_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            profilePopup();
        }
    }

    /**
     * A double click on the URI white list opens the URI editor. Because that editor checks the
     * white list first, it edits this row.
     */
    void jTableInURIWhiteList_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            uriPopup();
        }
    }

    /**
     * Space on the URI white list opens the URI editor.
     */
    void jTableInURIWhiteList_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            uriPopup();
        }
    }

    /**
     * A double click on the URI block list opens the editor. The focus handler has already cleared
     * the white-list selection, so the block-list row is used.
     */
    void jTableInURIBlockList_mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2) {
            uriPopup();
        }
    }

    /**
     * Space on the URI block list opens the URI editor.
     */
    void jTableInURIBlockList_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            uriPopup();
        }
    }

    /**
     * Focus on the URI white list clears the block list's selection, so the URI handlers'
     * white-list-first test acts on the table in focus.
     */
    void jTableInURIWhiteList_focusGained(FocusEvent e) {
        if (jTableInURIBlockList.getRowCount() > 0) {
            jTableInURIBlockList.removeRowSelectionInterval(0, jTableInURIBlockList.getRowCount() - 1);
        }
    }

    /**
     * Focus on the URI block list clears the white list's selection, letting the handlers fall
     * through to the block list.
     */
    void jTableInURIBlockList_focusGained(FocusEvent e) {
        if (jTableInURIWhiteList.getRowCount() > 0) {
            jTableInURIWhiteList.removeRowSelectionInterval(0, jTableInURIWhiteList.getRowCount() - 1);
        }

    }

    /**
     * Moves the selected connection filter one place up by swapping stored positions with the row
     * shown above it. Example: if the selected filter has pos 7, it is written with 6 and the
     * filter above it with 7. The first row returns at once, and so does any tab index other than
     * 0 or 1. Errors are logged. Only the connection tables reload.
     */
    void jButtonUp_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableInFilterList.getSelectedRow() == 0) {
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    // The moved filter gets one less than its old position and the neighbour takes
                    // the old value. Both are written before the reload, so the new order appears
                    // only once loadDataForConnFilters runs.
                    taInObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForConnFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableOutFilterList.getSelectedRow() == 0) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    // The neighbour is the row one above in the outbound table, located through
                    // its hidden id.
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForConnFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }
        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }

    /**
     * Moves the selected Syn Flood filter up by the same position swap, then reloads the Syn Flood
     * tables.
     */
    void jButtonUp1_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableInFilterList1.getSelectedRow() == 0) {
                        return;
                    }


                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    // Example: pos 3 becomes 2 for the selected filter, and the filter above it is
                    // written with 3.
                    taInObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForSynFloodFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters1.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableOutFilterList1.getSelectedRow() == 0) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForSynFloodFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }

    }

    /**
     * Moves the selected Traffic Rate filter up by the same position swap, then reloads the
     * Traffic Rate tables.
     */
    void jButtonUp2_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters2.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableInFilterList2.getSelectedRow() == 0) {
                        return;
                    }


                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taInObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForTrafficRateFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters2.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not first entry, as that cannot go up
                    if (jTableOutFilterList2.getSelectedRow() == 0) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow() - 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos - 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForTrafficRateFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }


    }

    /**
     * Moves the selected connection filter one place down by swapping positions with the row below
     * it. Example: if the selected filter has pos 3, it is written with 4 and the filter below it
     * with 3. The last row returns at once, detected when the selected row plus one equals the row
     * count.
     */
    void jButtonDown_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableInFilterList.getSelectedRow() + 1) == jTableInFilterList.getRowCount()) {
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(jTableInFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList.getValueAt(
                            jTableInFilterList.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    // The moved filter gets its old position plus one, and the neighbour below
                    // takes the old value.
                    taInObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForConnFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableOutFilterList.getSelectedRow() + 1) == jTableOutFilterList.getRowCount()) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList.getValueAt(jTableOutFilterList.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForConnFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }

    /**
     * Moves the selected Syn Flood filter down by the same swap with the row below, then reloads
     * the Syn Flood tables.
     */
    void jButtonDown1_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters1.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableInFilterList1.getSelectedRow() + 1) == jTableInFilterList1.getRowCount()) {
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(jTableInFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList1.getValueAt(
                            jTableInFilterList1.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    // Example: pos 5 becomes 6 for the selected filter, and the filter below it is
                    // written with 5.
                    taInObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForSynFloodFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters1.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList1.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableOutFilterList1.getSelectedRow() + 1) == jTableOutFilterList1.getRowCount()) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList1.getValueAt(jTableOutFilterList1.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    taOutObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForSynFloodFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }

    /**
     * Moves the selected Traffic Rate filter down by the same swap with the row below, then
     * reloads the Traffic Rate tables.
     */
    void jButtonDown2_actionPerformed(ActionEvent e) {
        try {
            // select tab, then change pos of selected filter
            if (jTabbedPaneFilters2.getSelectedIndex() == 0) {
                // [ In Filters ]
                if (jTableInFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableInFilterList2.getSelectedRow() + 1) == jTableInFilterList2.getRowCount()) {
                        return;
                    }
                    Trafficfilters taInObj = new Trafficfilters();
                    taInObj = (Trafficfilters) taInObj.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(jTableInFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector // 0 -> the first element of the vector should be the only one if the data is retrieved by a KEY search
                    int prePos = taInObj.getPos();
                    // Get the OTHER row and swap
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableInFilterList2.getValueAt(
                            jTableInFilterList2.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    taInObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taInObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForTrafficRateFilters();

                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else if (jTabbedPaneFilters2.getSelectedIndex() == 1) {
                // [ Out Filters ]
                if (jTableOutFilterList2.getSelectedRowCount() == 1) {
                    // Ensure not last entry, as that cannot go down
                    if ((jTableOutFilterList2.getSelectedRow() + 1) == jTableOutFilterList2.getRowCount()) {
                        return;
                    }
                    Trafficfilters taOutObj = new Trafficfilters();
                    taOutObj = (Trafficfilters) taOutObj.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow(), 0).toString())).elementAt(0); // 0 -> ID column in the Vector
                    int prePos = taOutObj.getPos();
                    Trafficfilters taObjSwap = new Trafficfilters();
                    taObjSwap = (Trafficfilters) taObjSwap.retrieveAllLikeKey(Integer.parseInt(jTableOutFilterList2.getValueAt(jTableOutFilterList2.getSelectedRow() + 1, 0).toString())).elementAt(0);
                    // For the outbound Traffic Rate table the same arithmetic applies, using the
                    // row after the selection as the neighbour.
                    taOutObj.setPos(prePos + 1);
                    taObjSwap.setPos(prePos);
                    taOutObj.updateByKey();
                    taObjSwap.updateByKey();
                    loadDataForTrafficRateFilters();
                } else {
                    (new DialogOk(RuntimeVars.frameMain,
                            RuntimeVars.getNativeLangString("PanelTAProfile_select_row"),
                            RuntimeVars.getNativeLangString("PanelTAProfile_Please_select_row"), true)).setVisible(true);
                }
            } else {
                return;
            }


        } catch (Exception exe) {
            exe.printStackTrace();
            GlobalOptions.GlobalLog.severe("While changing the position of filter, error is:" + exe.getMessage());
        }
    }
} // end of class
