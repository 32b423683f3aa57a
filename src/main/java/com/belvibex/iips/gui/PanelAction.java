/*
 * Edits and saves the action taken for each of five severity levels: critical, severe, minor,
 * warning and informational. Each level has a combo box with the same four actions. loadData
 * copies saved choices from the shared GlobalOptions properties into the boxes. saveData writes
 * them back, saves the properties and calls startBlinkSync on the main frame. Stored values are
 * one-based positions in the action list, and the four adapter classes forward button clicks to
 * the handlers here.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class PanelAction extends JPanel {

  /**
   * Order matters: an entry's zero-based position plus one is the number saved for a level.
   * Reordering or inserting entries changes the meaning of settings already saved; for example,
   * "Drop Packet" at index 2 is stored as "3".
   */
  String[] actionItems = { "Ignore", "Report Only", "Drop Packet", "Disconnect Session" };

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelMain = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel2 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel8 = new JLabel();
  /**
   * Every severity combo is built on the shared actionItems array, so all five offer the same
   * choices in the same order.
   */
  JComboBox jCCritical = new JComboBox<>(actionItems);
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JComboBox jCInformational = new JComboBox<>(actionItems);
  JLabel jLabel7 = new JLabel();
  JComboBox jCSevere = new JComboBox<>(actionItems);
  JComboBox jCWarning = new JComboBox<>(actionItems);
  JPanel jPanel3 = new JPanel();
  CommandButton jButtonDefaults = new CommandButton();
  FlowLayout flowLayout1 = new FlowLayout();
  CommandButton jButtonCancel = new CommandButton();
  CommandButton jButtonApply = new CommandButton();
  JLabel jLabelActionAbout = new JLabel();
  CommandButton jButtonOk = new CommandButton();
  JLabel jLabelThreatLevel = new JLabel();
  JLabel jLabelActionToPerform = new JLabel();
  JComboBox jCMinor = new JComboBox<>(actionItems);
  JLabel jLabel4 = new JLabel();


  /**
   * Both steps share one try block, so an exception is printed and the panel is still returned. If
   * jbInit fails, loadData is skipped. If loadData fails partway, later boxes keep their first
   * entry.
   */
  public PanelAction() {
    try {
      jbInit();
      loadData();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores each box's index plus one under its intoto.action key; for example, Drop Packet (index
   * 2) becomes "3". The busy cursor stays on until the properties are written and startBlinkSync
   * returns.
   */
  void saveData() {
    RuntimeVars.setBusyCursor();
    GlobalOptions.GlobalProp.setProperty("intoto.action.critical", (jCCritical.getSelectedIndex() + 1) + "");
    GlobalOptions.GlobalProp.setProperty("intoto.action.severe", (jCSevere.getSelectedIndex() + 1) + "");
    GlobalOptions.GlobalProp.setProperty("intoto.action.minor", (jCMinor.getSelectedIndex() + 1) + "");
    GlobalOptions.GlobalProp.setProperty("intoto.action.warn", (jCWarning.getSelectedIndex() + 1) + "");
    GlobalOptions.GlobalProp.setProperty("intoto.action.info", (jCInformational.getSelectedIndex() + 1) + "");

    GlobalOptions.saveProperties();
    RuntimeVars.frameMain.startBlinkSync();
    RuntimeVars.setDefaultCursor();
  }

  /**
   * Reverses saveData: reads each key, falls back to a built-in default, and subtracts one to get
   * the combo index. For example, critical with no stored value reads "4" and selects index 3,
   * Disconnect Session. A non-integer value makes parseInt throw and leaves later boxes unset. A
   * number outside 1 to 4 gives an index that JComboBox rejects, except 0, which clears the
   * selection.
   */
  void loadData() {
    jCCritical.setSelectedIndex(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.critical", "4")) - 1);
    jCSevere.setSelectedIndex(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.severe", "3")) - 1);
    jCMinor.setSelectedIndex(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.minor", "3")) - 1);
    jCWarning.setSelectedIndex(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.warn", "2")) - 1);
    jCInformational.setSelectedIndex(Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.action.info", "2")) - 1);
  }

  /**
   * XYLayout places every field at absolute pixels. A header row sits at y=90, and one label/combo
   * row per level follows every 35 pixels from y=125. All text, mnemonics and icon paths come from
   * getNativeLangString. Each mnemonic takes charAt(0), which needs a non-empty resource string.
   */
  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    jPanelMain.setLayout(borderLayout2);
    jPanel2.setLayout(xYLayout1);
    jLabel8.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jLabel8.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
    // setLabelFor makes this label's mnemonic move focus to the informational box; the other
    // labels do the same for their own rows.
    jLabel8.setLabelFor(jCInformational);
    jLabel8.setText(RuntimeVars.getNativeLangString("jLabel8_Text1"));
    jCCritical.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jLabel1.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jLabel1.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
    jLabel1.setLabelFor(jCCritical);
    jLabel1.setText(RuntimeVars.getNativeLangString("jLabel1_Text5"));
    jLabel3.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jLabel3.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_32").charAt(0));
    jLabel3.setLabelFor(jCSevere);
    jLabel3.setText(RuntimeVars.getNativeLangString("jLabel3_Text3"));
    jCInformational.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jLabel7.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jLabel7.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_38").charAt(0));
    jLabel7.setLabelFor(jCWarning);
    jLabel7.setText(RuntimeVars.getNativeLangString("jLabel7_Text2"));
    jCSevere.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jCWarning.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    // BorderLayout.SOUTH gives this strip its preferred height, so 45 pixels sets the button row's
    // height; SOUTH stretches the width across the panel.
    jPanel3.setMinimumSize(new Dimension(10, 45));
    jPanel3.setPreferredSize(new Dimension(10, 45));
    jPanel3.setLayout(flowLayout1);
    jButtonDefaults.setToolTipText(RuntimeVars.getNativeLangString("jButtonDefaults_ToolTipText"));
    jButtonDefaults.setText(RuntimeVars.getNativeLangString("jButtonDefaults_Text"));
    jButtonDefaults.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("jButtonDefaults_Icon"))));
    jButtonDefaults.addActionListener(new PanelAction_jButtonDefaults_actionAdapter(this));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.addActionListener(new PanelAction_jButtonCancel_actionAdapter(this));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString("jButtonCancel_ToolTipText1"));
    jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonCancel.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
    jButtonApply.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText1"));
    jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
    jButtonApply.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").charAt(0));
    jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
    jButtonApply.addActionListener(new PanelAction_jButtonApply_actionAdapter(this));
    jLabelActionAbout.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelActionAbout.setPreferredSize(new Dimension(550, 65));
    jLabelActionAbout.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_jLabelActionAbout_Text") + RuntimeVars.endHtmlTag);
    jLabelActionAbout.setVerticalAlignment(SwingConstants.TOP);
    jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
    jButtonOk.addActionListener(new PanelAction_jButtonOk_actionAdapter(this));
    jButtonOk.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
    jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText1"));
    jButtonOk.setHorizontalTextPosition(SwingConstants.TRAILING);
    jPanelMain.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jLabelThreatLevel.setText(RuntimeVars.startHtmlTag + "<u>" + RuntimeVars.getNativeLangString("Severity") + "</u>" + RuntimeVars.endHtmlTag);
    jLabelActionToPerform.setHorizontalAlignment(SwingConstants.CENTER);
    jLabelActionToPerform.setText(RuntimeVars.startHtmlTag + "<u>" + RuntimeVars.getNativeLangString("jButtonAction_Text") + "</u>" + RuntimeVars.endHtmlTag);
    jCMinor.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    jLabel4.setText(RuntimeVars.getNativeLangString("Minor"));
    jLabel4.setLabelFor(jCMinor);
    jLabel4.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_37").charAt(0));
    jLabel4.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelAction_ToolTipText"));
    // The scrolled field area fills the centre, with the button strip below it. Buttons are added
    // in OK, Cancel, Apply, Defaults order, and flowLayout1 pushes them to the right edge.
    this.add(jPanelMain, BorderLayout.CENTER);
    jPanelMain.add(jScrollPane1, BorderLayout.CENTER);
    jPanelMain.add(jPanel3, BorderLayout.SOUTH);
    jScrollPane1.getViewport().add(jPanel2, null);
    jPanel3.add(jButtonOk, null);
    jPanel3.add(jButtonCancel, null);
    jPanel3.add(jButtonApply, null);
    jPanel3.add(jButtonDefaults, null);
    jPanel2.add(jLabelActionAbout, new XYConstraints(25, 10, 550, 80));
    // Rows by y: critical 125, severe 160, minor 195, warning 230, informational 265. Each row has
    // a matching label at x=25.
    jPanel2.add(jCCritical, new XYConstraints(150, 125, 180, 24));
    jPanel2.add(jCInformational, new XYConstraints(150, 265, 180, 24));
    jPanel2.add(jCSevere, new XYConstraints(150, 160, 180, 24));
    jPanel2.add(jCWarning, new XYConstraints(150, 230, 180, 24));
    jPanel2.add(jLabel8, new XYConstraints(25, 265, 122, 24));
    jPanel2.add(jLabel1, new XYConstraints(25, 125, 122, 24));
    jPanel2.add(jLabel3, new XYConstraints(25, 160, 127, 24));
    jPanel2.add(jLabel7, new XYConstraints(25, 230, 124, 24));
    jPanel2.add(jLabelThreatLevel, new XYConstraints(25, 90, 122, 24));
    jPanel2.add(jLabelActionToPerform, new XYConstraints(150, 90, 180, 24));
    jPanel2.add(jCMinor, new XYConstraints(150, 195, 180, 24));
    jPanel2.add(jLabel4, new XYConstraints(25, 195, 127, 24));

    // Apply and Cancel stay wired to their handlers but are hidden, so only OK and Defaults
    // appear.
    jButtonApply.setVisible(false);
    jButtonCancel.setVisible(false);

  }

  /**
   * Sets the same indexes loadData falls back to (critical 3, severe and minor 2, warning and
   * informational 1) and saves them at once, so the defaults take effect without pressing OK.
   */
  void jButtonDefaults_actionPerformed(ActionEvent e) {
    RuntimeVars.setBusyCursor();
    jCCritical.setSelectedIndex(3);
    jCSevere.setSelectedIndex(2);
    jCMinor.setSelectedIndex(2);
    jCWarning.setSelectedIndex(1);
    jCInformational.setSelectedIndex(1);
    saveData();
    RuntimeVars.frameMain.startBlinkSync();
    RuntimeVars.setDefaultCursor();

  }

  void jButtonApply_actionPerformed(ActionEvent e) {
    saveData();
  }

  /**
   * OK saves but leaves the panel open; only the Cancel handler removes it from the main frame.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    saveData();
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    // Edits made since the last save are simply not written before the panel is removed from the
    // main frame.
    RuntimeVars.frameMain.removePane(this);
  }

}
