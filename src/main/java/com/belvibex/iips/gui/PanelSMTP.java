/*
 * Lets the user edit the application's SMTP notification settings, kept in
 * GlobalOptions.GlobalProp, and lists the queued emails stored through Emails in a table below
 * them. The constructor builds the widgets in jbInit and then calls loadData, which copies
 * properties into the fields and calls loadEmailsInQueue to rebuild the table. Apply and Ok first
 * run checkFields, and only an empty result lets saveData run. saveData writes the properties,
 * restarts the sending thread through RestartEmailManager, marks every stored email with failure
 * value 2 and reloads the panel. A double-click on a table row finds its Emails object through the
 * shared emailsList map, using the hidden record id in column 0, opens an edit dialog and reloads
 * when that returns.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.FTable;
import com.belvibex.gui.GTableModel;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.utility.GlobalOptions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.net.Inet6Address;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Top half of a vertical split holds the settings form and the Apply button; the bottom half holds
 * the email table. Configuration is read on construction and written only by saveData.
 */
public class PanelSMTP extends JPanel {
    JSplitPane jSplitPane1 = new JSplitPane();
    JScrollPane jFailedMailsScrollPane = new JScrollPane();
  JPanel jPanelFailedMailsMain = new JPanel();
  JPanel jPanelFailureMails = new JPanel();
    GTableModel model = new GTableModel();
    FTable jTableList = new FTable(model);
    /**
     * Maps Integer record ids to the Emails objects shown in the table, filled by
     * loadEmailsInQueue. jButtonEdit_actionPerformed reads it using the value in hidden column 0.
     * This class only adds entries, and a reload replaces an entry that has the same record id.
     */
    Hashtable emailsList = new Hashtable();
    /**
     * Reused as the loop cursor in loadEmailsInQueue, so after a reload it refers to the last
     * email read, or to a fresh Emails object when the list was empty.
     */
    Emails tmpEmails = null;
    /**
     * Result of the last retrieveAll call. It is set to an empty Vector when retrieval fails, so
     * its size is always safe to read after loadEmailsInQueue.
     */
    Vector allEmails = null;
    /**
     * Enumeration over allEmails, consumed once by the row-building loop in loadEmailsInQueue.
     */
    Enumeration enumEmails = null;

    /**
     * Row index of the last click on the table, or -1 before any click. Being static, it is shared
     * by every PanelSMTP instance and is overwritten by whichever panel was clicked last.
     */
    public static int selectedSMTPRowIndex = -1;


    /**
     * Popup menu built in jbInit with one item and jTableList as its invoker.
     */
    JPopupMenu jPopupMenuTable = new JPopupMenu();
    JMenuItem jMenuItemDefaultSensor = new JMenuItem();


    JPanel jPanelSMTPMain = new JPanel();


    /**
     * <font color="orange"><b>The border for panel.</b></font>
     */
    Border borderTitledGeneral;

    /**
     * <font color="orange"><b>The Panel Layout.</b></font>
     */
    BorderLayout borderLayout1 = new BorderLayout();




    /**
     * <font color="orange"><b>Used to Scroll
     * SMTP Settings.</b></font>
     */
    JScrollPane jScrollPaneSMTPSettings = new JScrollPane();

    /**
     * <font color="orange"><b>Used to hold
     * SMTP Settings.</b></font>
     */
    JPanel jPanelSMTPSettings = new JPanel();




    /**
     * <font color="orange"><b>General Initialization Border for components.</b></font>
     */
    Border borderEmpty;



    /**
     * <font color="orange"><b>The Panel Layout.</b></font>
     */
    XYLayout xYLayout1 = new XYLayout();


    /**
     * The only command button left visible. jbInit hides Ok and Cancel, so saving normally goes
     * through jButtonApply_actionPerformed.
     */
    CommandButton jButtonApply = new CommandButton();
    CommandButton jButtonCancel = new CommandButton();

    /**
     * <font color="orange"><b>The Panel Layout.</b></font>
     */
    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * <font color="orange"><b>To hold Ok/Cancel/Apply Buttons</b></font>
     */
    JPanel jPanelSMTPControl = new JPanel();

    /**
     * <font color="orange"><b>The Panel Layout.</b></font>
     */
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * <font color="orange"><b>The Ok button of SMTP Server.</b></font>
     */
    CommandButton jButtonOk = new CommandButton();


    /**
     * <font color="orange"><b>The label for SMTP Server IP Address</b></font>
     */
    JLabel jLabelSMTPServerIPAddr = new JLabel();

    /**
     * <font color="orange"><b>Input field to enter SMTP Server IP Address</b></font>
     */
    JTextField jTextFieldSMTPServerIPAddr = new JTextField();

    /**
     * <font color="orange"><b>The label for SMTP Server Port</b></font>
     */
    JLabel jLabelSMTPPort = new JLabel();

    /**
     * <font color="orange"><b>Input field to enter SMTP Server Port</b></font>
     */
    JTextField jTextFieldSMTPPort = new JTextField();

    /**
     * <font color="orange"><b>The label for SMTP Server From address</b></font>
     */
    JLabel jLabelSMTPFrom = new JLabel();

    /**
     * <font color="orange"><b>Input field to enter SMTP From Address</b></font>
     */
    JTextField jTextFieldSMTPFrom = new JTextField();

    /**
     * <font color="orange"><b>The label for SMTP Server To address</b></font>
     */
    JLabel jLabelSMTPTo = new JLabel();

    /**
     * <font color="orange"><b>Input field to enter SMTP To Address</b></font>
     */
    JTextField jTextFieldSMTPTo = new JTextField();

    /**
     * <font color="orange"><b>The label for SMTP Interval between Emails minutes.</b></font>
     */
    JLabel jLabelSMTPInterval = new JLabel();

    /**
     * <font color="orange"><b>Input field to enter interval between Emails.</b></font>
     */
    JTextField jTextFieldSMTPInterval = new JTextField();

    /**
     * <font color="orange"><b>Check box to notify to whether to enable sending Emails.</b></font>
     */
    JCheckBox jCheckBoxSMTPEnable = new JCheckBox();

    /**
     * <font color="orange"><b>Label for minutes.</b></font>
     */
    JLabel jLabelMin = new JLabel();

    /**
     * <font color="orange"><b>Label for Email count.</b></font>
     */
    JLabel jLabelSMTPCount = new JLabel();

    /**
     * <font color="orange"><b>Input field to enter number of Emails to be sent.</b></font>
     */
    JTextField jTextFieldSMTPCount = new JTextField();
    /**
     * Label and field for the queue size, which checkFields limits to 1..1000 and saveData stores
     * as SMTPQueueSize.
     */
    JLabel jLabelSMTPQueueSize = new JLabel();
    JTextField jTextFieldSMTPQueueSize = new JTextField();
    /**
     * Unit label shown beside the email count field.
     */
    JLabel jLabelMessages = new JLabel();
    /**
     * When selected, the login and password components are enabled and checkFields requires both
     * to be non-blank.
     */
    JCheckBox jCheckBoxSMTPAuth = new JCheckBox();
    /**
     * Enabled and disabled together with the login field, password field and password label.
     */
    JLabel jLabelLoginName = new JLabel();

    /**
     * <font color="orange"><b>Input field to enter password.</b></font>
     */
    JPasswordField jPasswordFieldPassword = new JPasswordField();

    /**
     * <font color="orange"><b>Input field to enter login name.</b></font>
     */
    JTextField jTextFieldLoginName = new JTextField();

    /**
     * <font color="orange"><b>Label for Password</b></font>
     */
    JLabel jLabelPassword = new JLabel();
    
    /**
     * Public, so code outside this class can change it; loadData fills it from
     * SMTPLastEmailAttemptStatus, or "N/A" if that property is absent.
     */
    public JLabel jLabelSMTPStatus = new JLabel();
    
    /**
     * Public like the status label; loadData fills it from SMTPLastEmailAttemptTime, or "Never" if
     * that property is absent.
     */
    public JLabel jLabelSMTPLastEmailTime = new JLabel();
    JLabel jLabelStatus = new JLabel();
    JLabel jLabelTime = new JLabel();
    JLabel jLabelNote = new JLabel();
  /**
   * Caption for the queued-email count shown in jLabelNoOfEmailsInQueue.
   */
  JLabel jLabelNoOfEmails = new JLabel();
  /**
   * Shows the number returned by Emails.count(), or 0 when the count query throws SQLException.
   */
  JLabel jLabelNoOfEmailsInQueue = new JLabel();

    /**
     * <font color="orange"><b>The Constructor.</b></font>
     */
    public PanelSMTP() {
        // jbInit must run before loadData, because loadData writes into the fields and table
        // columns that jbInit has configured. If jbInit throws, loadData is skipped and the panel
        // stays partly built, with only a stack trace printed.
        try {
            jbInit();
            loadData();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jTableList_mouseClicked(MouseEvent e) {
        // Stores the selection on every click, single or double, before the double-click check.
        selectedSMTPRowIndex = jTableList.getSelectedRow();
        // A double-click opens the edit dialog for the selected row; the null event is accepted
        // because the edit handler never reads it.
        if (e.getClickCount() == 2) {
            jButtonEdit_actionPerformed(null);
            return;
        }
    }

    /**
     * Reloads the configuration and copies each SMTP property into its widget, with a built-in
     * default when the property is missing, then rebuilds the email table. It is called by the
     * constructor, by saveData and after the edit dialog closes, so any unsaved edits in the
     * fields are overwritten each time.
     */
    public void loadData() {
        RuntimeVars.setBusyCursor();
        // Reloading first makes the fields reflect the stored configuration rather than values
        // left in memory by an earlier edit.
        GlobalOptions.loadConfiguration();
        jTextFieldSMTPServerIPAddr.setText(GlobalOptions.GlobalProp.getProperty("SMTPIP",
            "yoursmtpserver"));
        jTextFieldSMTPPort.setText(GlobalOptions.GlobalProp.getProperty("SMTPPort", "25"));
        jTextFieldSMTPFrom.setText(GlobalOptions.GlobalProp.getProperty("SMTPFrom",
            "VortiQa@yoursmtpserver.com"));
        jTextFieldSMTPTo.setText(GlobalOptions.GlobalProp.getProperty("SMTPTo",
            "sysadmin@yoursmtpserver.com"));
        jTextFieldSMTPInterval.setText(GlobalOptions.GlobalProp.getProperty("SMTPInterval", "5"));
        jTextFieldSMTPCount.setText(GlobalOptions.GlobalProp.getProperty("SMTPCount", "1"));
        // Only the text "no", in any letter case, clears the box; any other value, such as "yes",
        // "true" or an empty string, counts as enabled.
        if (GlobalOptions.GlobalProp.getProperty("SMTPEnabled", "no").toString().
            equalsIgnoreCase("no")) {
            jCheckBoxSMTPEnable.setSelected(false);
        }
        else {
            jCheckBoxSMTPEnable.setSelected(true);
        }
        jTextFieldSMTPQueueSize.setText(GlobalOptions.GlobalProp.getProperty("SMTPQueueSize", "100"));
        jTextFieldLoginName.setText(GlobalOptions.GlobalProp.getProperty("SMTPLogin", ""));
        jPasswordFieldPassword.setText(GlobalOptions.GlobalProp.getProperty("SMTPPwd", ""));
        // Uses the same rule as SMTPEnabled. The four credential components are enabled or
        // disabled together so they match the checkbox, just as jCheckBoxSMTPAuth_actionPerformed
        // does when the user toggles it.
        if (GlobalOptions.GlobalProp.getProperty("SMTPAuth", "no").toString().equalsIgnoreCase("no")) {
            jCheckBoxSMTPAuth.setSelected(false);
            jLabelLoginName.setEnabled(false);
            jTextFieldLoginName.setEnabled(false);
            jPasswordFieldPassword.setEnabled(false);
            jLabelPassword.setEnabled(false);
        }
        else {
            jCheckBoxSMTPAuth.setSelected(true);
            jLabelLoginName.setEnabled(true);
            jTextFieldLoginName.setEnabled(true);
            jPasswordFieldPassword.setEnabled(true);
            jLabelPassword.setEnabled(true);
        }
        jLabelSMTPStatus.setText(GlobalOptions.GlobalProp.getProperty("SMTPLastEmailAttemptStatus", "N/A"));
        jLabelSMTPLastEmailTime.setText(GlobalOptions.GlobalProp.getProperty("SMTPLastEmailAttemptTime", "Never"));
        // Table loading errors are swallowed here, so the default cursor is still restored on the
        // next line.
        try {
          loadEmailsInQueue();
        }
        catch (Exception e) {}

        RuntimeVars.setDefaultCursor();
    }

  /**
   * Shows the queue count, then rebuilds the table model from scratch. The model gets five columns
   * (record id, serial number, to address, subject and status) and one row per Emails record, and
   * the widths are then fixed so that column 0 is invisible.
   */
  public void loadEmailsInQueue() {
    Emails tmpEmail = new Emails();
    new Emails();
    int cnt = 0;
    try {
      // If count() throws SQLException, cnt stays 0 and the label shows 0 even if rows load later.
      cnt = tmpEmail.count();
    }
    catch (SQLException e) {
    }
    jLabelNoOfEmailsInQueue.setText(new StringBuilder().append(cnt).toString());


        tmpEmails = new Emails();
        try {
            // A retrieval failure falls back to an empty Vector, so the loop below adds no rows
            // and the table shows headers only.
            allEmails = tmpEmails.retrieveAll();
            enumEmails = allEmails.elements();
        }
        catch (Exception e) {
            e.printStackTrace();
            allEmails = new Vector();
            enumEmails = allEmails.elements();
        }
        // Clearing both rows and columns lets repeated reloads rebuild the model without
        // duplicating columns from earlier calls.
        model.setRowCount(0);
        model.setColumnCount(0);
        Vector srNo = new Vector();
        for (int i = 1; i <= allEmails.size(); i++) {
            srNo.add(new Integer(i));
        }
        // Column 0 holds the record id. It is kept in the model for the lookup in
        // jButtonEdit_actionPerformed but hidden on screen by zero widths below.
        model.addColumn(RuntimeVars.
                        getNativeLangString("Email_AddressUpdateTable_RecordId"));
        model.addColumn(RuntimeVars.
                        getNativeLangString("Email_AddressUpdateTable_srNo"));
        model.addColumn(RuntimeVars.
                        getNativeLangString("Email_AddressUpdateTable_ToAddress"));
        model.addColumn(RuntimeVars.
                        getNativeLangString("Email_AddressUpdateTable_Subject"));
        model.addColumn(RuntimeVars.
                        getNativeLangString("Email_AddressUpdateTable_Status"));
        int count = 1;
        model.sortByColumn(0);
        while (enumEmails.hasMoreElements()) {
            tmpEmails = (Emails) (enumEmails.nextElement());
            // Registers the object under its record id, matching the Integer placed in column 0,
            // so a row's value finds the same object.
            emailsList.put(new Integer(tmpEmails.getRecid()), tmpEmails);
            Vector row = new Vector();
            row.add(new Integer(tmpEmails.getRecid()));
            // Placeholder serial number, replaced after sorting at the numbering loop below.
            row.add(new Integer(0));
            row.add(tmpEmails.getToaddr());
            row.add(tmpEmails.getSubject());
            // Failure value 1 shows as Failed and 0 as New. Any other value shows as Modified,
            // including the 2 written by saveData.
            if (tmpEmails.getFailurevalue() == 1) {
                row.add(RuntimeVars.
                        getNativeLangString(
                        "Email_AddressUpdateTable_Status_Result_Failed"));
            }
            else if (tmpEmails.getFailurevalue() == 0) {
                row.add(RuntimeVars.
                        getNativeLangString("Email_AddressUpdateTable_Status_Result_New"));
            }
            else {
                row.add(RuntimeVars.
                        getNativeLangString(
                        "Email_AddressUpdateTable_Status_Result_Modified"));
            }
            model.addRow(row);
        }
        // Rows are sorted by record id once they exist, so the serial numbers assigned next follow
        // record-id order rather than retrieval order.
        model.sortByColumn(0);
        int rowIndex = 0;
        // Numbers rows 1..n in display order as space-padded text. With three emails, rows 0, 1
        // and 2 get "    1", "    2" and "    3".
        for (int i = 1; i <= allEmails.size(); i++) {
            model.setValueAt("    " + new Integer(i), rowIndex++, 1);
        }

        // Zero minimum and maximum widths hide the record-id column while its values stay readable
        // through getValueAt.
        jTableList.getColumnModel().getColumn(0).setMaxWidth(0);
        jTableList.getColumnModel().getColumn(0).setMinWidth(0);
        jTableList.getTableHeader().getColumnModel().getColumn(0).setMaxWidth(0);
        jTableList.getTableHeader().getColumnModel().getColumn(0).setMinWidth(0);


        // Serial, address and subject columns are pinned at 80, 260 and 360 pixels; the status
        // column is not pinned and takes the width that remains under AUTO_RESIZE_ALL_COLUMNS.
        jTableList.getColumnModel().getColumn(1).setMaxWidth(80);
        jTableList.getColumnModel().getColumn(1).setMinWidth(80);
        jTableList.getTableHeader().getColumnModel().getColumn(1).setMaxWidth(80);
        jTableList.getTableHeader().getColumnModel().getColumn(1).setMinWidth(80);


        jTableList.getColumnModel().getColumn(2).setMaxWidth(260);
        jTableList.getColumnModel().getColumn(2).setMinWidth(260);
        jTableList.getTableHeader().getColumnModel().getColumn(2).setMaxWidth(260);
        jTableList.getTableHeader().getColumnModel().getColumn(2).setMinWidth(260);

        jTableList.getColumnModel().getColumn(3).setMaxWidth(360);
        jTableList.getColumnModel().getColumn(3).setMinWidth(360);
      jTableList.getTableHeader().getColumnModel().getColumn(3).setMaxWidth(
            360);
      jTableList.getTableHeader().getColumnModel().getColumn(3).setMinWidth(
            360);

        // Re-applies the model and refreshes the look so the rebuilt rows and columns are
        // repainted.
        jTableList.setModel(model);
        jTableList.updateUI();
    }

    /**
     * Returns an empty string when every field is valid. Otherwise it returns one list item
     * (startLiTag plus a localized message) per failed check, in form order, which the Apply and
     * Ok handlers wrap in HTML and show in a dialog.
     */
    public String checkFields() {
        String str = "";
        // Only checks that the server field is non-blank; any non-blank text is accepted as the
        // host.
        if (jTextFieldSMTPServerIPAddr.getText().trim().equals("")) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.
                getNativeLangString("PanelSMTP_Invalid_SMTP_Server");
        }
        try {
            // The port text is parsed without trimming, so " 25" fails parsing and is reported
            // like a non-number. Accepted values are 1..65535.
            int tmp = Integer.parseInt(jTextFieldSMTPPort.getText());
            if ( (tmp < 1) || (tmp > 65535)) {
                str += RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Port");
            }
        }
        catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Port");

        }
        // Credentials are checked only when authentication is selected; otherwise blank login and
        // password pass.
        if (jCheckBoxSMTPAuth.isSelected()) {
            if (jTextFieldLoginName.getText().trim().equals("")) {
                str += RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Login");
            }
            if (new String(jPasswordFieldPassword.getPassword()).trim().equals("")) {
                str += RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Pwd");
            }
        }
        // From and To are only checked for non-blank text after trimming; the address format is
        // not checked.
        if (jTextFieldSMTPFrom.getText().trim().length() < 1) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_From");
        }
        if (jTextFieldSMTPTo.getText().trim().length() < 1) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_To");
        }
        try {
            // The interval is also parsed untrimmed and must lie in 1..65535. Its unit label shown
            // beside it is jLabelMin.
            int tmp = Integer.parseInt(jTextFieldSMTPInterval.getText());
            if ( (tmp < 1) || (tmp > 65535)) {
                str += RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Interval");
            }
        }
        catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Interval");
        }

        try {
            // The count per send must be 1..1000; "0" and "1001" are each reported once with the
            // count message.
            int tmp = Integer.parseInt(jTextFieldSMTPCount.getText());
            if ( (tmp < 1) || (tmp > 1000)) {
                str += RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Count");
            }
        }
        catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Count");
        }

        try {
            // The queue size uses the same 1..1000 range as the count.
            int tmp = Integer.parseInt(jTextFieldSMTPQueueSize.getText());
            if ( (tmp < 1) || (tmp > 1000)) {
                str += RuntimeVars.startLiTag +
                    RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Queue_Size");
            }
        }
        catch (NumberFormatException ex) {
            str += RuntimeVars.startLiTag +
                RuntimeVars.getNativeLangString("PanelSMTP_Invalid_SMTP_Queue_Size");
        }
        return str;
    }

  /**
   * Writes every field to GlobalProp, saves the configuration, restarts the sending thread, marks
   * all stored emails as modified and reloads the panel. Both the normal path and the exception
   * path return true, so a caller sees true whenever this method returns.
   */
  protected boolean saveData() {
        // Server and port are stored as typed; the other text fields are trimmed before storing.
        GlobalOptions.GlobalProp.setProperty("SMTPIP", jTextFieldSMTPServerIPAddr.getText());
        GlobalOptions.GlobalProp.setProperty("SMTPPort", jTextFieldSMTPPort.getText());
        GlobalOptions.GlobalProp.setProperty("SMTPFrom", jTextFieldSMTPFrom.getText().trim());
        GlobalOptions.GlobalProp.setProperty("SMTPTo", jTextFieldSMTPTo.getText().trim());
        GlobalOptions.GlobalProp.setProperty("SMTPInterval", jTextFieldSMTPInterval.getText().trim());
        GlobalOptions.GlobalProp.setProperty("SMTPCount", jTextFieldSMTPCount.getText().trim());
        GlobalOptions.GlobalProp.setProperty("SMTPQueueSize", jTextFieldSMTPQueueSize.getText().trim());
        // Stores "yes" or "no", the two forms loadData reads back.
        if (jCheckBoxSMTPEnable.isSelected()) {
            GlobalOptions.GlobalProp.setProperty("SMTPEnabled", "yes");
        }
        else {
            GlobalOptions.GlobalProp.setProperty("SMTPEnabled", "no");
        }

        if (jCheckBoxSMTPAuth.isSelected()) {
            GlobalOptions.GlobalProp.setProperty("SMTPAuth", "yes");
        }
        else {
            GlobalOptions.GlobalProp.setProperty("SMTPAuth", "no");
        }
        // Login and password are stored even when authentication is off, so they reappear if it is
        // turned on later.
        GlobalOptions.GlobalProp.setProperty("SMTPLogin", jTextFieldLoginName.getText().trim());
        GlobalOptions.GlobalProp.setProperty("SMTPPwd",
                                             new String(jPasswordFieldPassword.getPassword()).trim());
        // getLocalHost is the static InetAddress method reached through Inet6Address, so ManagerIP
        // gets whatever address the local host name resolves to. If resolution fails, ManagerIP
        // keeps its previous value.
        try {
            GlobalOptions.GlobalProp.setProperty("ManagerIP",
                                                 Inet6Address.getLocalHost().getHostAddress());
        }
        catch (UnknownHostException ex) {
        }
        // Writing before the restart means the configuration reload inside RestartEmailManager
        // sees the values just set.
        GlobalOptions.writeConfiguration();
        RestartEmailManager();
      try {
        // Every stored email, whatever its state, is set to failure value 2 and updated by key;
        // loadEmailsInQueue then shows all of them as Modified.
        Emails upadateMails = new Emails();
        Vector upadateEmailsVector = upadateMails.retrieveAll();
        Enumeration updateEnumEmails = upadateEmailsVector.elements();
        while (updateEnumEmails.hasMoreElements()) {
          Emails tempEmail = (Emails) (updateEnumEmails.nextElement());
          tempEmail.setFailurevalue(2);
          tempEmail.updateByKey();
        }
        // The reload here also restores the default cursor through loadData.
        loadData();
        return true;
      }
      catch (Exception e) {
        // A failure while updating emails is only printed. The method still returns true, so Ok
        // closes the pane anyway.
        e.printStackTrace();
      }
      return true;
    }

    /**
     * Finds the selected row's Emails object by reading the record id from hidden column 0 and
     * looking it up in emailsList. It then opens DialogEmailEdit for that object and calls
     * loadData once setVisible returns, so edits show up in the table.
     */
    void jButtonEdit_actionPerformed(ActionEvent e) {
        Emails oriEmailT = (Emails) (emailsList.
                                             get(jTableList.getValueAt(jTableList.getSelectedRow(), 0)));
        DialogEmailEdit addSensor = null;
        addSensor = new DialogEmailEdit(RuntimeVars.splash,
                                         "Edit_Email", true,
                                         (Emails) (emailsList.get(jTableList.getValueAt(jTableList.getSelectedRow(), 0))));
        addSensor.setVisible(true);
        loadData();
    }

    /**
     * <font color="orange"><b>Initialization Routine.</b></font>
     * @exception Exception
     */
    void jbInit() throws Exception {
        // The vertical split puts the settings above and the email table below, with the divider
        // starting 440 pixels from the top.
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
    jSplitPane1.setDividerLocation(440);
    jSplitPane1.setDividerSize(5);
        jTableList.setRequestFocusEnabled(true);
        jTableList.setRequestFocusEnabled(true);
        jTableList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableList.setModel(model);
        // Registers the adapter that receives this panel, through which clicks reach the row
        // selection and double-click handling.
        jTableList.addMouseListener(new PanelSMTP_jTableList_mouseAdapter(this));
        // A titled line border with an empty title, built here but not applied to a component in
        // this method.
        borderTitledGeneral = new TitledBorder(BorderFactory.
                                               createLineBorder(SystemColor.
                controlText, 1), "");
        borderEmpty = BorderFactory.createEmptyBorder();
        this.setLayout(borderLayout2);
        jPanelSMTPMain.setAlignmentX( (float) 0.5);
        jPanelSMTPMain.setAlignmentY( (float) 0.5);
        jPanelSMTPMain.setBorder(BorderFactory.createLineBorder(Color.black));
        jPanelSMTPMain.setLayout(borderLayout1);
        jPanelSMTPSettings.setBorder(borderEmpty);
        jPanelSMTPSettings.setDebugGraphicsOptions(0);
        jPanelSMTPSettings.setMinimumSize(new Dimension(377, 321));
        jPanelSMTPSettings.setToolTipText(RuntimeVars.
                                          startHtmlTag +
                                          RuntimeVars.
                                          getNativeLangString(
                "PanelSMTP_ToolTipText"));
        // XYLayout places each child at absolute x, y, width and height given by the XYConstraints
        // in the add calls at the end of this method.
        jPanelSMTPSettings.setLayout(xYLayout1);
        jScrollPaneSMTPSettings.setBorder(borderEmpty);
        jScrollPaneSMTPSettings.setPreferredSize(new Dimension(358, 256));
        jButtonApply.setToolTipText(RuntimeVars.
                                    getNativeLangString(
                "PanelSMTP_jButtonApply_ToolTipText"));
        jButtonApply.setHorizontalTextPosition(SwingConstants.TRAILING);
        // Icon paths are looked up through localized strings and resolved as class-path resources
        // relative to PanelSMTP.
        jButtonApply.setIcon(new ImageIcon(PanelSMTP.class.getResource(
            RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
        // Each mnemonic is the first character of a localized string, so an empty string there
        // would make charAt(0) throw and stop jbInit.
        jButtonApply.setMnemonic(RuntimeVars.
                                 getNativeLangString("single_char_27").charAt(
                0));
        jButtonApply.setText(RuntimeVars.getNativeLangString("jButtonApply_Text"));
        jButtonApply.addActionListener(new PanelSMTP_jButtonApply_actionAdapter(this));
        jButtonCancel.setText(RuntimeVars.getNativeLangString("jButtonCancel_Text"));
        jButtonCancel.addActionListener(new PanelSMTP_jButtonCancel_actionAdapter(this));
        jButtonCancel.setToolTipText(RuntimeVars.
                                     getNativeLangString(
                "PanelSMTP_jButtonCancel_ToolTipText"));
        jButtonCancel.setHorizontalTextPosition(SwingConstants.TRAILING);
        jButtonCancel.setIcon(new ImageIcon(PanelSMTP.class.getResource(
            RuntimeVars.getNativeLangString("jButtonCancel_Icon"))));
        jButtonCancel.setMnemonic(RuntimeVars.getNativeLangString("single_char_28").charAt(0));
        jPanelSMTPControl.setAlignmentX( (float) 0.5);
        jPanelSMTPControl.setMinimumSize(new Dimension(10, 45));
        jPanelSMTPControl.setPreferredSize(new Dimension(10, 45));
        jPanelSMTPControl.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jButtonOk.setToolTipText(RuntimeVars.
                                 getNativeLangString(
                "PanelSMTP_jButtonOk_ToolTipText"));
        jButtonOk.setIcon(new ImageIcon(PanelSMTP.class.getResource(
            RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
        jButtonOk.setMnemonic(RuntimeVars.
                              getNativeLangString("single_char_26").charAt(0));
        jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
        jButtonOk.addActionListener(new PanelSMTP_jButtonOk_actionAdapter(this));
        this.setAlignmentX( (float) 0.5);
        jLabelSMTPServerIPAddr.setToolTipText(RuntimeVars.
                                              startHtmlTag +
                                              RuntimeVars.
                                              getNativeLangString(
                "PanelSMTP_jLabelSMTPServerIPAddr_ToolTipText"));
        jLabelSMTPServerIPAddr.setDisplayedMnemonic(RuntimeVars.
                getNativeLangString(
                "PanelSMTP_jLabelSMTPServerIPAddr_Mnemonic").charAt(0));
        jLabelSMTPServerIPAddr.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelSMTPServerIPAddr.setLabelFor(jTextFieldSMTPServerIPAddr);
        jLabelSMTPServerIPAddr.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPServerIPAddr_Text"));
        jTextFieldSMTPServerIPAddr.setToolTipText(RuntimeVars.startHtmlTag +
                RuntimeVars.getNativeLangString("PanelSMTP_jTextFieldSMTPServerIPAddr_ToolTipText"));
        // These initial texts are placeholders that loadData replaces right after jbInit in the
        // constructor.
        jTextFieldSMTPServerIPAddr.setText("yoursmtpserver");

        jLabelSMTPPort.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString(
                "PanelSMTP_jLabelSMTPPort_ToolTipText"));
        jLabelSMTPPort.setDisplayedMnemonic(RuntimeVars.
                                            getNativeLangString(
                "PanelSMTP_jLabelSMTPPort_Mnemonic").charAt(0));
        jLabelSMTPPort.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelSMTPPort.setLabelFor(jTextFieldSMTPPort);
        jLabelSMTPPort.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPPort_Text"));
        jTextFieldSMTPPort.setToolTipText(RuntimeVars.startHtmlTag +
                                          RuntimeVars.getNativeLangString(
                "PanelSMTP_jTextFieldSMTPPort_ToolTipText"));
        jTextFieldSMTPPort.setText("25");
        jLabelSMTPFrom.setToolTipText(RuntimeVars.startHtmlTag +
                                      RuntimeVars.getNativeLangString(
                "PanelSMTP_jLabelSMTPFrom_ToolTipText"));
        jLabelSMTPFrom.setDisplayedMnemonic(RuntimeVars.
                                            getNativeLangString(
                "PanelSMTP_jLabelSMTPFrom_Mnemonic").charAt(0));
        jLabelSMTPFrom.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelSMTPFrom.setLabelFor(jTextFieldSMTPFrom);
        jLabelSMTPFrom.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPFrom_Text"));
        jTextFieldSMTPFrom.setToolTipText(RuntimeVars.startHtmlTag +
                                          RuntimeVars.getNativeLangString(
                "PanelSMTP_jTextFieldSMTPFrom_ToolTipText"));
        jTextFieldSMTPFrom.setText("");
        jLabelSMTPTo.setToolTipText(RuntimeVars.startHtmlTag +
                                    RuntimeVars.getNativeLangString(
                "PanelSMTP_jLabelSMTPTo_ToolTipText"));
        jLabelSMTPTo.setDisplayedMnemonic(RuntimeVars.
                                          getNativeLangString(
                "PanelSMTP_jLabelSMTPTo_Mnemonic").charAt(0));
        jLabelSMTPTo.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelSMTPTo.setLabelFor(jTextFieldSMTPTo);
        jLabelSMTPTo.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPTo_Text"));
        jTextFieldSMTPTo.setToolTipText(RuntimeVars.startHtmlTag +
                                        RuntimeVars.getNativeLangString(
                "PanelSMTP_jTextFieldSMTPTo_ToolTipText"));
        jTextFieldSMTPTo.setText("");
        jLabelSMTPInterval.setToolTipText(RuntimeVars.startHtmlTag +
                                          RuntimeVars.getNativeLangString(
                "PanelSMTP_jLabelSMTPInterval_ToolTipText"));
        jLabelSMTPInterval.setDisplayedMnemonic(RuntimeVars.
                                                getNativeLangString(
                "PanelSMTP_jLabelSMTPInterval_Mnemonic").charAt(0));
        jLabelSMTPInterval.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelSMTPInterval.setLabelFor(jTextFieldSMTPInterval);
        jLabelSMTPInterval.setText(RuntimeVars.
                                   getNativeLangString(
                "PanelSMTP_jLabelSMTPInterval_Text"));
        jTextFieldSMTPInterval.setToolTipText(RuntimeVars.startHtmlTag +
                                              RuntimeVars.
                                              getNativeLangString(
                "PanelSMTP_jTextFieldSMTPInterval_ToolTipText"));
        jTextFieldSMTPInterval.setText("5");
        jCheckBoxSMTPEnable.setToolTipText(RuntimeVars.startHtmlTag +
                                           RuntimeVars.getNativeLangString(
                "PanelSMTP_jCheckBoxSMTPEnable_ToolTipText"));
        jCheckBoxSMTPEnable.setHorizontalAlignment(SwingConstants.LEFT);
        jCheckBoxSMTPEnable.setHorizontalTextPosition(SwingConstants.TRAILING);
        jCheckBoxSMTPEnable.setMnemonic(RuntimeVars.
                                        getNativeLangString(
                "PanelSMTP_jCheckBoxSMTPEnable_Mnemonic").charAt(0));
        jCheckBoxSMTPEnable.setText(RuntimeVars.
                                    getNativeLangString(
                "PanelSMTP_jCheckBoxSMTPEnable_Text"));
        jLabelMin.setToolTipText(RuntimeVars.startHtmlTag +
                                 RuntimeVars.getNativeLangString(
                "PanelSMTP_jLabelMin_ToolTipText"));
        jLabelMin.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelMin.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelMin_Text"));
        jLabelSMTPCount.setToolTipText(RuntimeVars.startHtmlTag +
                                       RuntimeVars.getNativeLangString(
                "PanelSMTP_jLabelSMTPCount_ToolTipText"));
        jLabelSMTPCount.setDisplayedMnemonic(RuntimeVars.
                                             getNativeLangString(
                "PanelSMTP_jLabelSMTPCount_Mnemonic").charAt(0));
        jLabelSMTPCount.setLabelFor(jTextFieldSMTPCount);
        jLabelSMTPCount.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPCount_Text"));
        jTextFieldSMTPCount.setBackground(Color.white);
        jTextFieldSMTPCount.setToolTipText(RuntimeVars.startHtmlTag +
                                           RuntimeVars.getNativeLangString(
                "PanelSMTP_jTextFieldSMTPCount_ToolTipText"));
        jTextFieldSMTPCount.setText("1");
        jLabelSMTPQueueSize.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPQueueSize_Text"));
        jLabelSMTPQueueSize.setLabelFor(jTextFieldSMTPQueueSize);
        jLabelSMTPQueueSize.setDisplayedMnemonic(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPQueueSize_Mnemonic").charAt(0));
        jLabelSMTPQueueSize.setToolTipText(RuntimeVars.startHtmlTag +
            RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPQueueSize_ToolTipText")
        );
        jTextFieldSMTPQueueSize.setText("100");
        jTextFieldSMTPQueueSize.setToolTipText(RuntimeVars.startHtmlTag +
            RuntimeVars.getNativeLangString("PanelSMTP_jTextFieldSMTPQueueSize_ToolTipText")
        );
        jLabelMessages.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelMessages_Text"));
        jLabelMessages.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelSMTP_jLabelMessages_ToolTipText"));
        jCheckBoxSMTPAuth.setText(RuntimeVars.getNativeLangString("PanelSMTP_jCheckBoxSMTPAuth_Text"));
        jCheckBoxSMTPAuth.addActionListener(new PanelSMTP_jCheckBoxSMTPAuth_actionAdapter(this));
        jCheckBoxSMTPAuth.setMnemonic(RuntimeVars.getNativeLangString("single_char_34").charAt(0));
        jCheckBoxSMTPAuth.setHorizontalTextPosition(SwingConstants.TRAILING);
        jCheckBoxSMTPAuth.setHorizontalAlignment(SwingConstants.LEFT);
        // The credential components start disabled to match the unchecked authentication box;
        // loadData then enables them if SMTPAuth is not "no".
        jLabelLoginName.setEnabled(false);
        jLabelLoginName.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelLoginName_ToolTipText"));
        jLabelLoginName.setText(RuntimeVars.getNativeLangString("jLabelLoginName_Text"));
        jLabelLoginName.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_41").charAt(0));
        jLabelLoginName.setLabelFor(jTextFieldLoginName);
        jPasswordFieldPassword.setEnabled(false);
        jPasswordFieldPassword.setText("");
        jPasswordFieldPassword.setEchoChar('*');
        jTextFieldLoginName.setEnabled(false);
        jTextFieldLoginName.setEditable(true);
        // Prefilled from intoto.username with the default "iips", but loadData then replaces it
        // with the SMTPLogin property, which defaults to an empty string.
        jTextFieldLoginName.setText(GlobalOptions.GlobalProp.getProperty("intoto.username", "iips"));
        jLabelPassword.setEnabled(false);
        jLabelPassword.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jLabelPassword_ToolTipText"));
        jLabelPassword.setDisplayedMnemonic(RuntimeVars.getNativeLangString("single_char_38").charAt(0));
        jLabelPassword.setLabelFor(jPasswordFieldPassword);
        jLabelPassword.setText(RuntimeVars.getNativeLangString("jLabelPassword_Text1"));
        // Placeholder text for the status and time labels until loadData sets them from the stored
        // attempt properties.
        jLabelSMTPStatus.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPCount_Text"));
        jLabelSMTPStatus.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelSMTPStatus.setLabelFor(jTextFieldSMTPCount);
        jLabelSMTPLastEmailTime.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelSMTPLastEmailTime.setLabelFor(jTextFieldSMTPCount);
        jLabelSMTPLastEmailTime.setText(RuntimeVars.getNativeLangString("PanelSMTP_jLabelSMTPCount_Text"));
        jLabelStatus.setLabelFor(jTextFieldSMTPCount);
        jLabelStatus.setText(RuntimeVars.getNativeLangString("PanelSMTP_Last_Email_Status"));
        jLabelTime.setText(RuntimeVars.getNativeLangString("PanelSMTP_Last_Email_Time"));
        jLabelTime.setLabelFor(jTextFieldSMTPCount);
        jLabelNote.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelNote.setForeground(Color.black);
        jLabelNote.setLabelFor(jTextFieldSMTPCount);
        jLabelNote.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("PanelSMTP_Email_Note") + RuntimeVars.endHtmlTag);
        jLabelNoOfEmails.setText(RuntimeVars.getNativeLangString("PanelSMTP_No_Of_Emails_To_Send"));
        jLabelNoOfEmails.setLabelFor(jTextFieldSMTPCount);
        jLabelNoOfEmailsInQueue.setLabelFor(jTextFieldSMTPCount);
        jLabelNoOfEmailsInQueue.setFont(new Font("Dialog", Font.PLAIN, 12));
        // Shows 0 until loadEmailsInQueue writes the real count.
        jLabelNoOfEmailsInQueue.setText("0");
        // The split pane fills this panel: the settings form and button bar are on top, and the
        // scrolling email table is at the bottom.
        this.add(jSplitPane1, BorderLayout.CENTER);
        jSplitPane1.add(jPanelSMTPMain, JSplitPane.TOP);
        jSplitPane1.add(jFailedMailsScrollPane, JSplitPane.BOTTOM);

        jPanelSMTPMain.add(jScrollPaneSMTPSettings, BorderLayout.CENTER);
        jPanelSMTPMain.add(jPanelSMTPControl, BorderLayout.SOUTH);
        // The table is added to the scroll pane's viewport so its header and rows scroll together.
        jFailedMailsScrollPane.getViewport().add(jTableList, null);

        jPopupMenuTable.setDebugGraphicsOptions(0);
        jPopupMenuTable.setToolTipText("");
        jPopupMenuTable.setBorderPainted(true);
        // The popup is only tied to the table as its invoker here; no listener in this class shows
        // it or handles its item.
        jPopupMenuTable.setInvoker(jTableList);
        jMenuItemDefaultSensor.setToolTipText(RuntimeVars.getNativeLangString("PanelSensor_jMenuItem_Default_Sensor_ToolTip"));
        jMenuItemDefaultSensor.setText(RuntimeVars.getNativeLangString("Default_Sensor"));
        jMenuItemDefaultSensor.setIcon(
            new ImageIcon(PanelSensor.class.getResource(RuntimeVars.
            getNativeLangString("jButtonOk_Icon"))));
        jPopupMenuTable.add(jMenuItemDefaultSensor);

        jPanelSMTPControl.add(jButtonOk, null);
        jPanelSMTPControl.add(jButtonCancel, null);
        jPanelSMTPControl.add(jButtonApply, null);
        jScrollPaneSMTPSettings.getViewport().add(jPanelSMTPSettings, null);
        // Coordinates are fixed in pixels, so moving one field may require moving its label and
        // neighbours by hand. Rows run from the enable box at y=10 down to the queue count at
        // y=430.
        jPanelSMTPSettings.add(jLabelSMTPServerIPAddr, new XYConstraints(12, 39, 147, 22));
        jPanelSMTPSettings.add(jTextFieldSMTPServerIPAddr, new XYConstraints(172, 38, 180, 22));
        jPanelSMTPSettings.add(jLabelSMTPPort, new XYConstraints(12, 68, 140, 22));
        jPanelSMTPSettings.add(jTextFieldSMTPPort, new XYConstraints(172, 65, 50, 22));
        jPanelSMTPSettings.add(jLabelSMTPQueueSize, new XYConstraints(11, 182, 114, 22));
        jPanelSMTPSettings.add(jTextFieldSMTPQueueSize, new XYConstraints(172, 182, 50, 22));
        jPanelSMTPSettings.add(jLabelSMTPFrom, new XYConstraints(12, 208, 114, 22));
        jPanelSMTPSettings.add(jTextFieldSMTPFrom, new XYConstraints(172, 208, 194, 22));
        jPanelSMTPSettings.add(jLabelSMTPTo, new XYConstraints(11, 235, 114, 22));
        jPanelSMTPSettings.add(jTextFieldSMTPTo, new XYConstraints(172, 235, 194, 22));
        jPanelSMTPSettings.add(jLabelSMTPInterval, new XYConstraints(11, 262, 114, 22));
        jPanelSMTPSettings.add(jTextFieldSMTPInterval, new XYConstraints(172, 262, 50, 22));
        jPanelSMTPSettings.add(jLabelMin, new XYConstraints(227, 262, 150, 22));
        jPanelSMTPSettings.add(jLabelMessages, new XYConstraints(227, 290, 115, 22));
        jPanelSMTPSettings.add(jLabelSMTPCount, new XYConstraints(11, 290, 114, 22));
        jPanelSMTPSettings.add(jTextFieldSMTPCount, new XYConstraints(172, 290, 50, 22));
        jPanelSMTPSettings.add(jCheckBoxSMTPEnable, new XYConstraints(170, 10, 180, 22));
        jPanelSMTPSettings.add(jCheckBoxSMTPAuth, new XYConstraints(170, 90, 180, 22));
        jPanelSMTPSettings.add(jLabelLoginName, new XYConstraints(12, 110, 106, 22));
        jPanelSMTPSettings.add(jPasswordFieldPassword, new XYConstraints(172, 147, 143, 22));
        jPanelSMTPSettings.add(jTextFieldLoginName, new XYConstraints(172, 118, 143, 22));
        jPanelSMTPSettings.add(jLabelPassword, new XYConstraints(12, 140, 106, 22));
        jPanelSMTPSettings.add(jLabelSMTPStatus, new XYConstraints(200, 400, 350, 28));
        jPanelSMTPSettings.add(jLabelSMTPLastEmailTime, new XYConstraints(200, 370, 350, 28));
        jPanelSMTPSettings.add(jLabelStatus, new XYConstraints(11, 400, 185, 28));
        jPanelSMTPSettings.add(jLabelTime, new XYConstraints(11, 370, 185, 28));
        jPanelSMTPSettings.add(jLabelNote, new XYConstraints(11, 320, 550, 48));
      jPanelSMTPSettings.add(jLabelNoOfEmails, new XYConstraints(11, 430, 185, 28));
      jPanelSMTPSettings.add(jLabelNoOfEmailsInQueue, new XYConstraints(200, 430, 350, 28));

        // Hiding Ok and Cancel leaves Apply as the only visible command; their handlers stay
        // registered.
        jButtonOk.setVisible(false);
        jButtonCancel.setVisible(false);
    }

  /**
   * Closes this pane without saving; values typed since the last save are lost.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
        RuntimeVars.frameMain.removePane(this);
    }

    /**
     * Shows the busy cursor, validates, and either shows every error in one modal-style DialogOk
     * message or saves. The cursor is reset on both paths, and the early return keeps saveData
     * from running with invalid fields.
     */
    void jButtonApply_actionPerformed(ActionEvent e) {
        RuntimeVars.setBusyCursor();
        String err = "";
        // The assignment inside the condition keeps the error text so the dialog can show it
        // without running checkFields twice.
        if (! (err = checkFields()).equals("")) {
            (new DialogOk(RuntimeVars.frameMain,
                          RuntimeVars.getNativeLangString("PanelSMTP_Error_SMTP_Server"),
                          RuntimeVars.startHtmlTag +
                          RuntimeVars.getNativeLangString("The_Following_errors") +
                          RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true)).setVisible(true);
            RuntimeVars.setDefaultCursor();
            return;
        }
        saveData();
        RuntimeVars.setDefaultCursor();
    }

    /**
     * Same validation as Apply but without the busy cursor; on success it closes the pane once
     * saveData returns true.
     */
    void jButtonOk_actionPerformed(ActionEvent e) {
        String err = "";
        if (! (err = checkFields()).equals("")) {
            (new DialogOk(RuntimeVars.frameMain,
                          RuntimeVars.getNativeLangString("PanelSMTP_Error_SMTP_Server"),
                          RuntimeVars.startHtmlTag +
                          RuntimeVars.getNativeLangString("The_Following_errors") +
                          RuntimeVars.breakTag + err + RuntimeVars.endHtmlTag, true)).setVisible(true);
            return;
        }
        if (saveData()) {
            RuntimeVars.frameMain.removePane(this);
        }
    }

    /**
     * Enables the login and password components only while authentication is selected, matching
     * the state loadData sets from SMTPAuth.
     */
    void jCheckBoxSMTPAuth_actionPerformed(ActionEvent e) {
        if (jCheckBoxSMTPAuth.isSelected()) {
            jLabelLoginName.setEnabled(true);
            jTextFieldLoginName.setEnabled(true);
            jPasswordFieldPassword.setEnabled(true);
            jLabelPassword.setEnabled(true);
        }
        else {
            jLabelLoginName.setEnabled(false);
            jTextFieldLoginName.setEnabled(false);
            jPasswordFieldPassword.setEnabled(false);
            jLabelPassword.setEnabled(false);
        }

    }

    /**
     * <font color="orange"><b>Restart the thread that sends Emails.</b></font>
     */
    public void RestartEmailManager() {
        // Reloads the configuration and stops and discards any running EMailManager. Errors in
        // that stage are swallowed so a new manager is still created, has its details initialised,
        // and is started as a normal-priority daemon thread.
        try {
            try {
                GlobalOptions.loadConfiguration();
                if (RuntimeVars.eMailManager != null) {
                    RuntimeVars.eMailManager.StopEmailSendingThread();
                    RuntimeVars.eMailManager = null;
                    // Requests garbage collection after dropping the old manager reference.
                    System.gc();
                }
            }
            catch (Exception e) {}
            RuntimeVars.eMailManager = new EMailManager();
            // Called on the class, not on the new instance, so it runs after construction and
            // before the thread starts.
            EMailManager.initEmailDetails();
            RuntimeVars.eMailManager.setPriority(Thread.NORM_PRIORITY);
            // Daemon status must be set before start, as Thread rejects it on a running thread,
            // and it means this thread does not keep the JVM alive on exit.
            RuntimeVars.eMailManager.setDaemon(true);
            RuntimeVars.eMailManager.start();
        }
        catch (Exception exe) {
            // Any failure while creating or starting the new manager is only logged, so
            // RuntimeVars.eMailManager may refer to an object that was never started.
            GlobalOptions.GlobalLog.severe("Unable to start the config connection");
        }
    }

}
