package com.belvibex.iips.gui;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The profile editor panel is a split pane with the profile tree on the left. The right side is a
 * card stack of six pages: profiles, connection filters, SYN flood filters, traffic rate filters,
 * services and URIs. Components are package-private fields, and each listener adapter is given
 * this panel when it is created.
 */
public class PanelTAProfile extends JPanel {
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
   * Each table gets its model when the field is initialised. Java runs field initialisers in
   * source order and rejects a forward reference to a field by its simple name, so every model
   * field must stay declared above the table built from it.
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
  Border border6;
  TitledBorder titledBorder4;
  Border border7;
  TitledBorder titledBorder5;
  Border border8;
  Border border13;
  Border border14;
  JPanel jPanelURIControlButtons = new JPanel();
  BorderLayout borderLayout16 = new BorderLayout();
  JPanel jPanelURIControls = new JPanel();
  CommandButton jButtonURIDelete = new CommandButton();
  CommandButton jButtonURIAddNew = new CommandButton();
  JPanel jPanelMain = new JPanel();
  /**
   * Builds and wires the whole panel: borders, button texts, icons and mnemonics from the language
   * strings, listeners, table columns, and then the containment tree. Every listener is added
   * here, so running this method a second time would give each button and table a second adapter,
   * and each event would be handled twice. All localised texts are fetched only while this method
   * runs.
   */
  void jbInit() throws Exception {
    border1 = BorderFactory.createLineBorder(SystemColor.controlText,1);
    // titledBorder1 is shared by every white list panel and titledBorder2 by every block list
    // panel, for both inbound and outbound services and for the URI lists. A change to either
    // border's title or line shows on all of the panels that use it.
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
    // The icon path comes from the language strings. Class.getResource resolves it against
    // PanelSensor's package, or against the classpath root if it starts with a slash. If nothing
    // is found, getResource returns null, the ImageIcon constructor throws, and jbInit stops.
    jButtonFilterDelete.setIcon(new ImageIcon(PanelSensor.class.getResource(
        RuntimeVars.getNativeLangString("PanelTAProfile_jButtonFilterDelete_Icon"))));
    // Only the first character of the mnemonic string is used. An empty string makes charAt(0)
    // throw StringIndexOutOfBoundsException, and jbInit stops there. The same holds for every
    // *_Mnemonic key below.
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
    // PanelRules anchors this lookup. It has no import, so it is in this package and resolves a
    // relative path exactly as PanelSensor does.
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
    // Block list panels use (255, 163, 149) and white list panels use (165, 255, 170). The same
    // literals are repeated for the outbound service panels and the URI panels, so change them
    // together to keep the pages matching.
    jPanelInSrvBlockList.setBackground(new Color(255, 163, 149));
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
    // This is a plain 1-pixel line around the whole panel. Each page inside it carries its own
    // titled border.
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
    jTableInSrvWhiteList.addFocusListener(new
        PanelTAProfile_jTableInSrvWhiteList_focusAdapter(this));
    jTableInSrvBlockList.addFocusListener(new
        PanelTAProfile_jTableInSrvBlockList_focusAdapter(this));
    jTableOutSrvWhiteList.addFocusListener(new
        PanelTAProfile_jTableOutSrvWhiteList_focusAdapter(this));
    jTableOutSrvBlockList.addFocusListener(new
        PanelTAProfile_jTableOutSrvBlockList_focusAdapter(this));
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
    verticalFlowLayout5.setAlignment(1);
    jTabbedPaneProfile.setLayout(cardLayout1);
    jPanelMain.setLayout(borderLayout10);
    // Each page gets a titled border from a language key, set once here.
    jPanelProfile.setBorder(titledBorder14);
    jPanelConn.setBorder(titledBorder13);
    jPanelURI.setBorder(titledBorder17);
    jSplitPaneMain.setOneTouchExpandable(true);
    jTableProfile.addMouseListener(new PanelTAProfile_jTableProfile_mouseAdapter(this));
    jTableProfile.addKeyListener(new PanelTAProfile_jTableProfile_keyAdapter(this));
    jTableInURIWhiteList.addMouseListener(new
        PanelTAProfile_jTableInURIWhiteList_mouseAdapter(this));
    jTableInURIWhiteList.addKeyListener(new
        PanelTAProfile_jTableInURIWhiteList_keyAdapter(this));
    jTableInURIBlockList.addMouseListener(new
        PanelTAProfile_jTableInURIBlockList_mouseAdapter(this));
    jTableInURIBlockList.addKeyListener(new PanelTAProfile_jTableInURIBlockList_keyAdapter(this));
    flowLayout2.setAlignment(1);
    jTableInURIWhiteList.addFocusListener(new
        PanelTAProfile_jTableInURIWhiteList_focusAdapter(this));
    jTableInURIBlockList.addFocusListener(new
        PanelTAProfile_jTableInURIBlockList_focusAdapter(this));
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
    verticalFlowLayout1.setAlignment(1);
    // The SYN flood page's buttons reuse the connection filter buttons' language keys, so they
    // show the same text, icon and mnemonic. Each button still has its own action adapter.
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
    flowLayout5.setAlignment(1);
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
    verticalFlowLayout2.setAlignment(1);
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
    // The traffic rate page's buttons reuse the same connection filter keys in the same way, again
    // with their own adapters.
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
    flowLayout6.setAlignment(1);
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
    verticalFlowLayout3.setAlignment(1);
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
    // The order of these add calls sets the order of the buttons, so Up sits above Down.
    jPanelRight.add(jButtonDown, null);
    jSplitPaneMain.add(jTabbedPaneProfile, "right");
    // Buttons appear left to right in the order they are added: AddNew, Edit, Clone, Delete. Every
    // page's button row uses this same sequence.
    jPanelFilterControlButtons.add(jButtonFilterAddNew, null);
    jPanelFilterControlButtons.add(jButtonFilterEdit, null);
    jPanelFilterControlButtons.add(jButtonFilterClone, null);
    jPanelFilterControlButtons.add(jButtonFilterDelete, null);
    // The connection filter page has the Up/Down column East, the Inbound/Outbound tables Center,
    // and the AddNew..Delete row South. The SYN flood and traffic rate pages repeat this
    // arrangement with their own components.
    jPanelConn.add(jPanelRight, "East");
    jPanelConn.add(jTabbedPaneFilters, "Center");
    jPanelConn.add(jPanelFilterControl, "South");
    jPanelFilterControl.add(jPanelFilterControlButtons, "Center");
// Begin Service panel components
    jPanelInServices.add(jPanelInSrvWhiteList, "North");
    jPanelInSrvWhiteList.add(jScrollPaneInSrvWhiteList, "Center");
    // BorderLayout gives the North white list only its preferred 200-pixel height and gives Center
    // all the remaining height. Only the block list grows when the page is resized.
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
    // The service list models have the same six columns in the same order as the filter models,
    // each with its own language keys.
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
    // The outbound filter models repeat the inbound column order and share the modelOutFilter keys
    // among themselves.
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
    // The profile model has four columns: 0 ID, 1 Enabled, 2 Name, 3 TimeWindow.
    modelProfile.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_ID"));
    modelProfile.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_Enabled"));
    modelProfile.addColumn(RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_Name"));
    modelProfile.addColumn(
        RuntimeVars.getNativeLangString("PanelTAProfile_modelProfile_TimeWindow"));
    // Both URI list models have five columns: 0 ID, 1 Enabled, 2 URI, 3 CheckIP, 4 FromIP.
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
    // The minimum width has to drop to 0 as well. TableColumn's default minimum is 15 pixels, so
    // setting only the maximum would leave a visible sliver. These lines must follow the addColumn
    // calls above, because getColumn(0) fails if a table has no column 0 yet. The ID value stays
    // in the model at column 0.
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
    // The profile table hides its ID the same way. The ID is still present in modelProfile at
    // column 0.
    jTableProfile.getColumnModel().getColumn(0).setMaxWidth(0);
    jTableProfile.getColumnModel().getColumn(0).setMinWidth(0);
    jTableProfile.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
    jTableProfile.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
    // JTabbedPane uses a String constraint as the tab title, and tabs are indexed in the order
    // they are added. Inbound is tab 0 and Outbound is tab 1, and every filter and service tab
    // pane here follows that order.
    jTabbedPaneFilters.add(jPanelInFilter, RuntimeVars.getNativeLangString("PanelTAProfile_Inbound"));
    jPanelInFilter.add(jScrollPaneInFilter, "Center");
    jTabbedPaneFilters.add(jPanelOutFilter, RuntimeVars.getNativeLangString("PanelTAProfile_Outbound"));
    jPanelOutFilter.add(jScrollPaneOutFilter, "Center");
    jScrollPaneOutFilter.getViewport().add(jTableOutFilterList, null);
    jScrollPaneInFilter.getViewport().add(jTableInFilterList, null);
    jTabbedPaneServices.add(jPanelInServices, RuntimeVars.getNativeLangString("PanelTAProfile_Inbound"));
    jTabbedPaneServices.add(jPanelOutServices, RuntimeVars.getNativeLangString("PanelTAProfile_Outbound"));
    jPanelOutServices.add(jPanelOutSrvWhiteList, "North");
    jPanelOutSrvWhiteList.add(jScrollPaneOutSrvWhiteList, "Center");
    // The outbound services page has the same split as the inbound one: white list North, block
    // list Center.
    jPanelOutServices.add(jPanelOutSrvBlockList, "Center");
    jPanelOutSrvBlockList.add(jScrollPaneOutSrvBlockList, "Center");
    jScrollPaneOutSrvBlockList.getViewport().add(jTableOutSrvBlockList, null);
    jScrollPaneOutSrvWhiteList.getViewport().add(jTableOutSrvWhiteList, null);
    // On this card-layout panel the constraint strings "0" to "5" are card names, not titles.
    // cardLayout1.show selects a page by these exact strings, so renaming one breaks every show
    // call that uses the old name. The order is 0 profiles, 1 connection filters, 2 SYN flood, 3
    // traffic rate, 4 services, 5 URI.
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
    // The URI page has no inbound/outbound tab pane. jPanelOutURI holds the two In URI list panels
    // directly, white list North and block list Center, and is itself placed in the Center of
    // jPanelURI below.
    jPanelOutURI.add(jPanelInURIWhiteList, "North");
    jPanelInURIWhiteList.add(jScrollPaneInURIWhiteList, "Center");
    jPanelOutURI.add(jPanelInURIBlockList, "Center");
    jPanelInURIBlockList.add(jScrollPaneInURIBlockList, "Center");
    jPanelRight1.add(jButtonUp1, null);
    jPanelRight1.add(jButtonDown1, null);
    // BorderLayout.CENTER and the other constants are the same strings as "Center", "East" and
    // "South" used elsewhere in this method, so both spellings place components identically.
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
    // This runs after all six cards are added, so the profile page is the one visible at start.
    cardLayout1.show(jTabbedPaneProfile, "0");
    jSplitPaneMain.add(jTabbedPaneProfile, "right");
    jSplitPaneMain.updateUI();
    this.add(jPanelMain, "Center");
    jPanelMain.add(jSplitPaneMain, "Center");
    // The int overload sets the divider in pixels and takes effect before the split pane is shown,
    // which leaves the profile tree 120 pixels wide. The double overload would need the pane to
    // have a size already and would do nothing at this point.
    jSplitPaneMain.setDividerLocation(120);
    jTreeProfile.addMouseListener(new PanelTAProfile_jTreeProfile_mouseAdapter(this));
  }

}
