/*
 * Shows a dialog listing one sensor's rules with an enable checkbox for each, and writes the
 * checked state back as upload flags. loadData fills the shared table model from Rules objects and
 * stores the sensor id. Clicks on the table fetch the clicked rule by id and render its
 * description through loadRule into the info pane, while the radio buttons set every row's flag at
 * once. Apply turns column 1 into two UPDATE statements on that sensor's Rules table, reloads the
 * main rules panel, and closes the dialog only if they ran. The table, model, info pane and sensor
 * id are static, so every instance shares them.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.userDef.FrameUserDef;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class DialogEnableDisableRules extends JDialog {
  JPanel panelSearch = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border1;
  JLabel jLabelTitle = new JLabel();
  boolean delete = false;
  JPanel jPanelBottomRuleInfo = new JPanel();
  CommandButton jButtonApply = new CommandButton();
  JPanel jPanelControl = new JPanel();
  JPanel jPanelSelection = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JRadioButton jRadioButtonAll = new JRadioButton();
  JRadioButton jRadioButtonNone = new JRadioButton();
  ButtonGroup radiogroup = new ButtonGroup();
  /**
   * Set by loadData and used both in the table name "Rules" + sensorID and in each Rules lookup;
   * stays 0 until loadData runs.
   */
  public static int sensorID = 0;
  JPanel jPanelRuleInfo = new JPanel();
  JScrollPane jScrollPaneRuleInfo = new JScrollPane();
  Border border2;
  BorderLayout borderLayout4 = new BorderLayout();
  XYLayout xYLayout1 = new XYLayout();
  static JEditorPane jEditorPaneRuleInfo = new JEditorPane();
  VerticalFlowLayout verticalFlowLayout2 = new VerticalFlowLayout();
  XYLayout xYLayout2 = new XYLayout();
  CommandButton jButtonCancel = new CommandButton();
  /**
   * Columns hold the rule id, the upload flag as the string "0" or "1", and the rule name, in that
   * order; Apply and the click handler read them by index.
   */
  public static DefaultTableModel model = new DefaultTableModel();
  public static FTable jTableList = new FTable(model);

  JScrollPane jScrollPaneTable = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();

  /**
   * Any exception from building the layout is only printed, so the dialog is still returned,
   * possibly half built; the location is set before pack sizes it.
   */
  public DialogEnableDisableRules(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      GlobalOptions.ChangeDialogLocation(this);
      pack();

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Takes its title from the language table, with a null owner and modal true, so setVisible
   * blocks until the dialog is closed.
   */
  public DialogEnableDisableRules() {
    this(null, RuntimeVars.getNativeLangString("Button_Enable_Rules"), true);

  }

  private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder(12, 12, 12, 12);
    border2 = BorderFactory.createCompoundBorder(
        BorderFactory.createLineBorder(SystemColor.controlText, 1),
        border2);

    panelSearch.setLayout(verticalFlowLayout2);

    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setHgap(0);
    flowLayout2.setVgap(0);
    getContentPane().setLayout(borderLayout2);
    panelSearch.setBorder(border1);
    panelSearch.setPreferredSize(new Dimension(559, 530));
    panelSearch.setToolTipText(RuntimeVars.startHtmlTag +
                               RuntimeVars.getNativeLangString(
        "Enable_Rules_Tooltip") +
                               RuntimeVars.endHtmlTag);
    jLabelTitle.setText(RuntimeVars.getNativeLangString("Enable_Rules_Status"));
    jPanelBottomRuleInfo.setMinimumSize(new Dimension(103, 180));
    jPanelBottomRuleInfo.setPreferredSize(new Dimension(366, 185));
    jPanelBottomRuleInfo.setLayout(borderLayout4);
    jScrollPaneTable.setMaximumSize(new Dimension(32767, 32767));
    jScrollPaneTable.setPreferredSize(new Dimension(366, 290));
    jButtonApply.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonApply_ToolTipText3"));
    jButtonApply.setIcon(new ImageIcon(DialogEnableDisableRules.class.
                                       getResource(RuntimeVars.
        getNativeLangString("jButtonApply_Icon"))));
    jButtonApply.setMnemonic(RuntimeVars.getNativeLangString("single_char_27").
                             charAt(0));
    jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
    jButtonApply.addActionListener(new
        DialogEnableDisableRules_jButtonApply_actionAdapter(this));
    jPanelControl.setLayout(xYLayout1);
    jPanelSelection.setLayout(flowLayout2);
    jRadioButtonAll.setText(RuntimeVars.getNativeLangString(
        "DialogSearchRes_jRadioButtonAll_Text"));
    jRadioButtonAll.setToolTipText(RuntimeVars.getNativeLangString(
        "DialogSearchRes_jRadioButtonAll_ToolTipText"));
    jRadioButtonAll.addActionListener(new
        DialogEnableDisableRules_jRadioButtonAll_actionAdapter(this));
    jRadioButtonAll.addItemListener(new
                                    DialogEnableDisableRules_jRadioButtonAll_itemAdapter(this));
    jRadioButtonAll.setSelected(false);
    jRadioButtonNone.setSelected(false);
    jRadioButtonNone.setText(RuntimeVars.getNativeLangString(
        "DialogSearchRes_jRadioButtonNone_Text"));
    jRadioButtonNone.setToolTipText(RuntimeVars.getNativeLangString(
        "DialogSearchRes_jRadioButtonNone_ToolTipText"));
    jRadioButtonNone.addActionListener(new
        DialogEnableDisableRules_jRadioButtonNone_actionAdapter(this));
    jRadioButtonNone.addItemListener(new
                                     DialogEnableDisableRules_jRadioButtonNone_itemAdapter(this));
    jPanelRuleInfo.setLayout(xYLayout2);
    jPanelRuleInfo.setMinimumSize(new Dimension(525, 100));
    jPanelRuleInfo.setPreferredSize(new Dimension(527, 120));
    jEditorPaneRuleInfo.setRequestFocusEnabled(true);
    jEditorPaneRuleInfo.setVerifyInputWhenFocusTarget(true);
    jEditorPaneRuleInfo.setEditable(false);
    jEditorPaneRuleInfo.setSelectionEnd(1);
    jEditorPaneRuleInfo.setSelectionStart(0);
    jEditorPaneRuleInfo.setContentType("text/html");
    jScrollPaneRuleInfo.setPreferredSize(new Dimension(525, 120));
    jScrollPaneRuleInfo.setRequestFocusEnabled(true);
    jScrollPaneRuleInfo.setVerifyInputWhenFocusTarget(true);
    jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
    jButtonCancel.setToolTipText(RuntimeVars.getNativeLangString(
        "jButtonCancel_ToolTipText1"));
    jButtonCancel.setIcon(new ImageIcon(DialogEnableDisableRules.class.
                                        getResource(RuntimeVars.
        getNativeLangString("jButtonCancel_Icon"))));
    jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").
                              charAt(0));
    jButtonCancel.addActionListener(new
                                    DialogEnableDisableRules_jButtonCancel_actionAdapter(this));
    // jTableList is static and outlives each dialog, so the adapter left by an earlier instance is
    // removed first; without this, each new dialog would add another listener and clicks would
    // also reach disposed dialogs.
    MouseListener[] oldListeners = jTableList.getMouseListeners();
    for (int i = 0; i < oldListeners.length; i++) {
      if (oldListeners[i] instanceof DialogEnableDisableRules_jTableList_mouseAdapter) {
        jTableList.removeMouseListener(oldListeners[i]);
      }
    }
    jTableList.addMouseListener(new
                                DialogEnableDisableRules_jTableList_mouseAdapter(this));
    jTableList.setShowVerticalLines(false);
    this.addWindowListener(new DialogEnableDisableRules_this_windowAdapter(this));
    panelSearch.add(jLabelTitle, null);
    jPanelBottomRuleInfo.add(jPanelSelection, BorderLayout.NORTH);
    jPanelSelection.add(jRadioButtonAll, null);
    // The model is static too, so columns are added only on the first build; later instances reuse
    // them with whatever rows were last loaded.
    if (model.getColumnCount() < 2) {
      model.addColumn(RuntimeVars.getNativeLangString("Rule_Id"));
      model.addColumn(RuntimeVars.getNativeLangString(
          "PanelTCPBuffering_model_Enabled"));
      model.addColumn(RuntimeVars.getNativeLangString(
          "DialogSearchRes_model_Rule_Name"));

      // Placeholder row of "0" strings; loadData clears it with setRowCount(0).
      Vector row = new Vector();
      row.add("0");
      row.add("0");
      row.add("0");
      model.addRow(row);
      jTableList.getTableHeader().getColumnModel().getColumn(1).
          setCellRenderer(new CheckBoxRenderer1());
      jTableList.getTableHeader().getColumnModel().getColumn(1).
          setCellEditor(new
                        CheckBoxEditor1(new JCheckBox()));
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      jTableList.getTableHeader().getColumnModel().getColumn(2).
          setCellRenderer(renderer);
      // Column 0 holds the rule id. The header normally shares the table's column model, so the
      // 60-pixel limits set just after replace these zero widths.
      jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
      jTableList.getColumnModel().getColumn(0).setMinWidth(0);
      jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(60);
      jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(60);
      jTableList.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(60);
      jTableList.getTableHeader().getColumnModel().getColumn(1).setMinWidth(60);

    }
    jScrollPaneTable.getViewport().add(jTableList, null);
    jPanelSelection.add(jRadioButtonNone, null);
    radiogroup.add(jRadioButtonAll);
    radiogroup.add(jRadioButtonNone);
    jPanelRuleInfo.add(jScrollPaneRuleInfo, new XYConstraints(2, 1, 518, 120));
    jScrollPaneRuleInfo.getViewport().add(jEditorPaneRuleInfo, null);
    jPanelBottomRuleInfo.add(jPanelControl, BorderLayout.SOUTH);
    jPanelControl.add(jButtonCancel, new XYConstraints(350, 12, 94, 27));
    jPanelControl.add(jButtonApply, new XYConstraints(250, 12, 94, 27));
    jPanelBottomRuleInfo.add(jPanelRuleInfo, BorderLayout.CENTER);
    panelSearch.add(jScrollPaneTable, null);
    panelSearch.add(jPanelBottomRuleInfo, null);
    getContentPane().add(panelSearch, BorderLayout.CENTER);
  }

  /**
   * Replaces every row with one per Rules object, all cells as strings, so an upload of 1 becomes
   * "1". It ends by showing the info for the selected row, or row 0, as if clicked once; an empty
   * vector leaves no row 0, and that lookup fails inside the handler's catch.
   */
  public void loadData(Vector rules, int senID, String searchKey) {
    sensorID = senID;
    model.setRowCount(0);
    for (int i = 0; i < rules.size(); i++) {
      Rules tmpRule = (Rules) rules.get(i);
      Vector row = new Vector();
      row.add("" + tmpRule.getRuleid());
      row.add("" + tmpRule.getUpload());
      row.add(tmpRule.getRulename());
      model.addRow(row);
    }

    GlobalOptions.ChangeDialogLocation(this);

    jTableList_mouseClicked(null);
  }

  /**
   * Reads column 1 of every row and writes it back as the upload flag, then refreshes the main
   * rules panel.
   */
  void jButtonApply_actionPerformed(ActionEvent e) {
    RuntimeVars.setBusyCursor();
    ( (CheckBoxEditor1) jTableList.getTableHeader().getColumnModel().getColumn(
        1).getCellEditor()).fireEditingStoppted();
    // Example with sensorID 3 and rows (5,"1"), (7,"0"), (9,"1"): the enable query becomes "update
    // Rules3 set upload=1 where RuleID=5 OR RuleID=9 " and the disable query "update Rules3 set
    // upload=0 where RuleID=7 "; each runs only if it got a row.
    String whereStrForEnable = "update Rules" +
        sensorID +
        " set upload=1 where ";
    String whereStrForDisable = "update Rules" +
        sensorID +
        " set upload=0 where ";
    boolean enabledOneOrMore = false;
    boolean disabledOneOrMore = false;
    for (int idx = 0; idx < model.getRowCount(); idx++) {
      String ruleId = (String) jTableList.getValueAt(idx, 0);
      String sel = (String) jTableList.getValueAt(idx, 1);
      // Only the exact string "0" disables; any other value, such as "1", counts as enabled, and a
      // null cell would throw here.
      if (sel.equals("0")) {
        whereStrForDisable += "RuleID=" + ruleId + " OR ";
        disabledOneOrMore = true;
      }
      else {
        whereStrForEnable += "RuleID=" + ruleId + " OR ";
        enabledOneOrMore = true;
      }
    }
    // strip the trailing "OR " from each query
    if (disabledOneOrMore) {
      // Cutting 3 characters from the final " OR " leaves one trailing space, which SQL ignores.
      whereStrForDisable = whereStrForDisable.substring(0,
          whereStrForDisable.length() - 3);
    }
    if (enabledOneOrMore) {
      whereStrForEnable = whereStrForEnable.substring(0,
          whereStrForEnable.length() - 3);
    }

    DatabaseAccess dbAccess = new DatabaseAccess();
    // If connect fails, nothing is written and the dialog stays open.
    boolean saved = false;
    // An SQLException in the first update skips the second update, disconnect and the reload, and
    // leaves saved false.
    if (dbAccess.connect()) {
      try {
        if (enabledOneOrMore) {
          dbAccess.doUpdateQuery(whereStrForEnable);
        }
        if (disabledOneOrMore) {
          dbAccess.doUpdateQuery(whereStrForDisable);
        }
        dbAccess.disconnect();
        saved = true;
        RuntimeVars.frameMain.panelRules.loadData();
        // With an empty table neither query runs, yet saved is still true and the dialog closes;
        // the sync blink starts only when some rule was written.
        if (enabledOneOrMore || disabledOneOrMore) {
          RuntimeVars.frameMain.startBlinkSync();
        }
      }
      catch (SQLException ex) {
        ex.printStackTrace();
      }
    }
    RuntimeVars.setDefaultCursor();
    // The dialog closes only once the updates have run.
    if (saved) {
      dispose();
    }
  }

  /**
   * Opens each listed rule id for editing in a non-modal frame, reusing one Rules object filled by
   * retrieveByKey. Category 14 rules get a read-only message instead. The first failure stops the
   * loop and logs the id of the rule last loaded.
   */
  private void loadSelectedRules(Vector ruleIDs) {
    Rules rule = new Rules();
    rule.setSensorID("" + sensorID);
    try {
      for (int idx = 0; idx < ruleIDs.size(); idx++) {

        rule.retrieveByKey(Integer.parseInt(ruleIDs.elementAt(idx).toString()));
        if (rule.getCategory() == 14) {
          new DialogOk(RuntimeVars.frameMain,
                       RuntimeVars.getNativeLangString("Read_Only_Rule"),
                       RuntimeVars.startHtmlTag +
                       rule.getRuleid() + " " +
                       RuntimeVars.getNativeLangString("DialogSearchRes_ARP_rule") +
                       RuntimeVars.endHtmlTag, true).setVisible(true);
        }
        else {
          FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", false,
                                                  rule);
          if (userDef.getRule() != null) {
            userDef.setVisible(true);
          }
        }
      }
    }
    catch (Exception exe) {
      exe.printStackTrace();
      GlobalOptions.GlobalLog.severe("Unable to load the rule: " +
                                     rule.getRuleid() + " " +
                                     exe.getMessage());
    }
  }

  /**
   * All and None share one button group, so a switch fires the item event on both. The deselect
   * branches write the opposite value so both calls agree; for example, switching from None to All
   * sets "1" twice.
   */
  void jRadioButtonAll_itemStateChanged(ItemEvent e) {
    if (jRadioButtonAll.isSelected()) {
      for (int i = 0; i < jTableList.getRowCount(); i++) {
        jTableList.setValueAt("1", i, 1);
      }
    }
    else {
      for (int i = 0; i < jTableList.getRowCount(); i++) {
        jTableList.setValueAt("0", i, 1);
      }
    }
  }

  /**
   * Mirror of the All handler: when selected it clears every flag, and when deselected it sets
   * every flag to "1".
   */
  void jRadioButtonNone_itemStateChanged(ItemEvent e) {
    if (jRadioButtonNone.isSelected()) {
      for (int i = 0; i < jTableList.getRowCount(); i++) {
        jTableList.setValueAt("0", i, 1);
      }
    }
    else {
      for (int i = 0; i < jTableList.getRowCount(); i++) {
        jTableList.setValueAt("1", i, 1);
      }
    }
  }

  /**
   * A click also runs the fill, with a null event the handler ignores, so clicking the already
   * chosen button still resets every row.
   */
  void jRadioButtonNone_actionPerformed(ActionEvent e) {
    jRadioButtonNone_itemStateChanged(null);
  }

  void jRadioButtonAll_actionPerformed(ActionEvent e) {
    jRadioButtonAll_itemStateChanged(null);
  }

  /**
   * Runs the dialog standalone without loadData, so sensorID stays 0 and the table holds whatever
   * rows the static model already has.
   */
  public static void main(String[] args) {
    DialogEnableDisableRules dsr = new DialogEnableDisableRules();
    dsr.setVisible(true);
  }

  /**
   * Looks up the selected rule, or row 0 when nothing is selected, by its id for the current
   * sensorID. A null event from loadData or a single click shows its info; a double click opens
   * the rule in a modal FrameUserDef; other counts do nothing. A double click also delivers a
   * single-click event first, so the info is shown before the editor opens. Any failure, such as
   * an empty table, is only printed.
   */
  void jTableList_mouseClicked(MouseEvent e) {
    try {
      int rowSelected = jTableList.getSelectedRow();
      if (rowSelected == -1)
        rowSelected = 0;

      String ruleid = (String) jTableList.getValueAt(rowSelected, 0);
      Rules rule = new Rules();
      rule.setSensorID("" + sensorID);
      rule.retrieveByKey(Integer.parseInt(ruleid));

      if (e == null || e.getClickCount() == 1) {
        // A category 14 rule marked "1" is refused: a message is shown and the flag is put back to
        // "0" before returning, so it cannot be applied as enabled.
        if (rule.getCategory() == 14) {
          if ( ((String) jTableList.getValueAt(rowSelected, 1)).equals("1")) {
            new DialogOk(RuntimeVars.frameMain,
                         RuntimeVars.getNativeLangString("Read_Only_Rule"),
                         RuntimeVars.startHtmlTag +
                         rule.getRuleid() + " " +
                         RuntimeVars.getNativeLangString("DialogSearchRes_ARP_rule") +
                         RuntimeVars.endHtmlTag, true).setVisible(true);
            jTableList.setValueAt("0", rowSelected, 1);
            return;
          }
        }
        loadRule(rule);
        return;
      }
      if (e.getClickCount() != 2)
        return;
      // Same refusal on a double click, with a shorter message, before the editor may open.
      if (rule.getCategory() == 14) {
        if ( ((String) jTableList.getValueAt(rowSelected, 1)).equals("1")) {
          new DialogOk(RuntimeVars.frameMain,
                       RuntimeVars.getNativeLangString("Read_Only_Rule"),
                       RuntimeVars.startHtmlTag +
                       RuntimeVars.getNativeLangString("ARP_rule") +
                       RuntimeVars.endHtmlTag, true).setVisible(true);
          jTableList.setValueAt("0", rowSelected, 1);
          return;
        }
      }
      FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true,
                                              rule);
      // The editor frame is shown only if it still holds a rule after construction.
      if (userDef.getRule() != null) {
        userDef.setVisible(true);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Static so it can fill the shared info pane without an instance. It builds HTML with the name
   * and id in bold, the escaped description, then a default-definition section when getDefaultrule
   * is not null. A non-empty default clears flag, so the user-modified text appears only when the
   * default is null or empty: a default of "" with userdef "x" shows the no-rule line plus "x".
   */
  public static void loadRule(Rules rule) {
    Rules curRule = rule;
    boolean flag = true;

    if (curRule != null) {
      String html = RuntimeVars.startHtmlTag +
          RuntimeVars.startBoldTag + curRule.getRulename() +
          " (" + RuntimeVars.getNativeLangString("Rule_Id") + ":" +
          curRule.getRuleid() + ")" + RuntimeVars.endBoldTag +
          RuntimeVars.startParagraphTag +
          RuntimeVars.startBoldTag +
          RuntimeVars.getNativeLangString("jLabelDesc_Text") +
          RuntimeVars.endBoldTag + RuntimeVars.breakTag +
          Utility.forHTMLTag(curRule.getRuledesc()) + RuntimeVars.breakTag;
      if (curRule.getDefaultrule() != null) {
        if (curRule.getDefaultrule().length() > 0) {
          html += (RuntimeVars.breakTag +
                   RuntimeVars.startBoldTag +
                   RuntimeVars.getNativeLangString("Default_Definition_") +
                   RuntimeVars.endBoldTag + RuntimeVars.breakTag +
                   Utility.forHTMLTag(curRule.getDefaultrule()) +
                   RuntimeVars.endParagraphTag);
          flag = false;
        }
        else {
          html += (RuntimeVars.breakTag +
                   RuntimeVars.startBoldTag +
                   RuntimeVars.getNativeLangString("Default_Definition_") +
                   RuntimeVars.endBoldTag + RuntimeVars.breakTag +
                   RuntimeVars.getNativeLangString("No_rule_string") +
                   RuntimeVars.endParagraphTag);
        }
      }
      if (curRule.getUserdef() != null) {
        if (curRule.getUserdef().length() > 0 && flag) {
          html += (RuntimeVars.breakTag +
                   RuntimeVars.startBoldTag +
                   RuntimeVars.getNativeLangString("Modified_User") +
                   RuntimeVars.endBoldTag + RuntimeVars.breakTag +
                   Utility.forHTMLTag(curRule.getUserdef()) +
                   RuntimeVars.endParagraphTag);
        }
      }
      // Logged before the closing tag is appended.
      GlobalOptions.GlobalLog.info(
          "The desc string *********************** " + html);
      html += RuntimeVars.endHtmlTag;
      jEditorPaneRuleInfo.setText(html);

      // Category 14 rules also raise a notice after the text is set, on every call.
      if (curRule.getCategory() == 14) {
        new DialogOk(RuntimeVars.frameMain,
                     RuntimeVars.getNativeLangString(
            "DialogEnableDisableRules_ARP_Title"),
                     RuntimeVars.startHtmlTag +
                     RuntimeVars.getNativeLangString(
            "DialogEnableDisableRules_ARP_Msg") +
                     RuntimeVars.endHtmlTag, true).setVisible(true);
      }

    }
  }

  /**
   * Closes without writing; edits left in the table stay in the static model until the next
   * loadData.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    dispose();
  }

  /**
   * Closing the window takes the same path as Cancel, so nothing is saved.
   */
  void this_windowClosing(WindowEvent e) {
    jButtonCancel_actionPerformed(null);
  }

  void jButtonDelete_actionPerformed(ActionEvent e) {

  }

  void jToggleButtonEnable_actionPerformed(ActionEvent e) {

  }
}
