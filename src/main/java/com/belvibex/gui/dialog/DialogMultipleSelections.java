/*
 * Shows a table of items with a check column and returns the ids of the checked rows. Each row
 * holds three strings: a hidden id, a check value of "0" or "1", and a display name. A caller
 * fills the table with loadDataForProfiles or loadDataForRules, shows the dialog, and after it
 * hides reads getAction ("Okay" or "Cancel") and getUserSelections. The All and None radio buttons
 * set every row's check value at once. Button and radio events reach the package-private handler
 * methods here through small adapter classes.
 */
package com.belvibex.gui.dialog;

import com.borland.jbcl.layout.VerticalFlowLayout;
import com.belvibex.gui.FTable;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * use this class for multicheck selections in a table and getUserSelections to get the result
 */
public class DialogMultipleSelections
    extends JDialog {
  JPanel panelMulSelection = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  Border border1;
  JLabel jLabelTitle = new JLabel();
  boolean delete = false;
  JPanel jPanelBottom = new JPanel();
  CommandButton jButton1 = new CommandButton();
  JPanel jPanelControl = new JPanel();
  JPanel jPanelSelection = new JPanel();
  FlowLayout flowLayout2 = new FlowLayout();
  JRadioButton jRadioButtonAll = new JRadioButton();
  JRadioButton jRadioButtonNone = new JRadioButton();
  ButtonGroup radiogroup = new ButtonGroup();
  int sensorID = 0;
  Border border2;
  CommandButton jButtonClose = new CommandButton();
  /**
   * Shared with jTableList, so rows added to or cleared from the model show directly in the table.
   */
  DefaultTableModel model = new DefaultTableModel();
  FTable jTableList = new FTable(model);
  JScrollPane jScrollPaneTable = new JScrollPane();
  BorderLayout borderLayout1 = new BorderLayout();
  Border border3;
  TitledBorder titledBorder1;
  BorderLayout borderLayout3 = new BorderLayout();
  VerticalFlowLayout verticalFlowLayout1 = new VerticalFlowLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Filled only by jButton1_actionPerformed with id strings. getUserSelections returns this same
   * Vector, so its contents change on the next confirm.
   */
  Vector UserSelections = new Vector();
  /**
   * Stays "Cancel" until the first button is pressed. The close button sets it back to "Cancel".
   */
  public String action = "Cancel";

  /**
   * Builds the components, places the dialog and packs it. An exception from jbInit is only
   * printed, which can leave the dialog partly built.
   */
  public DialogMultipleSelections(Frame frame, String title, boolean modal) {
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
   * After jbInit the first button's label and tooltip are replaced. Its mnemonic was already taken
   * in jbInit from the first character of the default label, so it does not change.
   */
  public DialogMultipleSelections(Frame frame, String title, boolean modal, String firstButtonText) {
    super(frame, title, modal);
    try {
      jbInit();
      jButton1.setText(firstButtonText);
      jButton1.setToolTipText(firstButtonText);
      GlobalOptions.ChangeDialogLocation(this);
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Creates a modal dialog with no owner frame and a localized title.
   */
  public DialogMultipleSelections() {
    this(null, RuntimeVars.getNativeLangString("IntruPro_Manager-Multiple_Selection"), true);
  }

  /**
   * Builds the layout: the title label goes north, the scrolling table in the center, and a bottom
   * panel south. The bottom panel holds the radio row above the button row.
   */
  private
  void jbInit() throws Exception {

    flowLayout1.setAlignment(FlowLayout.RIGHT);
    border1 = BorderFactory.createEmptyBorder(12, 12, 12, 12);

    border2 = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(SystemColor.controlText, 1),
                                                 border2);
    border3 = BorderFactory.createLineBorder(SystemColor.controlText, 1);
    titledBorder1 = new TitledBorder(border3, "Control");
    panelMulSelection.setLayout(borderLayout3);
    flowLayout2.setAlignment(FlowLayout.LEFT);
    flowLayout2.setHgap(0);
    flowLayout2.setVgap(0);
    this.getContentPane().setLayout(borderLayout2);
    panelMulSelection.setBorder(border1);
    panelMulSelection.setPreferredSize(new Dimension(559, 530));
    panelMulSelection.setToolTipText(RuntimeVars.getNativeLangString("DialogMultipleSelections_panelMulSelection_ToolTipText"));
    jPanelSelection.setToolTipText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jPanelSelection_ToolTipText"));
    jPanelBottom.setBorder(null);
    jPanelBottom.setMinimumSize(new Dimension(103, 100));
    jPanelBottom.setPreferredSize(new Dimension(533, 80));
    jPanelBottom.setLayout(verticalFlowLayout1);
    jScrollPaneTable.setMaximumSize(new Dimension(32767, 32767));
    jScrollPaneTable.setPreferredSize(new Dimension(500, 150));
    jButton1.setText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jButton1_Text"));
    jButton1.setToolTipText(jButton1.getText());
    // If the localized label is empty, charAt(0) throws. The constructor catches and prints that
    // exception.
    jButton1.setMnemonic(jButton1.getText().charAt(0));

    jButton1.addActionListener(new DialogMultipleSelections_jButtonOpen_actionAdapter(this));
    jButtonClose.addActionListener(new DialogMultipleSelections_jButtonClose_actionAdapter(this));
    jPanelControl.setLayout(flowLayout1);
    jPanelSelection.setLayout(flowLayout2);
    jRadioButtonAll.setText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jRadioButtonAll_Text"));
    jRadioButtonAll.setToolTipText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jRadioButtonAll_ToolTipText"));
    jRadioButtonAll.addActionListener(new DialogMultipleSelections_jRadioButtonAll_actionAdapter(this));
    jRadioButtonAll.addItemListener(new DialogMultipleSelections_jRadioButtonAll_itemAdapter(this));
    // None starts selected, which matches the "0" check value given to every loaded row.
    jRadioButtonNone.setSelected(true);
    jRadioButtonNone.setText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jRadioButtonNone_Text"));
    jRadioButtonNone.setToolTipText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jRadioButtonNone_ToolTipText"));
    jRadioButtonNone.addActionListener(new DialogMultipleSelections_jRadioButtonNone_actionAdapter(this));
    jRadioButtonNone.addItemListener(new DialogMultipleSelections_jRadioButtonNone_itemAdapter(this));
    jButtonClose.setText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jButtonClose_Text"));
    jButtonClose.setToolTipText(RuntimeVars.getNativeLangString("DialogMultipleSelections_jButtonClose_ToolTipText"));
    jButtonClose.setIcon(new ImageIcon(DialogMultipleSelections.class.getResource(RuntimeVars.
        getNativeLangString(
        "DialogMultipleSelections_jButtonClose_Icon"))));
    jButtonClose.setMnemonic(RuntimeVars.getNativeLangString("DialogMultipleSelections_jButtonClose_Mnemonic").
                             charAt(0));

    jTableList.setShowVerticalLines(false);
    jLabelTitle.setToolTipText(RuntimeVars.getNativeLangString("text"));

    jPanelControl.add(jButton1, null);
    panelMulSelection.add(jLabelTitle, BorderLayout.NORTH);
    jPanelBottom.add(jPanelSelection, null);
    jPanelSelection.add(jRadioButtonAll, null);

    // set up the id, choice and name columns only once
    if (model.getColumnCount() < 2) {

      model.addColumn(RuntimeVars.getNativeLangString("DialogMultipleSelections_model_ID"));
      model.addColumn(RuntimeVars.getNativeLangString("DialogMultipleSelections_model_Choice"));
      model.addColumn(RuntimeVars.getNativeLangString("DialogMultipleSelections_model_Name"));

      // Placeholder row that stays until a load method calls setRowCount(0).
      Vector row = new Vector();
      row.add("0");
      row.add("0");
      row.add("0");
      model.addRow(row);
      // Column 1 gets a checkbox renderer and editor. The rest of the class stores that column as
      // the strings "0" and "1".
      jTableList.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new CheckBoxRenderer());
      jTableList.getTableHeader().getColumnModel().getColumn(1).setCellEditor(new CheckBoxEditor(new JCheckBox()));
      DefaultTableCellRenderer lrenderer = new DefaultTableCellRenderer();
      jTableList.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(lrenderer);
      // hide the id column
      jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
      jTableList.getColumnModel().getColumn(0).setMinWidth(0);
      jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
      jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);
      // Fixes the check column at 60 pixels, so the name column takes the remaining width.
      jTableList.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(60);
      jTableList.getTableHeader().getColumnModel().getColumn(1).setMinWidth(60);

    }
    jScrollPaneTable.getViewport().add(jTableList, null);
    jPanelSelection.add(jRadioButtonNone, null);
    // The group makes All and None exclusive, so a switch deselects one and selects the other, and
    // item events reach both handlers.
    radiogroup.add(jRadioButtonAll);
    radiogroup.add(jRadioButtonNone);
    jPanelBottom.add(jPanelControl, null);
    jPanelControl.add(jButtonClose, null);
    panelMulSelection.add(jScrollPaneTable, BorderLayout.CENTER);
    panelMulSelection.add(jPanelBottom, BorderLayout.SOUTH);
    this.getContentPane().add(panelMulSelection, BorderLayout.CENTER);
  }

  /**
   * Puts the dialog title on the label and removes every row. It then adds one unchecked row per
   * traffic profile whose SensorID equals senID. An exception is only printed, which can leave the
   * table empty or partly filled.
   */
  public void loadDataForProfiles(int senID) {

    try {

      this.sensorID = senID;
      jLabelTitle.setText(getTitle());
      model.setRowCount(0);

      //retrieve the sensor's profiles from db
      Trafficprofile tp = new Trafficprofile();
      // senID is an int, so only a number is joined into the where clause.
      Vector rowSource = tp.retrieveAllWhere(" SensorID=" + senID);
      //load jtablelist
      for (int i = 0; i < rowSource.size(); i++) {

        tp = (Trafficprofile) rowSource.get(i);
        Vector row = new Vector();
        row.add(tp.getProfileid() + "");
        row.add("0");
        row.add(tp.getProfilename());
        model.addRow(row);
      }
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch (Exception exe) {
      exe.printStackTrace();
    }
  }

  /**
   * Rows are added only when the first element is a Rules object. An empty vector, or one starting
   * with anything else, leaves the table empty. Every later element is cast to Rules.
   */
  public void loadDataForRules(Vector rowSource, int senID) {

    this.sensorID = senID;
    jLabelTitle.setText(getTitle());
    model.setRowCount(0);

    if (!rowSource.isEmpty() && rowSource.get(0) instanceof Rules) {
      for (int i = 0; i < rowSource.size(); i++) {

        Rules tmpRule = (Rules) rowSource.get(i);
        Vector row = new Vector();
        row.add(tmpRule.getRuleid() + "");
        row.add("0");
        // The id is shown after the name; for example, rule "Ping" with id 12 shows as "Ping  :#
        // 12".
        row.add(tmpRule.getRulename() + "  :# " + tmpRule.getRuleid());
        model.addRow(row);
      }
    }
    // Places the dialog again once its contents have changed.
    GlobalOptions.ChangeDialogLocation(this);
  }

  /**
   * Tells the check column's editor to stop editing before any values are read. It then collects
   * ids, hides the dialog and sets the action to "Okay".
   */
  void jButton1_actionPerformed(ActionEvent e) {
    ((CheckBoxEditor)jTableList.getTableHeader().getColumnModel().getColumn(1).getCellEditor()).fireEditingStoppted();
    int rowcount = model.getRowCount();
    String sel = "";
    UserSelections.clear();
    // Any check value other than "0" counts as selected. For example, rows ("5","1","A") and
    // ("7","0","B") give a vector of just "5".
    for (int idx = 0; idx < model.getRowCount(); idx++) {
      String id = (String)jTableList.getValueAt(idx, 0);
      sel = (String)jTableList.getValueAt(idx, 1);
      if (!sel.equals("0")) {
        // Ids are appended to the vector, which is cleared before each collection.
        UserSelections.add(id);
      }
    }

    // When nothing is checked, a message dialog is shown. Execution then still continues: the
    // action becomes "Okay" and the selections vector is empty.
    if (UserSelections.size() == 0) {

      new DialogOk(RuntimeVars.frameMain,
                              RuntimeVars.getNativeLangString("DialogMultipleSelections_Zero_Selected"),
                              RuntimeVars.startHtmlTag +
                              RuntimeVars.getNativeLangString("DialogMultipleSelections_Zero_Selected") + RuntimeVars.endHtmlTag, true)
          .setVisible(true);
    }
    action = "Okay";
    setVisible(false);

  }

  public Vector getUserSelections() {
    return UserSelections;
  }

  public String getAction() {
    return action;
  }

  /**
   * Selected writes "1" to every row and deselected writes "0". The event argument is not used, so
   * the action path can pass null.
   */
  void jRadioButtonAll_itemStateChanged(ItemEvent e) {
    if ( (jRadioButtonAll).isSelected()) {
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
   * Mirrors the All handler with the values reversed. When None is clicked while All is selected,
   * both handlers run, and both write "0".
   */
  void jRadioButtonNone_itemStateChanged(ItemEvent e) {
    if ( (jRadioButtonNone).isSelected()) {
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
   * Clicking an already selected radio button fires an action event but no item event. This call
   * therefore still resets every row, including rows that were checked one by one.
   */
  void jRadioButtonNone_actionPerformed(ActionEvent e) {
    jRadioButtonNone_itemStateChanged(null);
  }

  void jRadioButtonAll_actionPerformed(ActionEvent e) {
    jRadioButtonAll_itemStateChanged(null);

  }

  /**
   * Opens the dialog alone, showing only the placeholder row.
   */
  public static void main(String[] args) {
    DialogMultipleSelections dsr = new DialogMultipleSelections();
    dsr.setVisible(true);
  }

  /**
   * Leaves UserSelections as the last confirm left it. Callers should check getAction before
   * trusting it.
   */
  void jButtonClose_actionPerformed(ActionEvent e) {
    action = "Cancel";
    setVisible(false);
  }

}
