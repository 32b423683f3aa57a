/*
 * The constructor only builds the controls, so the caller must call loadData to fill them from the
 * stored schedule before the dialog is shown. Any change to the period, hour, week day or day of
 * month recomputes the previewed next deletion through RuntimeVars.auditLogs.getNextBackupDate.
 * Each key release in a count field revalidates all three counts and enables Ok only when they
 * pass. Ok validates again, computes the timestamp from the same inputs the preview uses, and
 * writes everything in one updateAuditBackup call; the dialog closes only if that write reports
 * success.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.FieldValidator;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.Timestamp;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;

/**
 * Edits the audit-log deletion schedule, row ID=1 of AuditLogBackupDetails: period, week day
 * (0 = Sunday), hour, day of month and the log counts. Ok stores it with the next deletion date
 * through AuditLogs.updateAuditBackup; PanelAudit reads that date back after the dialog closes.
 */
public class DialogAuditBackup extends JDialog {

  /**
   * The index of a day in this array is what is stored as the week day, so Sunday is "0" and
   * Saturday is "6".
   */
  String[] sWeek = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
  JPanel jPanelMain = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JPanel jPanelControl = new JPanel();
  ButtonGroup buttonGroupPeriod = new ButtonGroup();
  JRadioButton jRadioButtonDaily = new JRadioButton();
  JRadioButton jRadioButtonWeekly = new JRadioButton();
  JRadioButton jRadioButtonMonthly = new JRadioButton();
  JLabel jLabelTime = new JLabel();
  /**
   * Filled in jbInit so that item index equals the hour of the day, 0 to 23; its item text is what
   * is stored and matched on load.
   */
  JComboBox jComboBoxTime = new JComboBox();
  JLabel jLabelWeek = new JLabel();
  JComboBox jComboBoxWeek = new JComboBox(sWeek);
  JLabel jLabelDay = new JLabel();
  /**
   * Day of month limited to 1 through 31 in steps of 1, starting at 1.
   */
  JSpinner jSpinnerDay = new JSpinner(new SpinnerNumberModel(1, 1, 31, 1));
  JLabel jLabelNextDeletion = new JLabel();
  JLabel jLabelNextDeletionValue = new JLabel();
  JLabel jLabelAutoNoLogs = new JLabel();
  JTextField jTextFieldAutoNoLogs = new JTextField();
  JLabel jLabelKeepNoOfLogs = new JLabel();
  JTextField jTextFieldKeepNoOfLogs = new JTextField();
  JLabel jLabelKeepNoOfDays = new JLabel();
  JTextField jTextFieldKeepNoOfDays = new JTextField();
  CommandButton jButtonOk = new CommandButton();
  CommandButton jButtonCancel = new CommandButton();

  /**
   * Modal, owned by the main frame. An exception from jbInit is only printed, leaving the dialog
   * partly built.
   */
  public DialogAuditBackup() {
    super(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("DialogAuditBackup_Title"), true);
    try {
      jbInit();
      pack();
      GlobalOptions.ChangeDialogLocation(this);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    jPanelMain.setLayout(xYLayout1);
    jPanelMain.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
        RuntimeVars.getNativeLangString("jLabelAuto_Deletion_Text")), BorderFactory.createEmptyBorder(6, 6, 6, 6)));
    xYLayout1.setWidth(380);
    xYLayout1.setHeight(290);
    // Order is 12 AM, 1 AM to 11 AM, 12 PM, 1 PM to 11 PM, giving 24 items; for example index 13
    // is "1:00 PM". The item listener is added later in this method, so the first item's automatic
    // selection fires no preview.
    jComboBoxTime.addItem("12:00 AM");
    for (int i = 1; i <= 11; i++)
      jComboBoxTime.addItem(i + ":00 AM");
    jComboBoxTime.addItem("12:00 PM");
    for (int i = 1; i <= 11; i++)
      jComboBoxTime.addItem(i + ":00 PM");
    jRadioButtonDaily.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jRadioButtonDaily_Text"));
    jRadioButtonWeekly.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jRadioButtonWeekly_Text"));
    jRadioButtonMonthly.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jRadioButtonMonthly_Text"));
    jLabelTime.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jLabelTime_Text"));
    jLabelWeek.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jLabelWeek_Text"));
    jLabelDay.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jLabelDay_Text"));
    jLabelNextDeletion.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jLabelNextDeletion_Text"));
    jLabelAutoNoLogs.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jLabelAutoNoLogs_Text"));
    jLabelKeepNoOfLogs.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jLabelKeepNoOfLogs_Text"));
    jLabelKeepNoOfDays.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jLabelKeepNoOfDays_Text"));
    jButtonOk.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jButtonOk_Text"));
    jButtonOk.setIcon(new ImageIcon(DialogAuditBackup.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
    jButtonCancel.setText(RuntimeVars.getNativeLangString("DialogAuditBackup_jButtonCancel_Text"));
    jButtonCancel.setIcon(new ImageIcon(DialogAuditBackup.class.getResource(RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
    // Grouping makes the three period buttons exclusive; until one is selected, none is, and
    // getTimePeriod then reports Monthly.
    buttonGroupPeriod.add(jRadioButtonDaily);
    buttonGroupPeriod.add(jRadioButtonWeekly);
    buttonGroupPeriod.add(jRadioButtonMonthly);
    // Listeners go on after the combo boxes are filled, so building the controls triggers no
    // preview lookups.
    jRadioButtonDaily.addItemListener(new DialogAuditBackup_jRadioButtonDaily_itemAdapter(this));
    jRadioButtonWeekly.addItemListener(new DialogAuditBackup_jRadioButtonWeekly_itemAdapter(this));
    jRadioButtonMonthly.addItemListener(new DialogAuditBackup_jRadioButtonMonthly_itemAdapter(this));
    jComboBoxTime.addItemListener(new DialogAuditBackup_jComboBoxTime_itemAdapter(this));
    jComboBoxWeek.addItemListener(new DialogAuditBackup_jComboBoxWeek_itemAdapter(this));
    jSpinnerDay.addChangeListener(new DialogAuditBackup_jSpinnerDay_changeAdapter(this));
    jSpinnerDay.addKeyListener(new DialogAuditBackup_jSpinnerDay_keyAdapter(this));
    jTextFieldAutoNoLogs.addKeyListener(new DialogAuditBackup_jTextFieldAutoNoLogs_keyAdapter(this));
    jTextFieldKeepNoOfLogs.addKeyListener(new DialogAuditBackup_jTextFieldKeepNoOfLogs_keyAdapter(this));
    jTextFieldKeepNoOfDays.addKeyListener(new DialogAuditBackup_jTextFieldKeepNoOfDays_keyAdapter(this));
    jButtonOk.addActionListener(new DialogAuditBackup_jButtonOk_actionAdapter(this));
    jButtonCancel.addActionListener(new DialogAuditBackup_jButtonCancel_actionAdapter(this));
    // XYLayout places each control at absolute x, y, width, height within the 380 by 290 panel.
    jPanelMain.add(jRadioButtonDaily, new XYConstraints(10, 5, 100, 22));
    jPanelMain.add(jRadioButtonWeekly, new XYConstraints(120, 5, 100, 22));
    jPanelMain.add(jRadioButtonMonthly, new XYConstraints(230, 5, 100, 22));
    jPanelMain.add(jLabelTime, new XYConstraints(10, 40, 170, 22));
    jPanelMain.add(jComboBoxTime, new XYConstraints(190, 40, 150, 22));
    jPanelMain.add(jLabelWeek, new XYConstraints(10, 70, 170, 22));
    jPanelMain.add(jComboBoxWeek, new XYConstraints(190, 70, 150, 22));
    jPanelMain.add(jLabelDay, new XYConstraints(10, 100, 170, 22));
    jPanelMain.add(jSpinnerDay, new XYConstraints(190, 100, 60, 22));
    jPanelMain.add(jLabelNextDeletion, new XYConstraints(10, 130, 170, 22));
    jPanelMain.add(jLabelNextDeletionValue, new XYConstraints(190, 130, 180, 22));
    jPanelMain.add(jLabelAutoNoLogs, new XYConstraints(10, 175, 170, 22));
    jPanelMain.add(jTextFieldAutoNoLogs, new XYConstraints(190, 175, 150, 22));
    jPanelMain.add(jLabelKeepNoOfLogs, new XYConstraints(10, 205, 170, 22));
    jPanelMain.add(jTextFieldKeepNoOfLogs, new XYConstraints(190, 205, 150, 22));
    jPanelMain.add(jLabelKeepNoOfDays, new XYConstraints(10, 235, 170, 22));
    jPanelMain.add(jTextFieldKeepNoOfDays, new XYConstraints(190, 235, 150, 22));
    jPanelControl.setLayout(new FlowLayout(FlowLayout.RIGHT));
    jPanelControl.add(jButtonOk);
    jPanelControl.add(jButtonCancel);
    this.getContentPane().add(jPanelMain, BorderLayout.CENTER);
    this.getContentPane().add(jPanelControl, BorderLayout.SOUTH);
  }

  /**
   * Fills the controls from row ID=1 of AuditLogBackupDetails.
   */
  public void loadData() {
    try {
      // Column order here fixes the indexes read below: 1 period, 2 week day, 3 hour text, 4 day
      // of month, 5 to 7 the counts.
      ResultSet r = RuntimeVars.auditLogs.getResultSet("SELECT TimePeriod,TimePeriodWeekDay,TimePeriodDayAt,TimePeriodDay,AutoNoLogs,KeepNoLogs,KeepNoDays FROM AuditLogBackupDetails WHERE ID=1");
      if (r != null && r.next()) {
        String period = r.getString(1);
        // The stored week day must parse to 0 through 6; anything else throws, is caught below and
        // logged, and the remaining fields keep their defaults.
        jComboBoxWeek.setSelectedIndex(Integer.parseInt(r.getString(2).trim()));
        // The hour is matched by its exact text, such as "1:00 PM"; a value not in the list leaves
        // the current selection.
        jComboBoxTime.setSelectedItem(r.getString(3));
        jSpinnerDay.setValue(new Integer(r.getString(4).trim()));
        jTextFieldAutoNoLogs.setText(r.getString(5));
        jTextFieldKeepNoOfLogs.setText(r.getString(6));
        jTextFieldKeepNoOfDays.setText(r.getString(7));
        // Each setter above fires its listener and refreshes the preview; the period is set last,
        // and any value other than Daily or Weekly selects Monthly.
        if (period.equalsIgnoreCase("Daily"))
          jRadioButtonDaily.setSelected(true);
        else if (period.equalsIgnoreCase("Weekly"))
          jRadioButtonWeekly.setSelected(true);
        else
          jRadioButtonMonthly.setSelected(true);
      }
      // Disconnect is reached only when the query and all the setters succeed; an exception skips
      // it.
      RuntimeVars.auditLogs.disconnect();
    } catch (Exception ex) {
      GlobalOptions.GlobalLog.severe("Audit log deletion schedule not loaded: " + ex.getMessage());
    }
    // Runs even when loading failed or found no row, so the enabled state and preview always match
    // the selected period.
    setPeriodControls();
  }

  /**
   * Gives the period text that is both stored and passed to getNextBackupDate; with no button
   * selected it is Monthly.
   */
  String getTimePeriod() {
    if (jRadioButtonDaily.isSelected())
      return "Daily";
    if (jRadioButtonWeekly.isSelected())
      return "Weekly";
    return "Monthly";
  }

  /**
   * Only the week day of a weekly and the day of a monthly schedule can be chosen.
   */
  void setPeriodControls() {
    // Daily leaves both the week day and the day of month disabled; disabled controls still keep
    // and pass on their values.
    jComboBoxWeek.setEnabled(jRadioButtonWeekly.isSelected());
    jSpinnerDay.setEnabled(jRadioButtonMonthly.isSelected());
    showNextDeletion();
  }

  void showNextDeletion() {
    // The arguments are the same four values jButtonOk_actionPerformed passes, so the label shows
    // the date that Ok will store; the pattern comes from the intoto.dateFormat property, with the
    // given default.
    jLabelNextDeletionValue.setText(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"),
        RuntimeVars.auditLogs.getNextBackupDate(jComboBoxTime.getSelectedItem().toString(), getTimePeriod(),
            "" + jComboBoxWeek.getSelectedIndex(), jSpinnerDay.getValue().toString())));
  }

  /**
   * Each validateInteger result is appended; an empty string means all three counts are required
   * integers from 0 to Integer.MAX_VALUE, and otherwise the text lists every failure, each named
   * by its label.
   */
  String checkFields() {
    String str = "";
    str += FieldValidator.validateInteger(jLabelAutoNoLogs.getText(), jTextFieldAutoNoLogs.getText().trim(), true, 0, Integer.MAX_VALUE);
    str += FieldValidator.validateInteger(jLabelKeepNoOfLogs.getText(), jTextFieldKeepNoOfLogs.getText().trim(), true, 0, Integer.MAX_VALUE);
    str += FieldValidator.validateInteger(jLabelKeepNoOfDays.getText(), jTextFieldKeepNoOfDays.getText().trim(), true, 0, Integer.MAX_VALUE);
    return str;
  }

  void jButtonOk_actionPerformed(ActionEvent e) {
    // Validated again here because the key listeners only toggle Ok's enabled state, and values
    // set by loadData raise no key events.
    String err = checkFields();
    if (!err.equals("")) {
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Audit_Error"), RuntimeVars.startHtmlTag +
          RuntimeVars.getNativeLangString("The_Following_errors") + RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true).setVisible(true);
      return;
    }
    String period = getTimePeriod();
    String dayAt = jComboBoxTime.getSelectedItem().toString();
    String weekDay = "" + jComboBoxWeek.getSelectedIndex();
    String day = jSpinnerDay.getValue().toString();
    // The next deletion is computed from the current inputs at click time, not taken from the
    // preview label.
    Timestamp backupTime = new Timestamp(RuntimeVars.auditLogs.getNextBackupDate(dayAt, period, weekDay, day).getTime());
    // updateAuditBackup takes week day before hour, a different order from getNextBackupDate.
    if (!RuntimeVars.auditLogs.updateAuditBackup(period, weekDay, dayAt, day, jTextFieldAutoNoLogs.getText().trim(),
        jTextFieldKeepNoOfLogs.getText().trim(), jTextFieldKeepNoOfDays.getText().trim(), backupTime)) {
      new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Audit_Error"),
          RuntimeVars.getNativeLangString("Error_occured_while_Audit"), true).setVisible(true);
      return;
    }
    // Reached only after a successful update; on an error message the dialog stays open for
    // another try.
    this.setVisible(false);
    this.dispose();
  }

  void jButtonCancel_actionPerformed(ActionEvent e) {
    this.setVisible(false);
    this.dispose();
  }

  /**
   * A switch of period fires this for the deselected and the selected button; both calls read the
   * buttons, so the last one reflects the new choice.
   */
  void jRadioButtonDaily_itemStateChanged(ItemEvent e) {
    setPeriodControls();
  }

  void jRadioButtonWeekly_itemStateChanged(ItemEvent e) {
    setPeriodControls();
  }

  void jRadioButtonMonthly_itemStateChanged(ItemEvent e) {
    setPeriodControls();
  }

  void jComboBoxTime_itemStateChanged(ItemEvent e) {
    showNextDeletion();
  }

  void jComboBoxWeek_itemStateChanged(ItemEvent e) {
    showNextDeletion();
  }

  void jSpinnerDay_stateChanged(ChangeEvent e) {
    showNextDeletion();
  }

  /**
   * The three key handlers refresh the preview on every key event, in addition to the change
   * listener on the spinner's value.
   */
  void jSpinnerDay_keyPressed(KeyEvent e) {
    showNextDeletion();
  }

  void jSpinnerDay_keyReleased(KeyEvent e) {
    showNextDeletion();
  }

  void jSpinnerDay_keyTyped(KeyEvent e) {
    showNextDeletion();
  }

  /**
   * All three count fields share this rule: Ok is enabled only when checkFields finds no error.
   */
  void jTextFieldAutoNoLogs_keyReleased(KeyEvent e) {
    jButtonOk.setEnabled(checkFields().equals(""));
  }

  void jTextFieldKeepNoOfLogs_keyReleased(KeyEvent e) {
    jButtonOk.setEnabled(checkFields().equals(""));
  }

  void jTextFieldKeepNoOfDays_keyReleased(KeyEvent e) {
    jButtonOk.setEnabled(checkFields().equals(""));
  }
}
