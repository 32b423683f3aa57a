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

/**
 * Swing panel for profiles. Every table is bound to its own GTableModel when the field is created,
 * and the profile tree's root node is labelled "Profiles". All components exist as soon as the
 * field initializers finish, which happens before either constructor body runs.
 */
public class PanelTAProfile
    extends JPanel {
  BorderLayout borderLayout1 = new BorderLayout();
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
   * Java runs field initializers in textual order. Each model must therefore stay declared above
   * the FTable built from it. If a model were moved below its table, that table would receive null
   * instead of the model.
   */
  GTableModel modelInConnFilter = new GTableModel();
  GTableModel modelInSynFloodFilter = new GTableModel();
  GTableModel modelInTrafficRateFilter = new GTableModel();
  GTableModel modelProfile = new GTableModel();
  GTableModel modelOutConnFilter = new GTableModel();
  GTableModel modelOutSynFloodFilter = new GTableModel();
  GTableModel modelOutTrafficRateFilter = new GTableModel();
  GTableModel modelInSrvWhiteList = new GTableModel();
  GTableModel modelInSrvBlockList = new GTableModel();
  GTableModel modelOutSrvWhiteList = new GTableModel();
  GTableModel modelOutSrvBlockList = new GTableModel();
  GTableModel modelInURIWhiteList = new GTableModel();
  GTableModel modelInURIBlockList = new GTableModel();
  CommandButton jButtonFilterDelete = new CommandButton();
  CommandButton jButtonFilterEdit = new CommandButton();
  CommandButton jButtonFilterClone = new CommandButton();
  CommandButton jButtonFilterAddNew = new CommandButton();
  JTabbedPane jTabbedPaneFilters = new JTabbedPane();
  JPanel jPanelInFilter = new JPanel();
  JScrollPane jScrollPaneInFilter = new JScrollPane();
  /**
   * The in/out connection-filter tables have no numeric suffix. Suffix 1 belongs to the SYN flood
   * set and suffix 2 to the traffic-rate set.
   */
  FTable jTableInFilterList = new FTable(modelInConnFilter);
  BorderLayout borderLayout13 = new BorderLayout();
  JScrollPane jScrollPaneOutFilter = new JScrollPane();
  FTable jTableOutFilterList = new FTable(modelOutConnFilter);
  JPanel jPanelOutFilter = new JPanel();
  BorderLayout borderLayout14 = new BorderLayout();
  CommandButton jButtonServicesEdit = new CommandButton();
  JPanel jPanelInServices = new JPanel();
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
  FTable jTableInSrvWhiteList = new FTable(modelInSrvWhiteList);
  JScrollPane jScrollPaneInSrvBlockList = new JScrollPane();
  FTable jTableInSrvBlockList = new FTable(modelInSrvBlockList);
  /**
   * The Border and TitledBorder fields have no initializer, so they are null until something
   * assigns them.
   */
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
  /**
   * Buttons added to a ButtonGroup are mutually exclusive: selecting one deselects the others in
   * the same group.
   */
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
  FTable jTableProfile = new FTable(modelProfile);
  BorderLayout borderLayout116 = new BorderLayout();
  JScrollPane jScrollPaneProfile = new JScrollPane();
  JPanel jPanelProfileList = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  VerticalFlowLayout verticalFlowLayout5 = new VerticalFlowLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout117 = new BorderLayout();
  CardLayout cardLayout1 = new CardLayout();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout10 = new BorderLayout();
  /**
   * The same ordering rule applies here. rootNode must be declared before theTreeModel, and
   * theTreeModel before jTreeProfile, or the tree would be built on a null model.
   */
  DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Profiles");
  DefaultTreeModel theTreeModel = new DefaultTreeModel(rootNode);
  JSplitPane jSplitPaneMain = new JSplitPane();
  JPanel jPanelProfileTree = new JPanel();
  JScrollPane jScrollPaneProfileTree = new JScrollPane();
  JTree jTreeProfile = new JTree(theTreeModel);
  BorderLayout borderLayout11 = new BorderLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Starts at 0 for every new panel.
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
  JPanel jPanelRight = new JPanel();
  CommandButton jButtonUp = new CommandButton();
  CommandButton jButtonDown = new CommandButton();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  CommandButton jButtonFilterEdit1 = new CommandButton();
  JPanel jPanelSynFlood = new JPanel();
  JScrollPane jScrollPaneInFilter1 = new JScrollPane();
  JScrollPane jScrollPaneOutFilter1 = new JScrollPane();
  BorderLayout borderLayout12 = new BorderLayout();
  JPanel jPanelInFilter1 = new JPanel();
  JTabbedPane jTabbedPaneFilters1 = new JTabbedPane();
  FlowLayout flowLayout5 = new FlowLayout();
  BorderLayout borderLayout20 = new BorderLayout();
  CommandButton jButtonFilterAddNew1 = new CommandButton();
  JPanel jPanelRight1 = new JPanel();
  CommandButton jButtonUp1 = new CommandButton();
  BorderLayout borderLayout118 = new BorderLayout();
  JPanel jPanelFilterControl1 = new JPanel();
  JPanel jPanelFilterControlButtons1 = new JPanel();
  /**
   * The SYN flood set repeats the connection-filter layout with suffix 1. jTableOutFilterList1
   * shows modelOutSynFloodFilter and jTableInFilterList1 shows modelInSynFloodFilter. Keep the
   * suffix consistent when wiring buttons to a table.
   */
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
  JTabbedPane jTabbedPaneFilters2 = new JTabbedPane();
  FlowLayout flowLayout6 = new FlowLayout();
  BorderLayout borderLayout21 = new BorderLayout();
  CommandButton jButtonFilterAddNew2 = new CommandButton();
  JPanel jPanelRight2 = new JPanel();
  CommandButton jButtonUp2 = new CommandButton();
  BorderLayout borderLayout1110 = new BorderLayout();
  JPanel jPanelFilterControl2 = new JPanel();
  JPanel jPanelFilterControlButtons2 = new JPanel();
  /**
   * The traffic-rate set uses suffix 2. jTableOutFilterList2 shows modelOutTrafficRateFilter and
   * jTableInFilterList2 shows modelInTrafficRateFilter.
   */
  FTable jTableOutFilterList2 = new FTable(modelOutTrafficRateFilter);
  CommandButton jButtonFilterClone2 = new CommandButton();
  FTable jTableInFilterList2 = new FTable(modelInTrafficRateFilter);
  JPanel jPanelOutFilter2 = new JPanel();
  CommandButton jButtonDown2 = new CommandButton();
  VerticalFlowLayout verticalFlowLayout3 = new VerticalFlowLayout();
  BorderLayout borderLayout1111 = new BorderLayout();
  CommandButton jButtonFilterDelete2 = new CommandButton();

  /**
   * Any exception from jbInit is caught here and only printed. The constructor therefore always
   * returns normally, possibly with a panel that is only partly laid out.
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
   * Runs the same jbInit call with the same catch-and-print handling as the no-argument
   * constructor. The FrameMain argument takes no part in that call.
   */
  public PanelTAProfile(FrameMain parent) {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
