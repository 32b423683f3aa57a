/*
 * Shows one stored log record in a read-only dialog, laid out for attack logs or for
 * application-detection logs according to RuntimeVars.LogType. The constructor configures every
 * widget in jbInit and then places them at absolute XY positions for that log type. The caller
 * then passes a log ID to loadData, which queries the database and fills the fields. It also turns
 * the CVE, BugTraq and scan ID lists into clickable HTML links and splits the raw packet dump into
 * paired hex and character grids. The captured strings feed the HTML report that the e-mail and
 * save handlers build, and the button handlers copy, edit, delete or toggle the rule behind the
 * record through Rules, FrameUserDef and direct update queries.
 */
package com.belvibex.iips.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;
import com.belvibex.gui.dialog.DialogEMail;
import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Emails;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.gui.userDef.FrameUserDef;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.report.ReportGenerator;
import com.belvibex.utility.BrowserControl;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;
import com.stevesoft.pat.Regex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class DialogLogPopup extends JDialog implements HyperlinkListener
{
  JScrollPane jScrollPane1 = new JScrollPane();
  JEditorPane jEditorPaneCVEID = new JEditorPane();
  JLabel jLabelTCPOptions = new JLabel();
  JCheckBox chUrgentData = new JCheckBox();
  JLabel jLabelTCPFlags = new JLabel();
  JLabel jLabelRuleDesc = new JLabel();
  JLabel jLabelAttackTime = new JLabel();
  JTextField jTextFieldSourceIP = new JTextField();
  JCheckBox chLr = new JCheckBox();
  JLabel jLabelSourceIP = new JLabel();
  JTextField jTextFieldActionType = new JTextField();
  JTextField jTextFieldFamily = new JTextField();
  JCheckBox chReset = new JCheckBox();
  JCheckBox chSr = new JCheckBox();
  JCheckBox chEs = new JCheckBox();
  JLabel jLabelIPID = new JLabel();
  JCheckBox chMaxSegment = new JCheckBox();
  JEditorPane jEditorPaneScanID = new JEditorPane();
  JTextField jTextFieldDestPort = new JTextField();
  JTextField jTextFieldRuleName = new JTextField();
  JLabel jLabelData = new JLabel();
  JLabel jLabelPktLength = new JLabel();
  JLabel jLabelRuleName = new JLabel();
  JLabel jLabelCVEID = new JLabel();
  JTextField jTextFieldIPID = new JTextField();
  JLabel jLabelBugTraqID = new JLabel();
  JCheckBox chEnd = new JCheckBox();
  JCheckBox chAck = new JCheckBox();
  JEditorPane jEditorPaneBugTraqID = new JEditorPane();
  JLabel jLabelActionType = new JLabel();
  JLabel jLabelLogCategory = new JLabel();
  JTextField jTextFieldLogCategory=new JTextField();
  JTextField jTextFieldTTL = new JTextField();

  JTextField jTextFieldPriority = new JTextField();
  JCheckBox chPush = new JCheckBox();
  JTextField jTextFieldSourcePort = new JTextField();
  JCheckBox chFin = new JCheckBox();
  JLabel jLabelCategory = new JLabel();
  JCheckBox chNoOperation = new JCheckBox();
  JCheckBox chRr = new JCheckBox();
  JCheckBox chSyn = new JCheckBox();
  JTextField jTextFieldAttackTime = new JTextField();
  JLabel jLabelLogDesc = new JLabel();
  JTextField jTextFieldDestIP = new JTextField();
  JTextField jTextFieldPacketLength = new JTextField();
  JLabel jLabelSourcePort = new JLabel();
  JTextField jTextFieldCategory = new JTextField();
  JCheckBox chIt = new JCheckBox();
  JLabel jLabelDestIP = new JLabel();
  JPanel panel1 = new JPanel();
  JLabel jLabelScanID = new JLabel();
  JCheckBox chId = new JCheckBox();
  JLabel jLabelDestPort = new JLabel();
  JLabel jLabelTTL = new JLabel();
  JCheckBox chStamp = new JCheckBox();
  JCheckBox chBs = new JCheckBox();
  JCheckBox chEo = new JCheckBox();
  JTextField jTextFieldProtocol = new JTextField();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabelProtocol = new JLabel();
  JCheckBox chScaleFactor = new JCheckBox();
  JLabel jLabelIPOptions = new JLabel();

  /**
   * Raw option and flag strings from the last loaded attack record. The report builders print them
   * as stored, while the check boxes only show which codes appear in them. They stay empty when
   * the columns are null, and for application-detection records.
   */
  String IPOptions="";
  String TCPOptions="";
  String TCPFlags="";

  JLabel jLabelPriority = new JLabel();
  JLabel jLabelFamily = new JLabel();
  JCheckBox chNo = new JCheckBox();
  JScrollPane jScrollPane2 = new JScrollPane();
  JEditorPane jEditorPaneLogDesc = new JEditorPane();
  JScrollPane jScrollPane3 = new JScrollPane();
  JEditorPane jEditorPaneRuleDesc = new JEditorPane();
  JEditorPane jEditorPaneData = new JEditorPane();
  JScrollPane jScrollPane4 = new JScrollPane();
  FlowLayout flowLayout2 = new FlowLayout();
  JPanel jPanelBottom = new JPanel();
  CommandButton jButtonOk = new CommandButton();
  JLabel jLabelRuleID = new JLabel();
  JLabel jLabelPatternID = new JLabel();
  JTextField jTextFieldIntotoID = new JTextField();

  JTextField jTextFieldPatternID = new JTextField();
  CommandButton jButtonNew = new CommandButton();
  CommandButton jButtonModify = new CommandButton();
  CommandButton jButtonDelete = new CommandButton();
  JToggleButton jToggleButtonEnable = new JToggleButton();
  /**
   * Sensor number passed to the query builder and to Rules, and appended to the table name in the
   * upload update. Each loader resets it to "1" before querying, so a value set between loads does
   * not survive the next load.
   */
  String sensorID="1";
  CommandButton jButtonEMail = new CommandButton();
  /**
   * Anchor fragments for the three ID lists, plus the raw description and data text captured
   * during loading, kept apart from the widgets so that the report can reuse them. The ID
   * fragments are set only when at least one non-blank ID was found, so otherwise they stay empty.
   */
  String strScanID="";
  String strRuleDesc="";
  String strLogDesc="";
  String strCVEID="";
  String strBugTraqID="";
  String strData="";
  Border border1;
  TitledBorder titledBorder1;
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField jTextFieldConnDir = new JTextField();
  JLabel jLabelConnDir = new JLabel();
  JTextField jTextFieldPktDir = new JTextField();
  JLabel jLabelPktDir = new JLabel();
  JTextField jTextFieldSnet = new JTextField();
  JLabel jLabelSnet = new JLabel();
  CommandButton jButtonSave = new CommandButton();
  JLabel jLabelThreshold = new JLabel();
  Border border2;
  Border border3;
  JScrollPane jScrollPaneRawData = new JScrollPane();
  JEditorPane jEditorPaneRawData = new JEditorPane();
  /**
   * Models behind the two packet-dump grids; setHexaData and setAsciiData add their columns and
   * rows here. Both grids have the same 15-column shape, so a row and column index names the same
   * position in each.
   */
  DefaultTableModel modelAscii = new DefaultTableModel();
  DefaultTableModel modelHex = new DefaultTableModel();
  /**
   * Read-only grid of hex byte pairs. Overriding isCellEditable stops a double-click from opening
   * an editor, while the cell selection that the mouse listeners mirror still works.
   */
  JTable hexTable =new JTable(modelHex){
public boolean isCellEditable(int row, int col){
  return false;
}
};
  /**
   * Character grid paired with hexTable, made read-only the same way.
   */
  JTable asciiTable =new JTable(modelAscii){
public boolean isCellEditable(int row, int col){
  return false;
}
};
  JScrollPane jScrollPaneHexData = new JScrollPane();
  JEditorPane jEditorPaneAsciiData = new JEditorPane();
  JLabel jLabelHexFormat = new JLabel("Hex Format");
  JLabel jLabelAsciiFormat = new JLabel("Ascii Format");
  JLabel jLabelRawData=new JLabel();

  /**
   * jbInit sets the dialog non-modal whatever the modal argument was. Any exception during setup
   * is only printed, so the caller still gets a dialog, possibly without its layout.
   */
  public DialogLogPopup(Frame frame, String title, boolean modal)
  {
    super(frame,RuntimeVars.getNativeLangString("Inline_IPS_Manager1"), modal);

    try
    {
      // Widgets must be configured before a layout method adds them to panel1. The layout must be
      // chosen before pack, so that the preferred sizes set there drive the window size.
      jbInit();
      // loadData and getHTMLString test the same LogType value later. If LogType changes while the
      // dialog is open, the loader and the report no longer match the fields that were laid out
      // here.
      if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AppDetectionLogs))
      {
      setApplDetectionLogsGUI();
      }
      else
      {
      setAttackLogsGUI();
      }

      pack();
      GlobalOptions.ChangeDialogLocation(this);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Ownerless, non-modal convenience form of the main constructor.
   */
  public DialogLogPopup()
  {
    this(null, "", false);
  }

/**
 * Entry point after construction: it routes the log ID to the loader that matches the layout
 * chosen in the constructor, since both read RuntimeVars.LogType. Each loader reads only the first
 * matching row and leaves the fields untouched when no row is found.
 */
public void loadData(String logID)
{
if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AppDetectionLogs))
{
  loadData_AppDetectLogs(logID);
}
else
{
loadDataAttackLogs(logID);
}
}

/**
 * Fills the attack-log layout from one query row. The steps run in order inside one try block, so
 * an exception from any column stops the load at that point and leaves every later field at its
 * previous value. Examples are a null string that gets trimmed, or a non-numeric Family or
 * Category. Only the rule-text parse and the application data have guards of their own.
 */
public void loadDataAttackLogs(String logID)
  {
// Reset on every load. With "1", the update in jToggleButtonEnable_actionPerformed names table
// Rules1.
sensorID="1";
// The query text is built from the sensor and log IDs and logged before it runs, so the log shows
// exactly what was asked when a record fails to load.
String query = DatabaseQueryBuilder.queryForDialogLogPopupLoadDataLogID(sensorID,logID);

    GlobalOptions.GlobalLog.info("The query is:" + query);

    // A fresh DatabaseAccess for each load. If connect fails, nothing is loaded and no error is
    // shown.
    DatabaseAccess dbAccess = new DatabaseAccess();

    if (dbAccess.connect()) {
      try {
        ResultSet r = dbAccess.executeQuery(query);

        // Only the first row is used. With an empty result, all fields stay as jbInit left them,
        // and the rule ID field keeps its initial "0", which the button handlers then parse as
        // rule 0.
        if (r.next()) {
          //RuleID
          jTextFieldIntotoID.setText(r.getString("LRuleID"));
          // Read again as an int for the reserved-ID test below. For IDs 199999, 200000, 299998
          // and 299999 that test also disables Modify and greys the packet-detail labels, which
          // the Family test does not. Disabling is one-way: nothing in this class enables these
          // buttons again, so a dialog reused for a second record keeps them off.
          int intotoID=r.getInt("LRuleID");

          // Family arrives as a string and is parsed. Family 8 blocks New, Delete and the enable
          // toggle, but leaves Modify active. The same family number also makes a rule read-only
          // in jButtonDelete_actionPerformed.
          if (Integer.parseInt(r.getString("Family")) == 8)
          {
            jButtonDelete.setEnabled(false);
            jToggleButtonEnable.setEnabled(false);
            jButtonNew.setEnabled(false);
          }

          // reserved rule ids cannot be edited
          if ((intotoID == 199999) || (intotoID == 200000)|| (intotoID == 299998)|| (intotoID == 299999))
          {
            jButtonDelete.setEnabled(false);
            jButtonModify.setEnabled(false);
            jButtonNew.setEnabled(false);
            jToggleButtonEnable.setEnabled(false);
            disableFieldsForTimeThreshold();
          }


          //AttackTime
          jTextFieldAttackTime.setText(GlobalOptions.easyDateFormat(GlobalOptions.
              GlobalProp.getProperty("intoto.dateFormat",
                                     "MM/dd/yyyy hh:mm:ss a"),
                                     r.getTimestamp("AttackTime")));

          //LogDesc
          if (!r.getString("LogDesc").equals("")) {
            // A LogDesc that is not exactly empty wins, even if it holds only spaces; otherwise
            // RLogDesc is shown. The pane gets a Utility.trim copy, while strLogDesc keeps the
            // untrimmed text for the report. A null LogDesc throws on equals and ends the load.
            jEditorPaneLogDesc.setText(Utility.trim(r.getString("LogDesc")));
            strLogDesc=r.getString("LogDesc");
          }
          else {
            jEditorPaneLogDesc.setText(Utility.trim(r.getString("RLogDesc")));
            strLogDesc=r.getString("RLogDesc");
          }
          //RuleName
          jTextFieldRuleName.setText(r.getString("RuleName"));
          //RuleDesc
          jEditorPaneRuleDesc.setText((r.getString("RuleDesc")));
          // strRuleDesc keeps the same text that the HTML pane renders, so the report shows it
          // with its markup intact. The next two columns are numeric IDs read as strings and
          // parsed before the RuntimeVars lookup. A non-numeric value throws NumberFormatException
          // and ends the load.
          strRuleDesc=r.getString("RuleDesc");
          //Category
          jTextFieldCategory.setText(RuntimeVars.getCategoryFromID(Integer.parseInt(r.getString("Category"))));
          //Family
          jTextFieldFamily.setText(RuntimeVars.getFamilyFromID(Integer.parseInt(r.getString("Family"))));
          //Protocol
          jTextFieldProtocol.setText(r.getString("Protocol"));


          //------------------ code for CVEID,BugTraqID,NessusID---------------
          String ruleString = "";

          // The column values are the fallback for the three ID lists. The rule-text parse below
          // overrides any list whose key appears in the rule's action part.
          String cveids = r.getString("CVEID");
          String scanids = r.getString("NessusID");
          String bugids = r.getString("BugTraqID");

          // User-defined text wins only when its trimmed length is over 5, so a four-character
          // placeholder such as "none" falls back to DefaultRule. A null UserDef, or a null
          // DefaultRule when it is chosen, throws on trim and ends the load.
          if (r.getString("UserDef").trim().length() > 5) {
            ruleString = r.getString("UserDef").trim();
          }
          else {
            ruleString = r.getString("DefaultRule").trim();
          }

          // Parse failures are contained here, so the column fallbacks from above still reach the
          // link builders.
          try
          {
            String strAction = "";

            //this regex is used to find what is in action portion of rule
            Regex r1 = Regex.perlCode("/LOCAL=(.*)SELECTOR=(.*)DETECT=(.*)ACTION=(.*)/i");
            // Matching ignores case, and the greedy groups split the rule at the last occurrence
            // of each marker. If the four markers do not appear in this order, nothing is
            // overridden.
            if (r1.search(ruleString)) {
              // Group 4 is everything after ACTION= to the end of the rule text. The earlier
              // groups only anchor it.
              strAction = r1.stringMatched(4);

              //this regex extracts the key:value pairs of the action portion
              Regex reg = Regex.perlCode("/(type|family|text|cveid|bugid|scanid):(\\s*)([^;]+);/i");
              // Each pass finds the next key:value; pair, and reg.right() moves the search past
              // it, so the loop ends when no pair remains. A value runs to the next semicolon, so
              // a final pair without one is not read. Example: "type:alert; cveid: id1,id2;
              // bugid:BID-7;" gives cveids "id1,id2" and bugids "BID-7", and scanids keeps its
              // column value. The keys type, family and text match but are skipped, and a repeated
              // key keeps its last value.
              while (reg.search(strAction)) {

                if (reg.stringMatched(1).toLowerCase().equals("cveid")) {
                  cveids = reg.stringMatched(3);
                }
                else if (reg.stringMatched(1).toLowerCase().equals("scanid")) {
                  scanids = reg.stringMatched(3);
                }
                else if (reg.stringMatched(1).toLowerCase().equals("bugid")) {
                  bugids = reg.stringMatched(3);
                }
                strAction = reg.right();
              }
            }
          }
          catch (Exception ex2)
          {
            // ignore the regex exception
            // the column values are used instead
          }

          // if regex failed then we have parsed directly from fields
          htmlCVEID(cveids);
          // These three calls run whether or not the parse succeeded, using the overridden or the
          // column values. A null list makes the StringTokenizer throw, which ends the load before
          // Priority is filled.
          htmlBugTrack(bugids);
          htmlNessusID(scanids);

          //------------------- end ----------------------------------------------
          //Priority
          jTextFieldPriority.setText(r.getString("Priority"));
          //ActionType
          jTextFieldActionType.setText(r.getString("ActionType"));

          //Snet
          jTextFieldSnet.setText(r.getString("VSGName"));
          //ConnDir
          jTextFieldConnDir.setText(RuntimeVars.
                                    getConnectionDirectionFromID(r.getInt(
              "ConnDir")));
          //PktDir
          jTextFieldPktDir.setText(RuntimeVars.
                                   getPacketDirectionFromID(r.getInt("PktDir")));

          //SourceIP
          jTextFieldSourceIP.setText(r.getString("SourceIP"));
          //SourcePort
          jTextFieldSourcePort.setText(r.getString("SourcePort"));
          //DestIP
          jTextFieldDestIP.setText(r.getString("DestIP"));
          //DestPort
          jTextFieldDestPort.setText(r.getString("DestPort"));
          //IPID
          jTextFieldIPID.setText(r.getString("IPID"));
          //TimeToLive
          jTextFieldTTL.setText(r.getString("TimeToLive"));
          //PacketLength
          jTextFieldPacketLength.setText(r.getString("PacketLength"));

          // Application data has its own guard, so a null or failing column only leaves the data
          // pane empty and strData unchanged, instead of ending the load.
          try
          {
            //Data(ApplicationData)
            if (r.getString("ApplicationData").trim().length() > 0) {
              // strData keeps the untrimmed text for the report, where escapeHtml makes it print
              // literally.
              jEditorPaneData.setText(r.getString("ApplicationData"));
              strData=r.getString("ApplicationData");
            }
          }
          catch (Exception e1) {}

          //DataDump For Raw Data
          String rawdata = r.getString("DataDump");

          // The dump is converted twice. Its bytes, in the platform default charset, become hex
          // text that setHexaData splits into one token per byte, and its characters go to
          // setAsciiData. For a 20-byte dump each grid gets two rows, the second holding 5 values.
          // The grids line up cell for cell only while every character encodes to one byte. A null
          // DataDump throws on length() and ends the load before the options and flags are set.
          if (rawdata.length() > 0) {

            //--setting Hex Data
            String data = Utility.toHexString(rawdata.getBytes());
            //forWhiteSpaceAfterEvery2Chars() method to separate by 2 chars
            data=Utility.forWhiteSpaceAfterEvery2Chars(data);
            setHexaData(data);


            //--setting Ascii Data
            setAsciiData(rawdata);
          }

          //-----IP Options----------------
          String IPOpt = r.getString("IPOption");

          // Each two-letter code is found with indexOf anywhere in the string, so codes need no
          // separator and their order does not matter. For example, "RRSR" ticks both chRr and
          // chSr. Boxes are only ever set, never cleared, so reloading the same dialog keeps
          // earlier ticks.
          if (IPOpt != null) {
            IPOptions = IPOpt;
            if (IPOpt.indexOf("EO") != -1) {
              chEo.setSelected(true);
            }
            if (IPOpt.indexOf("NO") != -1) {
              chNo.setSelected(true);
            }
            if (IPOpt.indexOf("BS") != -1) {
              chBs.setSelected(true);
            }

            if (IPOpt.indexOf("LR") != -1) {
              chLr.setSelected(true);
            }
            if (IPOpt.indexOf("ES") != -1) {
              chEs.setSelected(true);
            }
            if (IPOpt.indexOf("RR") != -1) {
              chRr.setSelected(true);
            }
            if (IPOpt.indexOf("ID") != -1) {
              chId.setSelected(true);
            }
            if (IPOpt.indexOf("SR") != -1) {
              chSr.setSelected(true);
            }
            if (IPOpt.indexOf("IT") != -1) {
              chIt.setSelected(true);
            }
          }

          //--TCPOptions--------------------
          String TCPOpt = r.getString("TCPOptions");

          // TCP options use one letter each and are tested the same way; "MW" ticks chMaxSegment
          // and chScaleFactor only. Any text containing the letter matches, whatever surrounds it.
          if (TCPOpt != null) {
            TCPOptions = TCPOpt;
            if (TCPOpt.indexOf("E") != -1) {
              chEnd.setSelected(true);
            }
            if (TCPOpt.indexOf("N") != -1) {
              chNoOperation.setSelected(true);
            }
            if (TCPOpt.indexOf("M") != -1) {
              chMaxSegment.setSelected(true);
            }
            if (TCPOpt.indexOf("W") != -1) {
              chScaleFactor.setSelected(true);
            }
            if (TCPOpt.indexOf("T") != -1) {
              chStamp.setSelected(true);
            }
          }

          //--TCPFlags----------------------
          String TCPFlag = r.getString("TCPFlags");
          // Flags follow the same one-letter scheme; for example, "SA" ticks chSyn and chAck.
          if (TCPFlag != null) {
            TCPFlags = TCPFlag;
            if (TCPFlag.indexOf("A") != -1) {
              chAck.setSelected(true);
            }
            if (TCPFlag.indexOf("S") != -1) {
              chSyn.setSelected(true);
            }
            if (TCPFlag.indexOf("F") != -1) {
              chFin.setSelected(true);
            }
            if (TCPFlag.indexOf("R") != -1) {
              chReset.setSelected(true);
            }
            if (TCPFlag.indexOf("U") != -1) {
              chUrgentData.setSelected(true);
            }
            if (TCPFlag.indexOf("P") != -1) {
              chPush.setSelected(true);
            }
          }

          // enable/disable button
          jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text"));
          // The Upload column drives the toggle: 0 shows it released with the _Text label, and any
          // other value shows it pressed with the _Text1 label.
          // jToggleButtonEnable_actionPerformed applies the same pairing after a click.
          if (r.getInt("Upload") == 0)
          {
            jToggleButtonEnable.setSelected(false);
            jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text"));
          }
          else
          {
            jToggleButtonEnable.setSelected(true);
            jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
          }
        }
      }
      catch (Exception exe) {
        // Any failure above is only printed. The dialog stays open with whatever fields were
        // filled before it.
        exe.printStackTrace();

      }
    }
  }

/**
 * Application-detection loader that uses the LRuleID and rule-text columns. It follows the attack
 * loader's steps but leaves out Category, Snet, the IP/TCP detail and the application data. It
 * adds a threshold notice: ThresholdType 1 shows the count message, 2 shows the time message and
 * greys the packet-detail labels, and any other value keeps the label hidden.
 */
public void loadData_AppDetectLogsOLD(String logID)
{
sensorID="1";
GlobalOptions.GlobalLog.info("In loadData_AppDetectLogs " + logID);

String query = DatabaseQueryBuilder.queryForDialogLogPopupLoadDataLogID_AppDetect(sensorID,logID);

    GlobalOptions.GlobalLog.info("The query is:" + query);

    DatabaseAccess dbAccess = new DatabaseAccess();

    if (dbAccess.connect())
    {
      try {
        ResultSet r = dbAccess.executeQuery(query);

        if (r.next()) {
          //LocalID
          jTextFieldIntotoID.setText(r.getString("LRuleID"));
          r.getInt("LRuleID");

          //AttackTime
          jTextFieldAttackTime.setText(GlobalOptions.easyDateFormat(GlobalOptions.
              GlobalProp.getProperty("intoto.dateFormat",
                                     "MM/dd/yyyy hh:mm:ss a"),
                                     r.getTimestamp("AttackTime")));

          //LogDesc
          if (!r.getString("LogDesc").equals("")) {
            jEditorPaneLogDesc.setText(Utility.trim(r.getString("LogDesc")));
            strLogDesc=r.getString("LogDesc");
          }
          else
          {
            jEditorPaneLogDesc.setText(Utility.trim(r.getString("RLogDesc")));
            strLogDesc=r.getString("RLogDesc");
          }

          //ruletype
          jLabelThreshold.setVisible(false);
          if (r.getInt("ThresholdType")== 1)
          {
            // Both messages are HTML, with a break between the two strings and ":" plus the value
            // at the end. For example, ThresholdValue 30 ends the label in ":30".
            jLabelThreshold.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogLogPopup_jButtonThreshold_Log_Count_Msg1")+ RuntimeVars.breakTag + RuntimeVars.getNativeLangString("DialogLogPopup_jButtonThreshold_Log_Count_Msg2")+":" + r.getInt("ThresholdValue"));
            jLabelThreshold.setVisible(true);
          }
          else if (r.getInt("ThresholdType")== 2)
          {
            jLabelThreshold.setText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("DialogLogPopup_jButtonThreshold_Log_Time_Msg1")+ RuntimeVars.breakTag + RuntimeVars.getNativeLangString("DialogLogPopup_jButtonThreshold_Log_Time_Msg2")+":" + r.getInt("ThresholdValue"));
            jLabelThreshold.setVisible(true);
            disableFieldsForTimeThreshold();
          }

          //RuleName
          jTextFieldRuleName.setText(r.getString("RuleName"));
          //RuleDesc
          jEditorPaneRuleDesc.setText(r.getString("RuleDesc"));
          strRuleDesc=r.getString("RuleDesc");

          //Family
          jTextFieldFamily.setText("Application Detection");
          //Protocol
          jTextFieldProtocol.setText(r.getString("Protocol"));

          //------------------ code for CVEID,BugTraqID,NessusID---------------
          String ruleString = "";
          String cveids = r.getString("CVEID");
          String scanids = r.getString("NessusID");
          String bugids = r.getString("BugTraqID");

          // Same rule-text choice as in loadDataAttackLogs: a UserDef over 5 trimmed characters
          // wins over DefaultRule.
          if (r.getString("UserDef").trim().length() > 5) {
            ruleString = r.getString("UserDef").trim();
          }
          else {
            ruleString = r.getString("DefaultRule").trim();
          }

          try
          {
            String strAction = "";

            //this regex is used to find what is in action portion of rule
            Regex r1 = Regex.perlCode("/LOCAL=(.*)SELECTOR=(.*)DETECT=(.*)ACTION=(.*)/i");
            if (r1.search(ruleString)) {
              strAction = r1.stringMatched(4);

              //this regex extracts the key:value pairs of the action portion
              Regex reg = Regex.perlCode("/(type|family|text|cveid|bugid|scanid):(\\s*)([^;]+);/i");
              // Same key:value scan as in the attack loader; only the cveid, scanid and bugid
              // values replace the column fallbacks.
              while (reg.search(strAction)) {

                if (reg.stringMatched(1).toLowerCase().equals("cveid")) {
                  cveids = reg.stringMatched(3);
                }
                else if (reg.stringMatched(1).toLowerCase().equals("scanid")) {
                  scanids = reg.stringMatched(3);
                }
                else if (reg.stringMatched(1).toLowerCase().equals("bugid")) {
                  bugids = reg.stringMatched(3);
                }

                strAction = reg.right();
              }
            }
          }
          catch (Exception ex2)
          { // ignore the regex exception
            // the column values are used instead
          }

          // if regex failed then we have parsed directly from fields
          htmlCVEID(cveids);
          htmlBugTrack(bugids);
          htmlNessusID(scanids);

          //------------------- end ----------------------------------------------
          //Priority
          jTextFieldPriority.setText(r.getString("Priority"));

          //ActionType
          jTextFieldActionType.setText(r.getString("ActionType"));

          //ConnDir
          jTextFieldConnDir.setText(RuntimeVars.
                                    getConnectionDirectionFromID(r.getInt(
              "ConnDir")));
          //PktDir
          jTextFieldPktDir.setText(RuntimeVars.getPacketDirectionFromID(r.getInt("PktDir")));

          //SourceIP
          jTextFieldSourceIP.setText(r.getString("SourceIP"));
          //SourcePort
          jTextFieldSourcePort.setText(r.getString("SourcePort"));
          //DestIP
          jTextFieldDestIP.setText(r.getString("DestIP"));
          //DestPort
          jTextFieldDestPort.setText(r.getString("DestPort"));


          //DataDump
          if (r.getString("DataDump").trim().length() > 0) {
            // Here the emptiness test trims first, so a dump of only spaces is skipped, while the
            // grids still get the untrimmed text.
            String rawdata = r.getString("DataDump");
            String data = Utility.toHexString(rawdata.getBytes());
            //forWhiteSpaceAfterEvery2Chars() method to separate by 2 chars
            data=Utility.forWhiteSpaceAfterEvery2Chars(data);

            //--setting Hex Data
            setHexaData(data);
            //--setting Ascii Data
            setAsciiData(rawdata);
          }

        }
      }
      catch (Exception exe) {
        exe.printStackTrace();

      }
    }
  }

/**
 * Loader that loadData uses for application-detection logs. It reads RuleID rather than LRuleID,
 * and it builds the log description itself instead of reading LogDesc. The data dump and the
 * pattern ID each have their own try, so a failure there does not lose the fields set before; the
 * outer catch covers the rest.
 */
public void loadData_AppDetectLogs(String logID)
{
// Forced to "1", as in the attack loader.
sensorID="1";
GlobalOptions.GlobalLog.info("In loadData_AppDetectLogs " + logID);

String query = DatabaseQueryBuilder.queryForDialogLogPopupLoadDataLogID_AppDetect(sensorID,logID);

GlobalOptions.GlobalLog.info("The query is:" + query);

DatabaseAccess dbAccess = new DatabaseAccess();

if (dbAccess.connect())
{
try
{
// Single-row read, as in the attack loader. RuleName and RuleID are each read twice, once for the
// sentence and once for display.
ResultSet r = dbAccess.executeQuery(query);

if (r.next())
{
//RuleID
jTextFieldIntotoID.setText(r.getString("RuleID"));

//AttackTime
jTextFieldAttackTime.setText(GlobalOptions.easyDateFormat(GlobalOptions.GlobalProp.getProperty("intoto.dateFormat","MM/dd/yyyy hh:mm:ss a"),r.getTimestamp("AttackTime")));

String logdesc="An application with name " + r.getString("RuleName") +" and id " +r.getString("RuleID") + " is detected";

  jEditorPaneLogDesc.setText(logdesc);
// strLogDesc holds the same generated sentence, e.g. "An application with name X and id 12 is
// detected", so the report matches the pane.
strLogDesc=logdesc;

//RuleName
jTextFieldRuleName.setText(r.getString("RuleName"));

//Family
jTextFieldFamily.setText("Application Detection");
//Protocol
jTextFieldProtocol.setText(r.getString("Protocol"));

//Priority
jTextFieldPriority.setText(r.getString("Priority"));
//ActionType
jTextFieldActionType.setText(r.getString("ActionType").trim());

//ConnDir
jTextFieldConnDir.setText(RuntimeVars.getConnectionDirectionFromID(r.getInt("ConnDir")));
//PktDir
jTextFieldPktDir.setText(RuntimeVars.getPacketDirectionFromID(r.getInt("PktDir")));

//SourceIP
jTextFieldSourceIP.setText(r.getString("SourceIP"));
//SourcePort
jTextFieldSourcePort.setText(r.getString("SourcePort"));
//DestIP
jTextFieldDestIP.setText(r.getString("DestIP"));
//DestPort
jTextFieldDestPort.setText(r.getString("DestPort"));
//Snet
jTextFieldSnet.setText(r.getString("VSGName"));

//DataDump----------------------
try
{
// A null DataDump throws on length() and is caught just below. Both grids then stay empty, while
// the pattern-ID step still runs.
String rawdata = r.getString("DataDump");
if (rawdata.length() > 0) {

  //--setting Hex Data
  String data=Utility.toHexString(rawdata.getBytes());
  //forWhiteSpaceAfterEvery2Chars() method to separate by 2 chars
  data=Utility.forWhiteSpaceAfterEvery2Chars(data);

  setHexaData(data);

  //--setting Ascii Data
  setAsciiData(rawdata);
  }
}
catch (Exception ex)
{
ex.printStackTrace();
}

//Pattern ID
try
{
  // A missing or unreadable PatID column is caught and leaves the field empty, instead of ending
  // the load.
  jTextFieldPatternID.setText(r.getString("PatID"));
}
catch (Exception ex)
{
 jTextFieldPatternID.setText("");
}

  }
  }
  catch (Exception exe) {
    // A failure outside the two inner guards, such as a null ActionType being trimmed, is only
    // printed and leaves the later fields as they were.
    exe.printStackTrace();

  }
  }
  }

  /**
   * Greys only the labels of the packet-detail rows; the matching text fields, check boxes and
   * data panes keep their values. It is called for reserved rule IDs and for time-based
   * thresholds.
   */
  private void disableFieldsForTimeThreshold()
  {
    jLabelIPID.setEnabled(false);
    jLabelIPOptions.setEnabled(false);
    jLabelTCPOptions.setEnabled(false);
    jLabelTCPFlags.setEnabled(false);
    jLabelTTL.setEnabled(false);
    jLabelPktLength.setEnabled(false);
    jLabelData.setEnabled(false);
  }

  /**
   * Builds a clickable HTML list from a comma-separated ID string. From the second kept ID on, ",
   * " is placed inside the link text, so the separator becomes part of each later anchor. For
   * example, "a,b" gives two anchors showing "a" and ", b". If no ID survives, the pane and
   * strCVEID keep their earlier values. A null argument throws from the StringTokenizer
   * constructor.
   */
  private void htmlCVEID(String ids) {
    StringTokenizer cveids = new StringTokenizer(ids, ",", false);
    String anc = "";

    //this is used to avoid the comma (,) symbol before first CVEID
    String comm = "";

    while (cveids.hasMoreTokens()) {
      String cveid = cveids.nextToken();
      // StringTokenizer already merges consecutive commas, so this test only drops whitespace-only
      // tokens, such as the middle one in "a, ,b".
      if (!cveid.trim().equals("")) {
        if (!anc.equals("")) {
          comm = ", ";
        }
        anc +=
            (" <a " + "href=\"http://cve.mitre.org/cgi-bin/cvename.cgi?name=" +
             cveid.trim() + "\">" + comm + cveid.trim() + "</a> ");
      }
    }

    if (!anc.equals(""))
    {
      jEditorPaneCVEID.setText(RuntimeVars.startHtmlTag + " " + anc + " " + RuntimeVars.endHtmlTag);
      // strCVEID gets the fragment without the HTML wrapper, so the report can place it directly
      // in a table cell.
      strCVEID=anc;
    }
  }

  /**
   * Same scheme as htmlCVEID, writing to jEditorPaneScanID and strScanID.
   */
  private void htmlNessusID(String ids) {
    StringTokenizer nessusids = new StringTokenizer(ids, ",", false);

    String anc = "";

    //this is used to avoid the comma (,) symbol before first NessusID
    String comm = "";

    while (nessusids.hasMoreTokens()) {
    String nessusid = nessusids.nextToken();
    if (!nessusid.trim().equals("")) {
      if (!anc.equals("")) {
        comm = ", ";
      }

      anc += (" <a " + "href=\"http://cgi.nessus.org/plugins/dump.php3?id=" +
          nessusid.trim() + "\">" + comm + nessusid.trim() + "</a> ");
      comm = ", ";
    }
  }
    if (!anc.equals(""))
    {
      jEditorPaneScanID.setText(RuntimeVars.startHtmlTag + " " + anc + " " + RuntimeVars.endHtmlTag);
        strScanID=anc;
     }
  }

  /**
   * Same scheme for BugTraq IDs, with one extra step: a token that begins exactly with "BID-"
   * loses those four characters, so "BID-123" links to and shows "123". The prefix test runs
   * before trimming, so a token with leading spaces keeps its prefix.
   */
  private void htmlBugTrack(String ids) {
    StringTokenizer bugids = new StringTokenizer(ids, ",", false);

    String anc = "";

    //this is used to avoid the comma (,) symbol before first BugID
    String comm = "";

    while (bugids.hasMoreTokens()) {
      String bugid = bugids.nextToken();
      if (bugid.startsWith("BID-")) {
        bugid = bugid.substring(4, bugid.length());
      }

      if (!bugid.trim().equals("")) {
        if (!anc.equals("")) {
          comm = ", ";
        }

        anc += (" <a " + "href=\"http://www.securityfocus.com/bid/" +
            bugid.trim() + "\">" + comm + bugid.trim() + "</a> ");
        comm = ", ";
      }
    }

    if (!anc.equals(""))
    {
      jEditorPaneBugTraqID.setText(RuntimeVars.startHtmlTag + " " + anc + " " + RuntimeVars.endHtmlTag);
        strBugTraqID=anc;
    }
  }

  /**
   * Configures every widget once: texts and tooltips from the native-language table, read-only
   * fields, HTML content types, hyperlink listeners, the two linked packet grids and the bottom
   * buttons. Placement in panel1 is left to the layout method that runs afterwards. Any exception,
   * such as a missing icon resource or an empty mnemonic string, aborts the rest of this method.
   * The constructor only prints it and skips the layout and pack.
   */
  private void jbInit() throws Exception {

    // border3, a raised etched edge with 5-pixel padding, frames jLabelThreshold. border2, a
    // titled 2-pixel black line with 12-pixel padding, frames panel1.
    border3 = BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white,
                                                             new Color(142, 142, 142)),
                                               BorderFactory.createEmptyBorder(5, 5, 5, 5));

    jLabelTCPFlags.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPFlags_ToolTipText"));
    jLabelTCPOptions.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPOptions_ToolTipText"));
    jLabelIPOptions.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
    jLabelIPID.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPID_ToolTipText"));


    jTextFieldDestPort.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldDestPort_ToolTipText"));
    jTextFieldDestIP.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldDestIP_ToolTipText"));
    jTextFieldSourcePort.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldSourcePort_ToolTipText"));
    jTextFieldSourceIP.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldSourceIP_ToolTipText"));


    jTextFieldActionType.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldActionType_ToolTipText"));
    jTextFieldLogCategory.setToolTipText(RuntimeVars.getNativeLangString("Log_Category"));


border1=BorderFactory.createLineBorder(Color.black, 2);
titledBorder1 = new TitledBorder(border1,"Bordernew");



    border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.
        createLineBorder(Color.black, 2), RuntimeVars.getNativeLangString("Log_Details")),

                                                 BorderFactory.
                                                 createEmptyBorder(12, 12, 12,
        12));
    // Forces the dialog non-modal whatever the constructor's modal argument was. setVisible
    // therefore returns at once, and several log dialogs can be open together.
    this.setModal(false);
    this.setResizable(true);
    this.addWindowListener(new DialogLogPopup_this_windowAdapter(this));
    this.getContentPane().setLayout(borderLayout1);
    jEditorPaneCVEID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jEditorPaneCVEID_ToolTipText"));
    jEditorPaneCVEID.setEditable(false);
    jEditorPaneCVEID.setText("");
    jLabelTCPOptions.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelTCPOptions.setText(RuntimeVars.getNativeLangString("jLabelTCPOptions_Text") + "");
    chUrgentData.setText(RuntimeVars.getNativeLangString("chUrgentData_Text"));
    chUrgentData.setEnabled(false);
    chUrgentData.setDoubleBuffered(false);
    chUrgentData.setOpaque(false);
    jLabelTCPFlags.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelTCPFlags.setText(RuntimeVars.getNativeLangString("jLabelTCPFlags_Text") + "");
    jLabelRuleDesc.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelRuleDesc.setText(RuntimeVars.getNativeLangString("jLabelRuleDesc_Text") + "");
    jLabelAttackTime.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelAttackTime.setHorizontalTextPosition(SwingConstants.TRAILING);
    jLabelAttackTime.setText(RuntimeVars.getNativeLangString("jLabelAttackTime_Text") + "");
    jTextFieldSourceIP.setEditable(false);
    jTextFieldSourceIP.setText("");
    chLr.setText(RuntimeVars.getNativeLangString("chLr_Text"));
    chLr.setEnabled(false);
    chLr.setOpaque(false);
    jLabelSourceIP.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelSourceIP.setText(RuntimeVars.getNativeLangString("jLabelSourceip_Text") + "");
    jTextFieldActionType.setEditable(false);
    jTextFieldActionType.setText("");
    jTextFieldLogCategory.setEditable(false);
    jTextFieldLogCategory.setText("");
    jTextFieldFamily.setToolTipText(RuntimeVars.getNativeLangString("Family"));
    jTextFieldFamily.setEditable(false);
    jTextFieldFamily.setText("");
    chReset.setText(RuntimeVars.getNativeLangString("chReset_Text"));
    chReset.setEnabled(false);
    chReset.setOpaque(false);
    chSr.setText(RuntimeVars.getNativeLangString("chSr_Text"));
    chSr.setEnabled(false);
    chSr.setOpaque(false);
    chEs.setText(RuntimeVars.getNativeLangString("chEs_Text"));
    chEs.setEnabled(false);
    chEs.setOpaque(false);
    jLabelIPID.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelIPID.setText(RuntimeVars.getNativeLangString("jLabelIPID_Text") + "");
    chMaxSegment.setEnabled(false);
    chMaxSegment.setOpaque(false);
    chMaxSegment.setText(RuntimeVars.getNativeLangString("chMaxSegment_Text"));
    jEditorPaneScanID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jEditorPaneCVEID_ToolTipText"));
    jEditorPaneScanID.setEditable(false);
    jEditorPaneScanID.setText("");
    jTextFieldDestPort.setEditable(false);
    jTextFieldDestPort.setText("");

    jTextFieldRuleName.setToolTipText(RuntimeVars.getNativeLangString("Rule_Name"));
    jTextFieldRuleName.setEditable(false);
    jTextFieldRuleName.setText("");
    jLabelData.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelData.setHorizontalTextPosition(SwingConstants.RIGHT);
    jLabelData.setText(RuntimeVars.getNativeLangString(" jLabelData_Text"));
    jLabelData.setVerticalAlignment(SwingConstants.CENTER);
    jLabelData.setVerticalTextPosition(SwingConstants.CENTER);
    jLabelPktLength.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelPktLength.setText(RuntimeVars.getNativeLangString("jLabelPktLength_Text") + "");
    jLabelRuleName.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelRuleName.setText(RuntimeVars.getNativeLangString("jLabelRuleName_Text") + "");
    jLabelCVEID.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelCVEID.setText(RuntimeVars.getNativeLangString("jLabelCVEID_Text") + "");
    jTextFieldIPID.setEditable(false);
    jTextFieldIPID.setText("");
    jLabelBugTraqID.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelBugTraqID.setText(RuntimeVars.getNativeLangString("jLabelBugTraqID_Text") + "");
    chEnd.setEnabled(false);
    chEnd.setOpaque(false);
    chEnd.setText(RuntimeVars.getNativeLangString("chEnd_Text"));
    chAck.setText(RuntimeVars.getNativeLangString("chAck_Text"));
    chAck.setEnabled(false);
    chAck.setOpaque(false);
    jEditorPaneBugTraqID.setToolTipText(RuntimeVars.startHtmlTag + RuntimeVars.getNativeLangString("jEditorPaneCVEID_ToolTipText"));
    jEditorPaneBugTraqID.setEditable(false);
    jEditorPaneBugTraqID.setText("");
    jLabelActionType.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelActionType.setText(RuntimeVars.getNativeLangString("jLabelActionType_Text") + "");
    jLabelLogCategory.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelLogCategory.setText(RuntimeVars.getNativeLangString("Log_Category") + "");
    jTextFieldTTL.setEnabled(true);
    jTextFieldTTL.setEditable(false);
    jTextFieldTTL.setText("");
    jTextFieldPriority.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldPriority_ToolTipText"));
    jTextFieldPriority.setEditable(false);
    jTextFieldPriority.setText("");
    chPush.setText(RuntimeVars.getNativeLangString("chPush_Text"));
    chPush.setEnabled(false);
    chPush.setForeground(Color.black);
    chPush.setOpaque(false);
    chPush.setFocusPainted(true);
    jTextFieldSourcePort.setEditable(false);
    jTextFieldSourcePort.setText("");
    chFin.setText(RuntimeVars.getNativeLangString("chFin_Text"));
    chFin.setEnabled(false);
    chFin.setOpaque(false);
    jLabelCategory.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelCategory.setText(RuntimeVars.getNativeLangString("jLabelCategory_Text") + "");
    chNoOperation.setEnabled(false);
    chNoOperation.setOpaque(false);
    chNoOperation.setText(RuntimeVars.getNativeLangString("chNoOperation_Text"));
    chRr.setText(RuntimeVars.getNativeLangString("chRr_Text"));
    chRr.setEnabled(false);
    chRr.setOpaque(false);
    chSyn.setText(RuntimeVars.getNativeLangString("chSyn_Text"));
    chSyn.setEnabled(false);
    chSyn.setOpaque(false);
    jTextFieldAttackTime.setText("");
    jTextFieldAttackTime.setEnabled(false);
    jTextFieldAttackTime.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldAttackTime_ToolTipText"));
    jTextFieldAttackTime.setEditable(false);
    jLabelLogDesc.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelLogDesc.setText(RuntimeVars.getNativeLangString("jLabelLogDesc_Text") + "");
    jTextFieldDestIP.setEditable(false);
    jTextFieldDestIP.setText("");
    jTextFieldPacketLength.setEnabled(true);
    jTextFieldPacketLength.setEditable(false);
    jTextFieldPacketLength.setText("");
    jLabelSourcePort.setText(RuntimeVars.getNativeLangString("jLabelPort_Text") + "");
    jTextFieldCategory.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldCategory_ToolTipText"));
    jTextFieldCategory.setEditable(false);
    jTextFieldCategory.setText("");
    chIt.setText(RuntimeVars.getNativeLangString("chIt_Text"));
    chIt.setEnabled(false);
    chIt.setOpaque(false);
    jLabelDestIP.setToolTipText("");
    jLabelDestIP.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelDestIP.setText(RuntimeVars.getNativeLangString("jLabelDestIP_Text") + "");
    panel1.setBorder(border2);
    panel1.setAlignmentY((float) 0.5);
    panel1.setLayout(xYLayout1);
    jLabelScanID.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelScanID.setText(RuntimeVars.getNativeLangString("jLabelScanID_Text") + "");
    chId.setEnabled(false);
    chId.setOpaque(false);
    chId.setText(RuntimeVars.getNativeLangString("chId_Text"));
    jLabelDestPort.setText(RuntimeVars.getNativeLangString("jLabelPort_Text") + "");
    jLabelTTL.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelTTL.setText(RuntimeVars.getNativeLangString("jLabelTTL_Text") + "");
    chStamp.setText(RuntimeVars.getNativeLangString("chStamp_Text"));
    chStamp.setEnabled(false);
    chStamp.setOpaque(false);
    chBs.setEnabled(false);
    chBs.setOpaque(false);
    chBs.setText(RuntimeVars.getNativeLangString("chBs_Text"));
    chEo.setEnabled(false);
    chEo.setOpaque(false);
    chEo.setText(RuntimeVars.getNativeLangString("chEo_Text"));
    jTextFieldProtocol.setToolTipText(RuntimeVars.getNativeLangString("Protocol"));
    jTextFieldProtocol.setEditable(false);
    jTextFieldProtocol.setText("");
    jLabelProtocol.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelProtocol.setText(RuntimeVars.getNativeLangString("jLabelProtocol_Text") + "");
    chScaleFactor.setText(RuntimeVars.getNativeLangString("chScaleFactor_Text"));
    chScaleFactor.setEnabled(false);
    chScaleFactor.setOpaque(false);
    jLabelIPOptions.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelIPOptions.setText(RuntimeVars.getNativeLangString("jLabelIPOptions_Text") + "");
    jLabelPriority.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelPriority.setText(RuntimeVars.getNativeLangString("jLabelPriority_Text") + "");
    jLabelFamily.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabelFamily.setText(RuntimeVars.getNativeLangString("jLabelFamily_Text") + "");
    chNo.setEnabled(false);
    chNo.setOpaque(false);
    chNo.setText(RuntimeVars.getNativeLangString("chNo_Text"));
    // The outer pane always shows a vertical bar, because in the attack layout panel1 is 1650
    // pixels tall inside a 400-pixel viewport.
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.
                                            VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setMinimumSize(new Dimension(24, 24));
    jEditorPaneLogDesc.setEnabled(true);
    jEditorPaneLogDesc.setMinimumSize(new Dimension(450, 21));
    jEditorPaneLogDesc.setPreferredSize(new Dimension(550, 21));
    jEditorPaneLogDesc.setToolTipText(RuntimeVars.getNativeLangString("jEditorPaneLogDesc_ToolTipText"));
    jEditorPaneLogDesc.setEditable(false);
    jEditorPaneLogDesc.setMargin(new Insets(2, 10, 10, 25));
    jEditorPaneLogDesc.setText("");
    // Log and rule descriptions render as HTML, so tags stored in those columns format the text.
    // The data pane keeps the default plain-text type, so packet data is shown literally.
    jEditorPaneLogDesc.setContentType("text/html");
    jEditorPaneRuleDesc.setContentType("text/html");
    jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.
                                              HORIZONTAL_SCROLLBAR_NEVER);
    jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.
                                            VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPane2.setPreferredSize(new Dimension(559, 21));
    jEditorPaneRuleDesc.setMinimumSize(new Dimension(150, 21));
    jEditorPaneRuleDesc.setPreferredSize(new Dimension(550, 21));
    jEditorPaneRuleDesc.setToolTipText(RuntimeVars.getNativeLangString("jEditorPaneRuleDesc_ToolTipText"));
    jEditorPaneRuleDesc.setEditable(false);
    jEditorPaneRuleDesc.setMargin(new Insets(2, 10, 10, 25));
    jEditorPaneRuleDesc.setText("");
    jScrollPane3.setHorizontalScrollBarPolicy(JScrollPane.
                                              HORIZONTAL_SCROLLBAR_NEVER);
    jScrollPane3.setVerticalScrollBarPolicy(JScrollPane.
                                            VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPane3.setPreferredSize(new Dimension(559, 21));
    jEditorPaneData.setEnabled(true);
    jEditorPaneData.setMinimumSize(new Dimension(273, 21));
    jEditorPaneData.setOpaque(true);
    jEditorPaneData.setPreferredSize(new Dimension(550, 21));
    jEditorPaneData.setEditable(false);
    jEditorPaneData.setMargin(new Insets(2, 10, 10, 25));

    hexTable.setBackground(Color.WHITE);
    asciiTable.setBackground(Color.WHITE);
    JTableHeader th=hexTable.getTableHeader();
    th.setReorderingAllowed(false);
    th.setResizingAllowed(false);
    // A zero preferred size hides each header, so the column numbers added by the set*Data methods
    // are never shown.
    th.setPreferredSize(new Dimension(0,0));
    hexTable.setShowHorizontalLines(false);
    hexTable.setShowVerticalLines(false);
    asciiTable.setShowHorizontalLines(false);
    asciiTable.setShowVerticalLines(false);
    // Single-interval selection with both row and column selection on makes a click select one
    // cell, whose row and column the mouse listeners then read.
    asciiTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    hexTable.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    hexTable.setColumnSelectionAllowed(true);
    hexTable.setRowSelectionAllowed(true);
    asciiTable.setColumnSelectionAllowed(true);
    asciiTable.setRowSelectionAllowed(true);
    JTableHeader th1=asciiTable.getTableHeader();
    th1.setReorderingAllowed(false);
    th1.setResizingAllowed(false);
    th1.setPreferredSize(new Dimension(0,0));
    // a click in one table selects the same cell in the other
    asciiTable.addMouseListener(new MouseAdapter(){
               // Mirrors the clicked cell into the hex grid, clearing the grid first so only that
               // cell stays selected. Both grids are 15 wide and filled in the same order, so row
               // r, column c is position 15*r+c in each. For example, row 1, column 4 marks the
               // 20th byte in both.
               public void mouseClicked(MouseEvent e){
                 int sc=asciiTable.getSelectedColumn();
                 int sr=asciiTable.getSelectedRow();
                 hexTable.clearSelection();
                 hexTable.changeSelection(sr,sc,false,false);
               }
               }
               );
               // The reverse direction: a click in the hex grid selects the same cell in the
               // character grid.
               hexTable.addMouseListener(new MouseAdapter(){
               public void mouseClicked(MouseEvent e){
                       int sc=hexTable.getSelectedColumn();
                       int sr=hexTable.getSelectedRow();
                       asciiTable.clearSelection();
                       asciiTable.changeSelection(sr,sc,false,false);
                     }
                     }
                     );
                     // White viewports match the white tables, so a grid with fewer rows than the
                     // visible height shows no grey area below it.
                     jScrollPaneHexData.getViewport().setBackground(Color.white);
                     jScrollPaneRawData.getViewport().setBackground(Color.white);
                     asciiTable.setBackground(Color.WHITE);
                     hexTable.setBackground(Color.WHITE);
                     jScrollPaneRawData.setPreferredSize(new Dimension(300, 21));
            jScrollPaneRawData.setVerticalScrollBarPolicy(JScrollPane.
            VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPaneRawData.setHorizontalScrollBarPolicy(JScrollPane.
            HORIZONTAL_SCROLLBAR_NEVER);
                          jScrollPaneHexData.setPreferredSize(new Dimension(300, 21));
                          jScrollPaneHexData.setVerticalScrollBarPolicy(JScrollPane.
            VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPaneHexData.setHorizontalScrollBarPolicy(JScrollPane.
            HORIZONTAL_SCROLLBAR_NEVER);
            jEditorPaneAsciiData.setEnabled(true);
            jEditorPaneAsciiData.setMinimumSize(new Dimension(273, 21));
            jEditorPaneAsciiData.setOpaque(true);
            jEditorPaneAsciiData.setPreferredSize(new Dimension(550, 21));
            jEditorPaneAsciiData.setEditable(false);
            jEditorPaneAsciiData.setMargin(new Insets(2, 10, 10, 25));
            jEditorPaneAsciiData.setText("");
            jEditorPaneRawData.setEnabled(true);
            jEditorPaneRawData.setMinimumSize(new Dimension(273, 21));
            jEditorPaneRawData.setOpaque(true);
            jEditorPaneRawData.setPreferredSize(new Dimension(550, 21));
            jEditorPaneRawData.setEditable(false);
            jEditorPaneRawData.setMargin(new Insets(2, 10, 10, 25));
            jEditorPaneRawData.setText("");

            jScrollPane4.setHorizontalScrollBarPolicy(JScrollPane.
            HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane4.setVerticalScrollBarPolicy(JScrollPane.
            VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane4.setPreferredSize(new Dimension(559, 21));

              jPanelBottom.setBorder(BorderFactory.createLineBorder(Color.black));
              jPanelBottom.setMinimumSize(new Dimension(10, 45));
              jPanelBottom.setPreferredSize(new Dimension(855, 42));
              jPanelBottom.setLayout(flowLayout2);
              jButtonOk.setToolTipText(RuntimeVars.getNativeLangString("jButtonOk_ToolTipText2"));
              jButtonOk.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("jButtonOk_Icon"))));
              // Each mnemonic takes the first character of a looked-up string, so every key used
              // here must map to a non-empty value.
              jButtonOk.setMnemonic(RuntimeVars.getNativeLangString("single_char_26").charAt(0));
              jButtonOk.setText(RuntimeVars.getNativeLangString("jButtonOk_Text"));
              jButtonOk.addActionListener(new DialogLogPopup_jButtonOk_actionAdapter(this));
              jButtonEMail.addActionListener(new DialogLogPopup_jButtonEMail_actionAdapter(this));
              jLabelRuleID.setHorizontalAlignment(SwingConstants.RIGHT);
              jLabelRuleID.setHorizontalTextPosition(SwingConstants.TRAILING);
              jLabelRuleID.setText(RuntimeVars.getNativeLangString("jLabelRuleID_Text") + "");
              jTextFieldPatternID.setEnabled(false);
              // The rule ID field is disabled but still holds the ID that the New, Modify, Delete
              // and enable handlers parse. It starts at "0" until a loader replaces it.
              jTextFieldIntotoID.setEnabled(false);
              jTextFieldIntotoID.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldIntotoID_ToolTipText"));
              jTextFieldIntotoID.setSelectionStart(11);
              jTextFieldIntotoID.setText("0");
              jButtonNew.setToolTipText(RuntimeVars.getNativeLangString("jButtonNew_ToolTipText"));
              // PanelRules and PanelGeneral are referenced without imports, so they are in this
              // package, and a relative resource name resolves to the same folder as it does for
              // DialogLogPopup.
              jButtonNew.setIcon(new ImageIcon(PanelRules.class.getResource(RuntimeVars.getNativeLangString("images_filenew_png"))));
              jButtonNew.setMnemonic(RuntimeVars.getNativeLangString("single_char_30").charAt(0));
              jButtonNew.setText(RuntimeVars.getNativeLangString("jButtonNew_Text"));
              jButtonNew.addActionListener(new DialogLogPopup_jButtonNew_actionAdapter(this));
              jButtonModify.setToolTipText(RuntimeVars.getNativeLangString("jButtonModify_ToolTipText2"));
              jButtonModify.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("images_edit_png"))));
              jButtonModify.setMnemonic(RuntimeVars.getNativeLangString("single_char_32").charAt(0));
              jButtonModify.setText(RuntimeVars.getNativeLangString("jButtonModify_Text1"));
              jButtonModify.addActionListener(new DialogLogPopup_jButtonModify_actionAdapter(this));
              jButtonDelete.setText(RuntimeVars.getNativeLangString("jButtonDelete_Text"));
              jButtonDelete.addActionListener(new DialogLogPopup_jButtonDelete_actionAdapter(this));
              jButtonDelete.setToolTipText(RuntimeVars.getNativeLangString("jButtonDelete_ToolTipText") + RuntimeVars.getNativeLangString("you_define_it"));
              jButtonDelete.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("images_delete_png"))));
              jButtonDelete.setMnemonic(RuntimeVars.getNativeLangString("single_char_36").charAt(0));
              jToggleButtonEnable.setMaximumSize(new Dimension(650, 42));
              jToggleButtonEnable.setMinimumSize(new Dimension(110, 29));
              jToggleButtonEnable.setPreferredSize(new Dimension(115, 29));
              jToggleButtonEnable.setToolTipText(RuntimeVars.getNativeLangString("jToggleButtonEnable_ToolTipText"));
              jToggleButtonEnable.setMnemonic(RuntimeVars.getNativeLangString("single_char_40").charAt(0));
              // The toggle starts with the _Text1 label; loadDataAttackLogs relabels it from the
              // Upload column.
              jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
              jToggleButtonEnable.addActionListener(new DialogLogPopup_jToggleButtonEnable_actionAdapter(this));
              flowLayout2.setAlignment(FlowLayout.CENTER);
              jButtonEMail.setText(RuntimeVars.getNativeLangString("DialogLogPopup_jButtonEMail_Text"));
              jButtonEMail.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jButtonEMail_ToolTipText"));
              jButtonEMail.setIcon(new ImageIcon(DialogLogPopup.class.getResource(RuntimeVars.getNativeLangString("DialogLogPopup_jButtonEMail_Icon"))));
              jButtonEMail.setMnemonic(RuntimeVars.getNativeLangString("jButtonEMail_jButtonSave_Mnemonic").charAt(0));
              jTextFieldConnDir.setEnabled(false);
              jLabelConnDir.setHorizontalAlignment(SwingConstants.RIGHT);
              jLabelConnDir.setText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelConnDir_Text") + ":");
              jLabelConnDir.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelConnDir_ToolTipText"));
              jTextFieldConnDir.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelConnDir_ToolTipText"));
              jTextFieldConnDir.setEditable(false);
              jTextFieldPktDir.setEnabled(false);
              jLabelPktDir.setText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelPktDir_Text"));
              jLabelPktDir.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelPktDir_ToolTipText"));
              jTextFieldPktDir.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelPktDir_ToolTipText"));
              jTextFieldPktDir.setEditable(false);
              jLabelPktDir.setHorizontalAlignment(SwingConstants.RIGHT);
              jTextFieldSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelSnet_ToolTipText"));
              jTextFieldSnet.setEditable(false);
              jLabelSnet.setHorizontalAlignment(SwingConstants.RIGHT);
              jLabelSnet.setText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelSnet_Text"));
              jLabelSnet.setToolTipText(RuntimeVars.getNativeLangString("DialogLogPopup_jLabelSnet_ToolTipText"));
              jButtonSave.setToolTipText(RuntimeVars.getNativeLangString("jButtonApply_ToolTipText"));
              jButtonSave.setHorizontalTextPosition(SwingConstants.TRAILING);
              jButtonSave.setIcon(new ImageIcon(PanelGeneral.class.getResource(RuntimeVars.getNativeLangString("jButtonApply_Icon"))));
              jButtonSave.setMnemonic(RuntimeVars.getNativeLangString("DialogLogPopup_jButtonSave_Mnemonic").charAt(0));
              jButtonSave.setText(RuntimeVars.getNativeLangString("Save"));
              jButtonSave.addActionListener(new FrameTAReport_jButtonSave_actionAdapter(this));
              jLabelThreshold.setBorder(border3);
              jEditorPaneAsciiData.setEnabled(true);
              jEditorPaneAsciiData.setMinimumSize(new Dimension(273, 21));
              jEditorPaneAsciiData.setOpaque(true);
              jEditorPaneAsciiData.setPreferredSize(new Dimension(550, 21));
              jEditorPaneAsciiData.setEditable(false);
              jEditorPaneAsciiData.setMargin(new Insets(2, 10, 10, 25));
              jEditorPaneAsciiData.setText("");
              jEditorPaneRawData.setEnabled(true);
              jEditorPaneRawData.setMinimumSize(new Dimension(273, 21));
              jEditorPaneRawData.setOpaque(true);
              jEditorPaneRawData.setPreferredSize(new Dimension(550, 21));
              jEditorPaneRawData.setEditable(false);
              jEditorPaneRawData.setMargin(new Insets(2, 10, 10, 25));
              jEditorPaneRawData.setText("");
              jLabelRawData.setVerticalTextPosition(SwingConstants.CENTER);
              jLabelRawData.setVerticalAlignment(SwingConstants.CENTER);
              jLabelRawData.setText(RuntimeVars.getNativeLangString(" jLabelData_Text1"));
              jLabelRawData.setHorizontalTextPosition(SwingConstants.RIGHT);
              jLabelRawData.setHorizontalAlignment(SwingConstants.RIGHT);
              jEditorPaneCVEID.setContentType("text/html");
              // The dialog itself handles link events from the three ID panes in hyperlinkUpdate.
              // The HTML content type lets the anchors built by the html* methods act as links.
              jEditorPaneCVEID.addHyperlinkListener(this);
              jEditorPaneScanID.setContentType("text/html");
              jEditorPaneScanID.addHyperlinkListener(this);
              jEditorPaneBugTraqID.setContentType("text/html");
              jEditorPaneBugTraqID.addHyperlinkListener(this);

              chAck.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPFlags_ToolTipText"));
              chSyn.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPFlags_ToolTipText"));
              chFin.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPFlags_ToolTipText"));
              chReset.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPFlags_ToolTipText"));
              chUrgentData.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPFlags_ToolTipText"));
              chPush.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPFlags_ToolTipText"));

              chMaxSegment.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPOptions_ToolTipText"));
              chEnd.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPOptions_ToolTipText"));
              chNoOperation.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPOptions_ToolTipText"));
              chScaleFactor.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPOptions_ToolTipText"));
              chStamp.setToolTipText(RuntimeVars.getNativeLangString("jLabelTCPOptions_ToolTipText"));

              chNo.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
              chEo.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
              chBs.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
              chLr.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
              chEs.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));

              chRr.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
              chId.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
              chSr.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));
              chIt.setToolTipText(RuntimeVars.getNativeLangString("jLabelIPOptions_ToolTipText"));

              jTextFieldTTL.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldTTL_ToolTipText"));
              jTextFieldPacketLength.setToolTipText(RuntimeVars.getNativeLangString("jTextFieldPacketLength_ToolTipText"));

              RuntimeVars.makeCaretQuiet(jEditorPaneScanID);
              RuntimeVars.makeCaretQuiet(jEditorPaneBugTraqID);
              RuntimeVars.makeCaretQuiet(jEditorPaneCVEID);

              jLabelHexFormat.setFont(new Font("Dialog", Font.PLAIN, 12));
              jLabelAsciiFormat.setFont(new Font("Dialog", Font.PLAIN, 12));
              // Each scroll pane gets its view here. jScrollPaneRawData shows the hex grid and
              // jScrollPaneHexData the character grid, and the "Hex Format" and "Ascii Format"
              // captions are placed to match. The layout methods add the same components again,
              // which leaves each viewport showing the same view.
              jScrollPaneRawData.getViewport().add(hexTable, null);
              jScrollPaneHexData.getViewport().add(asciiTable, null);
              jScrollPane4.getViewport().add(jEditorPaneData, null);
              jScrollPane3.getViewport().add(jEditorPaneRuleDesc, null);
              jScrollPane2.getViewport().add(jEditorPaneLogDesc, null);

  }

  /**
   * Absolute XY layout for attack logs: labels 121 pixels wide at the left, values from about x
   * 130, and rows down to the data grids at y 1400 with their captions at 1550. This 720×1650
   * panel scrolls inside a 725×400 window. Only the e-mail and OK buttons are placed in the bottom
   * bar.
   */
  public void setAttackLogsGUI()
              {

                panel1.setPreferredSize(new Dimension(720, 1650));
                panel1.setMinimumSize(new Dimension(440, 1400));
                jLabelRuleID.setText(RuntimeVars.getNativeLangString("jLabelRuleID_Text"));
                jLabelRuleName.setText(RuntimeVars.getNativeLangString("jLabelRuleName_Text"));
                panel1.add(jTextFieldIntotoID, new XYConstraints(130, 0, 96, 21));
                panel1.add(jLabelRuleID, new XYConstraints(4, 0, 121, 21));
                panel1.add(jLabelAttackTime, new XYConstraints(4, 31, 121, 21));
                panel1.add(jTextFieldAttackTime, new XYConstraints(130, 31, 148, 21));

                panel1.add(jLabelLogDesc, new XYConstraints(4, 63, 121, 21));
                panel1.add(jScrollPane2, new XYConstraints(130, 63, 625, 88));
                panel1.add(jLabelRuleName,new XYConstraints(4,161,121,21));
                panel1.add(jTextFieldRuleName,new XYConstraints(130,161,625,21));

                panel1.add(jLabelRuleDesc, new XYConstraints(4, 195, 121, 21));
                panel1.add(jScrollPane3, new XYConstraints(130, 195, 625, 285));

                panel1.add(jLabelCategory, new XYConstraints(4, 490, 121, 21));
                panel1.add(jTextFieldCategory, new XYConstraints(130, 490, 131, 21));
                panel1.add(jLabelFamily, new XYConstraints(4, 516, 121, 21));
                panel1.add(jTextFieldFamily, new XYConstraints(130, 516, 131, 21));
                panel1.add(jLabelCVEID, new XYConstraints(4, 541, 121, 21));
                panel1.add(jEditorPaneCVEID, new XYConstraints(130, 541, 625, 21));
                panel1.add(jLabelBugTraqID, new XYConstraints(4, 567, 121, 21));
                panel1.add(jEditorPaneBugTraqID, new XYConstraints(130, 567, 625, 21));
                panel1.add(jLabelScanID, new XYConstraints(4, 592, 121, 21));
                panel1.add(jEditorPaneScanID, new XYConstraints(130, 592, 625, 21));
                panel1.add(jLabelPriority, new XYConstraints(4, 618, 121, 21));
                panel1.add(jTextFieldPriority, new XYConstraints(130, 618, 131, 21));
                panel1.add(jLabelProtocol, new XYConstraints(4, 645, 121, 21));
                panel1.add(jTextFieldProtocol, new XYConstraints(130, 645, 131, 21));
                panel1.add(jLabelActionType, new XYConstraints(4, 671, 121, 21));
                panel1.add(jTextFieldActionType, new XYConstraints(130, 671, 131, 21));

                // Snet is added later in the code but placed at y 697, between Action Type at 671
                // and Conn Dir at 723. In an XY layout the position, not the order of adding,
                // decides where a widget appears.
                panel1.add(jTextFieldConnDir, new XYConstraints(131, 723, 131, 21));
                panel1.add(jLabelConnDir, new XYConstraints(5, 723, 121, 21));
                panel1.add(jLabelPktDir, new XYConstraints(5, 748, 121, 21));
                panel1.add(jTextFieldPktDir, new XYConstraints(131, 748, 131, 21));
                panel1.add(jLabelSourceIP, new XYConstraints(6, 777, 121, 21));
                panel1.add(jTextFieldSourceIP, new XYConstraints(132, 777, 131, 21));
                panel1.add(jLabelSourcePort, new XYConstraints(285, 779, 31, 17));
                panel1.add(jTextFieldSourcePort, new XYConstraints(325, 777, 58, 21));
                // x is -9 with width 136, so the right edge of this label lands at 127, the same
                // right edge as the 121-wide labels at x 6.
                panel1.add(jLabelDestIP, new XYConstraints( -9, 807, 136, 21));
                panel1.add(jTextFieldDestIP, new XYConstraints(132, 807, 131, 21));
                panel1.add(jLabelDestPort, new XYConstraints(285, 809, 31, 17));
                panel1.add(jTextFieldDestPort, new XYConstraints(325, 807, 58, 21));

                panel1.add(jLabelIPID, new XYConstraints(6, 833, 121, 21));
                panel1.add(jTextFieldIPID, new XYConstraints(132, 833, 254, 21));
                panel1.add(jLabelIPOptions, new XYConstraints(5, 857, 121, 21));

                // IP option boxes sit about 17 pixels apart from y 862 to 1003. TCP options follow
                // from 1027 and TCP flags from 1117, each group next to its label on the left.
                panel1.add(chNo, new XYConstraints(129, 862, 211, 16));

                //---Checkboxes----
                panel1.add(chEo, new XYConstraints(129, 881, 211, 16));
                panel1.add(chBs, new XYConstraints(129, 900, 211, 16));
                panel1.add(chLr, new XYConstraints(129, 917, 211, 16));
                panel1.add(chEs, new XYConstraints(129, 934, 211, 16));
                panel1.add(chRr, new XYConstraints(129, 951, 211, 16));
                panel1.add(chId, new XYConstraints(129, 968, 211, 16));
                panel1.add(chSr, new XYConstraints(129, 986, 211, 16));
                panel1.add(chIt, new XYConstraints(129, 1003, 211, 16));
                //------------------
                panel1.add(jLabelTCPOptions, new XYConstraints(6, 1027, 121, -1));
                panel1.add(chMaxSegment, new XYConstraints(129, 1027, 211, 16));
                panel1.add(chEnd, new XYConstraints(129, 1044, 211, 16));
                panel1.add(chNoOperation, new XYConstraints(129, 1061, 211, 16));
                panel1.add(chScaleFactor, new XYConstraints(129, 1077, 211, 16));
                panel1.add(chStamp, new XYConstraints(129, 1094, 211, 16));
                panel1.add(jLabelTCPFlags, new XYConstraints(6, 1117, 121, -1));
                panel1.add(chAck, new XYConstraints(129, 1117, 211, 16));
                panel1.add(chSyn, new XYConstraints(129, 1134, 211, 16));
                panel1.add(chFin, new XYConstraints(129, 1151, 211, 16));
                panel1.add(chReset, new XYConstraints(129, 1168, 211, 16));
                panel1.add(chUrgentData, new XYConstraints(129, 1185, 211, 16));
                panel1.add(chPush, new XYConstraints(129, 1202, 211, 16));

                panel1.add(jLabelTTL, new XYConstraints(6, 1227, 121, 21));
                panel1.add(jTextFieldTTL, new XYConstraints(132, 1227, 131, 21));

                panel1.add(jTextFieldPacketLength, new XYConstraints(132, 1258, 131, 21));
                panel1.add(jLabelPktLength, new XYConstraints(6, 1258, 121, 21));
                panel1.add(jTextFieldSnet, new XYConstraints(130, 697, 131, 21));
                panel1.add(jLabelSnet, new XYConstraints(4, 697, 121, 21));

                panel1.add(jLabelData, new XYConstraints(6, 1290, 121, 21));
                panel1.add(jScrollPane4, new XYConstraints(132, 1290, 630, 100));

                // Hex grid on the left and character grid on the right, each 300×150 and scrolling
                // only vertically, as set in jbInit.
                panel1.add(jScrollPaneRawData, new XYConstraints(132, 1400, 300, 150));
                panel1.add(jScrollPaneHexData , new XYConstraints(460, 1400, 300, 150));
                panel1.add(jLabelRawData , new XYConstraints(6, 1400, 121, 21));
                panel1.add(jLabelHexFormat , new XYConstraints(240, 1550, 100, 25));
                panel1.add(jLabelAsciiFormat, new XYConstraints(565, 1550, 100, 25));


                jLabelHexFormat.setFont(new Font("Dialog", Font.PLAIN, 12));
                jLabelAsciiFormat.setFont(new Font("Dialog", Font.PLAIN, 12));
                // Repeats the viewport setup from jbInit; each viewport keeps showing the same
                // component.
                jScrollPaneRawData.getViewport().add(hexTable, null);
                jScrollPaneHexData.getViewport().add(asciiTable, null);
                jScrollPane4.getViewport().add(jEditorPaneData, null);
                jScrollPane3.getViewport().add(jEditorPaneRuleDesc, null);
                jScrollPane2.getViewport().add(jEditorPaneLogDesc, null);

                // The window shows 400 pixels of the 1650-pixel panel at a time. pack in the
                // constructor sizes the dialog from this preferred size plus the bottom bar.
                jScrollPane1.setPreferredSize(new Dimension(725, 400));
                this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
                jScrollPane1.getViewport().add(panel1, null);
                this.getContentPane().add(jPanelBottom, BorderLayout.SOUTH);
                jPanelBottom.add(jButtonEMail, null);
                jPanelBottom.add(jButtonOk, null);


  }

    /**
     * Smaller XY layout for application-detection logs, with rows every 30 pixels from y 185 and a
     * Pattern ID field beside the rule ID. No category, ID-link, IP/TCP detail or application data
     * rows are placed here. The two grids span the full 410-pixel value column and are stacked one
     * above the other.
     */
    public void setApplDetectionLogsGUI() {

    panel1.setPreferredSize(new Dimension(525, 750));
    panel1.setMinimumSize(new Dimension(440, 500));
    jLabelRuleID.setText(RuntimeVars.getNativeLangString("jLabelRuleID_Text"));
    jLabelRuleName.setText(RuntimeVars.getNativeLangString("jLabelRuleName_Text"));
    // This caption is a fixed English string, unlike the labels taken from the native-language
    // table.
    jLabelPatternID.setText("Pattern Id:");
    panel1.add(jLabelRuleID, new XYConstraints(15, 0, 121, 21));
    panel1.add(jTextFieldIntotoID, new XYConstraints(150, 0, 96, 21));
    panel1.add(jLabelPatternID, new XYConstraints(275, 0, 121, 21));
    panel1.add(jTextFieldPatternID, new XYConstraints(350, 0, 96, 21));
    panel1.add(jLabelAttackTime, new XYConstraints(15, 31, 121, 21));
    panel1.add(jTextFieldAttackTime, new XYConstraints(150, 31, 148, 21));
    panel1.add(jLabelRuleName, new XYConstraints(15, 63, 120, 21));
    panel1.add(jTextFieldRuleName, new XYConstraints(150, 63, 410, 21));
    panel1.add(jLabelLogDesc, new XYConstraints(15, 95, 120, 21));
    panel1.add(jScrollPane2, new XYConstraints(150, 95, 410, 80));

    panel1.add(jLabelFamily, new XYConstraints(15, 185, 121, 21));
    panel1.add(jTextFieldFamily, new XYConstraints(150, 185, 131, 21));
    panel1.add(jLabelPriority, new XYConstraints(15, 215, 121, 21));
    panel1.add(jTextFieldPriority, new XYConstraints(150, 215, 131, 21));
    panel1.add(jLabelProtocol, new XYConstraints(15, 245, 121, 21));
    panel1.add(jTextFieldProtocol, new XYConstraints(150, 245, 131, 21));
    panel1.add(jLabelActionType, new XYConstraints(15, 275, 121, 21));
    panel1.add(jTextFieldActionType, new XYConstraints(150, 275, 131, 21));

    panel1.add(jTextFieldConnDir, new XYConstraints(150, 305, 131, 21));
    panel1.add(jLabelConnDir, new XYConstraints(15, 305, 121, 21));
    panel1.add(jLabelPktDir, new XYConstraints(15, 335, 121, 21));
    panel1.add(jTextFieldPktDir, new XYConstraints(150, 335, 131, 21));
    panel1.add(jLabelSnet, new XYConstraints(15, 365, 121, 21));
    panel1.add(jTextFieldSnet, new XYConstraints(150, 365, 131, 21));

    panel1.add(jLabelSourceIP, new XYConstraints(15, 395, 121, 21));
    panel1.add(jTextFieldSourceIP, new XYConstraints(150, 395, 131, 21));
    panel1.add(jLabelSourcePort, new XYConstraints(310, 395, 31, 21));
    panel1.add(jTextFieldSourcePort, new XYConstraints(350, 395, 58, 21));
    panel1.add(jLabelDestIP, new XYConstraints(0, 425, 136, 21));
    panel1.add(jTextFieldDestIP, new XYConstraints(150, 425, 131, 21));
    panel1.add(jLabelDestPort, new XYConstraints(310, 425, 31, 21));
    panel1.add(jTextFieldDestPort, new XYConstraints(350, 425, 58, 21));

    panel1.add(jLabelRawData , new XYConstraints(15, 455, 120, 21));
    panel1.add(jScrollPaneRawData, new XYConstraints(150, 455, 410, 100));
    // Each caption sits under its grid: Hex Format at y 560, below the hex grid spanning 455 to
    // 555, and Ascii Format at 685, below the character grid spanning 585 to 685.
    panel1.add(jLabelHexFormat , new XYConstraints(300, 560, 100, 25));
    panel1.add(jScrollPaneHexData , new XYConstraints(150, 585, 410, 100));
    panel1.add(jLabelAsciiFormat, new XYConstraints(300, 685, 100, 25));


    jScrollPaneRawData.getViewport().add(hexTable, null);
    jScrollPaneHexData.getViewport().add(asciiTable, null);

    // The window shows 500 pixels of the 750-pixel panel, and the bottom bar is narrowed to 625 to
    // match.
    jScrollPane1.setPreferredSize(new Dimension(625, 500));


    jPanelBottom.setMinimumSize(new Dimension(10, 40));
    jPanelBottom.setPreferredSize(new Dimension(625, 40));
    jPanelBottom.add(jButtonEMail, null);
    jPanelBottom.add(jButtonOk, null);
    jScrollPane1.getViewport().add(panel1, null);
    this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    this.getContentPane().add(jPanelBottom, BorderLayout.SOUTH);

  }

  /**
   * Lays the dump's characters into modelAscii, 15 per row. The text is first padded with spaces
   * to a multiple of 15, so the last row is complete. For example, 20 characters leave remainder
   * 5, so 10 spaces are added and two rows are written, the second with 5 characters and 10
   * blanks. Empty input adds the columns but no rows.
   */
  void setAsciiData(String asciidata)
{
    //taking no of chars
    int mn=asciidata.toCharArray().length;

    //to make Even cols
    int rm=mn%15;
    int l=0; // no of chars to add
    if(rm!=0)
    {
    l=15-rm;
    for(int k=0;k<l;k++)
    {
    asciidata=asciidata+" ";
    }
    }

    // n is the last column index, so the loop below adds 15 columns numbered 0 to 14, matching the
    // 15-cell rows.
    int n=14;//no of Cols in each Row

    Vector row=new Vector();

    for(int i=0;i<=n;i++)
    {
        //adding columns to the model
        modelAscii.addColumn(new Integer(i));
    }

      // m counts cells in the current row from 1. When it reaches 15, the character is added as
      // the last cell, the row goes to the model and a fresh row starts. The padding leaves no
      // partial row behind.
      int m=1;
      char[] ch=asciidata.toCharArray();
      for(int i=0;i<ch.length;i++)
      {
       if(m%15==0)
       {
       //set row in model
       row.add(String.valueOf(ch[i]));
       modelAscii.addRow(row);
      //start a new row vector
      row=new Vector();
      m=1;
      }
      else
      {
      //adding each element of row
      row.add(String.valueOf(ch[i]));
      m++;
      }
    }
}


/**
 * Lays hex tokens into modelHex, 15 per row, in the same way. Tokens are split on spaces, commas
 * and newlines. The array is rounded up to a multiple of 15 and only the real tokens are stored,
 * so the trailing slots stay null and show as empty cells. For example, 20 tokens give an array of
 * 30: two rows, the second with 5 byte pairs and 10 empty cells.
 */
void setHexaData( String hexdata )
{
 StringTokenizer s=new StringTokenizer(hexdata," ,\n");
 //taking no of tokens
 int mn=s.countTokens();
 //to make Even cols
 int rm=mn%15;
 int l=0; // no of ele to add

    // Worked numbers: 31 tokens leave remainder 1, so 14 slots are added, giving an array of 45,
    // or three rows.
    if(rm!=0)
    {
    l=15-rm;
    mn=mn+l;
    }

    String []chars=new String[mn];
    String hexString="";
            int c=0;
          while(s.hasMoreElements())
           {
           hexString=s.nextToken();
              try {
                chars[c]=hexString;
                c++;

              }
              catch (Exception e) {
                e.printStackTrace();
              }
           }
    int n=14; //no of cols in each row

    Vector row=new Vector();

    for(int i=0;i<=n;i++)
    {
     modelHex.addColumn(new Integer(i));
    }

    // Same row-building counter as in setAsciiData. chars.length is a multiple of 15, so the last
    // row always reaches 15 cells and is added.
    int m=1;
 for(int i=0;i<chars.length;i++)
  {
  hexString=chars[i];
  if(m%15==0)
  {
  //set row in model
  row.add(hexString);
  modelHex.addRow(row);
  //start a new row vector
  row=new Vector();
  //reset m for new row
  m=1;
   }
   else
   {
   //adding each element of row
   row.add(hexString);
   m++;
   }
    }
}


  /**
   * Closes and releases the dialog; window closing also ends up here.
   */
  void jButtonOk_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  /**
   * Starts a new user-defined rule prefilled from the rule behind this record. The current rule is
   * looked up by the ID field. A non-numeric ID or a database error is swallowed, and the copy is
   * then taken from an unfilled Rules object. FrameUserDef opens modal with the packet's source
   * and destination prefilled, and control returns here only after it closes.
   */
  void jButtonNew_actionPerformed(ActionEvent e)
  {
    Rules curRule = new Rules();
    curRule.setSensorID(sensorID);

    try
    {
      curRule.retrieveByKey(Integer.parseInt(jTextFieldIntotoID.getText().trim()));
    }
    catch (NumberFormatException e1)
    {
    }
    catch (SQLException e1)
    {
    }

    // A new Rules object receives only the chosen fields: rule ID 0, upload 1 and an empty default
    // rule. None of the original's ID, default text or upload state is carried over.
    Rules tmpRule = new Rules();
    tmpRule.setSensorID(sensorID);
    tmpRule.setBugtraqid(curRule.getBugtraqid());
    tmpRule.setCategory(curRule.getCategory());
    tmpRule.setCveid(curRule.getCveid());
    tmpRule.setDefaultrule("");
    tmpRule.setFamily(curRule.getFamily());
    tmpRule.setLogdesc(curRule.getLogdesc());
    tmpRule.setNessusid(curRule.getNessusid());
    tmpRule.setRuledesc(curRule.getRuledesc());
    tmpRule.setRuleid(0);
    tmpRule.setRulename(curRule.getRulename());
    tmpRule.setUpload((byte) 1);

    // An empty Userdef means the rule runs on its default text, so that text becomes the starting
    // point for editing. Otherwise the user's own text is copied.
    if (curRule.getUserdef().length() > 0) {
      tmpRule.setUserdef(curRule.getUserdef());
    }
    else {
      tmpRule.setUserdef(curRule.getDefaultrule());
    }
    curRule = tmpRule;
    curRule.setRuleid(0);
    // RuntimeVars.frameMain, not this dialog, owns the editor.
    FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true,curRule);

    userDef.setSourceAndDestInfo(jTextFieldSourceIP.getText(),
                                 jTextFieldSourcePort.getText(),
                                 jTextFieldDestIP.getText(),
                                 jTextFieldDestPort.getText());
    userDef.setVisible(true);
    userDef.getSelectorStr();

    if (userDef.getRule() != null) {
      curRule=userDef.getRule();
    }
  }

  /**
   * Opens the rule editor only when retrieveByKey reports the rule was found. A parse or database
   * failure is printed and nothing opens. Unlike New, no source or destination details are passed
   * in.
   */
  void jButtonModify_actionPerformed(ActionEvent e)
  {
    Rules curRule = new Rules();
    curRule.setSensorID(sensorID);


    try
    {
      if(curRule.retrieveByKey(Integer.parseInt(jTextFieldIntotoID.getText().trim())))
      {
        FrameUserDef userDef = new FrameUserDef(RuntimeVars.frameMain, "", true,curRule);
        userDef.setVisible(true);

        if (userDef.getRule() != null) {
          curRule=userDef.getRule();
        }
      }
    }
    catch (NumberFormatException ex)
    {
      ex.printStackTrace();
    }
    catch (SQLException ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Deletes or disables the rule behind this record, depending on its ID. IDs of 300000 and up are
   * deleted after a YES answer; the rules panel then reloads and this dialog closes. Below that,
   * only rules with upload 1 are acted on: IDs 100001 to 299999, category 13 or family 8 get a
   * read-only notice, and any other rule is disabled. For example, ID 150000 with upload 1 shows
   * the notice, while ID 5000, category 2, family 1 and upload 1 is disabled.
   */
  void jButtonDelete_actionPerformed(ActionEvent e)
  {
    Rules curRule = new Rules();
    curRule.setSensorID(sensorID);
    
    try
    {
      // A failed lookup is only printed, so the ID tests below then run on whatever an unfilled
      // Rules object holds.
      curRule.retrieveByKey(Integer.parseInt(jTextFieldIntotoID.getText().trim()));
    }
    catch (NumberFormatException ex2)
    {
      ex2.printStackTrace();
    }
    catch (SQLException ex2)
    {
      ex2.printStackTrace();
    }

    // This boundary separates rules that may be deleted outright from those that may only be
    // disabled or are read-only. A rule below it with upload 0 gets no response.
    if (curRule.getRuleid()>=300000)
    {
    try
    {
      DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain,
                                                   RuntimeVars.getNativeLangString("Rule_Deletion"),
                                                   RuntimeVars.getNativeLangString("Do_you_want_to_delete"),
                                                   771);
      confirmation.setVisible(true);

      // Only the exact string "YES" proceeds; any other answer leaves the rule in place.
      if (confirmation.getButtonAction().equals("YES"))
      {
        curRule.deleteByKey(curRule.getRuleid());

        // Only a deleted rule that had upload 1 calls startBlinkSync on the main frame before the
        // panel reloads.
        if (curRule.getUpload() == 1) {
          RuntimeVars.frameMain.startBlinkSync();
        }
        RuntimeVars.frameMain.panelRules.loadData();
        this.dispose();
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    }
    else
    if (curRule.getUpload() == 1)
    {

        // && binds tighter than ||, so the ID range is one condition, and category 13 or family 8
        // each makes the rule read-only on its own.
        if ((curRule.getRuleid() > 100000) && (curRule.getRuleid() < 300000) || curRule.getCategory() == 13 ||
           curRule.getFamily() == 8)
        {

          new DialogOk(RuntimeVars.frameMain,
                         RuntimeVars.getNativeLangString("Read_Only_Rule"),
                       (RuntimeVars.startHtmlTag + RuntimeVars.
                        getNativeLangString("This_rule_can_not_be") +
                        RuntimeVars.endHtmlTag), true).setVisible(true);
          }
          else
          {

            // Passing null forces the toggle handler into its disable branch, which writes
            // upload=0 whatever the button state.
            this.jToggleButtonEnable_actionPerformed(null);
            RuntimeVars.frameMain.panelRules.loadData();
          }
        }
      }

  /**
   * Writes the toggle state to the Rules table for the displayed rule ID. upload becomes 1 only
   * when the button is pressed and the call came from a real click; a null event always writes 0
   * and releases the button. startBlinkSync runs before and after the update. A failed connection
   * or SQL error leaves the row unchanged without any message, and the rules panel reloads only
   * after a successful update.
   */
  void jToggleButtonEnable_actionPerformed(ActionEvent e)
  {
      RuntimeVars.setBusyCursor();

      String query = "";
      String upStr = "0";

      RuntimeVars.frameMain.startBlinkSync();

      if ( (jToggleButtonEnable.isSelected()) && (e != null)) {
        upStr = "1";
        jToggleButtonEnable.setSelected(true);
        jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text1"));
      }
      else
      {
          jToggleButtonEnable.setText(RuntimeVars.getNativeLangString(" jToggleButtonEnable_Text"));
          jToggleButtonEnable.setSelected(false);
        }

        // Example: sensorID "1" and an ID field of "300012" give "update Rules1 set upload=0 where
        // RuleID=300012".
        query = "update Rules" + sensorID + " set upload=" + upStr +
            " where RuleID=" + jTextFieldIntotoID.getText().trim();

        DatabaseAccess dbAccess = new DatabaseAccess();

        if (dbAccess.connect()) {
          try {
            dbAccess.doUpdateQuery(query);
            dbAccess.disconnect();
            RuntimeVars.frameMain.panelRules.loadData();
          }
          catch (SQLException e1) {
          }
        }
        // Restored whether or not the update succeeded, since SQL errors are caught above.
        RuntimeVars.setDefaultCursor();
        RuntimeVars.frameMain.startBlinkSync();
      }

  void this_windowClosing(WindowEvent e)
  {
    this.jButtonOk_actionPerformed(null);
  }

  /**
   * Logs the URL for every hyperlink event, including the mouse entering and leaving a link, but
   * opens the browser only on ACTIVATED, that is, a click.
   */
  public void hyperlinkUpdate(HyperlinkEvent e) {
          GlobalOptions.GlobalLog.info("The URL is:" + e.getURL().toString());
          if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            BrowserControl.displayURL(e.getURL().toString());
          }
        }

        /**
         * Asks for a recipient in a modal DialogEMail, prefilled from the SMTPTo property, then
         * queues an HTML report of the current fields. The report type follows RuntimeVars.LogType
         * through getHTMLString, and the subject is the localized title plus the rule name.
         */
        void jButtonEMail_actionPerformed(ActionEvent e) {
          DialogEMail de = new DialogEMail(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Specify_eMail"), true, GlobalOptions.GlobalProp.getProperty("SMTPTo", "sysadmin@smtp.example"));
          de.setVisible(true);
          // cancel and tEMail are read straight from DialogEMail once its modal wait has ended; a
          // cancelled dialog sends nothing.
          if (!de.cancel) {
            String strReport = getHTMLString();
            Emails emailMesg = new Emails();
            emailMesg.setBody(strReport);
            emailMesg.setToaddr(de.tEMail.getText());
            emailMesg.setSubject(RuntimeVars.getNativeLangString("DialogLogPopup_Log_Details") + ": "+jTextFieldRuleName.getText());
            EMailManager.queueMessage(emailMesg);
          }

        }

        /**
         * Builds an attack-style report with the same rows as getHTMLString_Attack, as an HTML
         * table of label and value pairs. Values come from the widgets or from the strings
         * captured during loading. Only the application data goes through escapeHtml; the
         * descriptions and ID anchor fragments are inserted as stored, so their markup and links
         * carry into the report.
         */
        private String getHTMLStringOLD() {
          String strReport = "";

          strReport = (RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag + RuntimeVars.getNativeLangString("DialogLogPopup_Log_Details") +  " - "  + jTextFieldRuleName.getText()+ " (" + jTextFieldAttackTime.getText() + ") " + RuntimeVars.endH2Tag + RuntimeVars.startParagraphTag);
          strReport += (RuntimeVars.startTableWithBorderTag + RuntimeVars.startTableRowTag);
          strReport += (RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Field_Name") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Value") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelRuleID.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldIntotoID.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelAttackTime.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldAttackTime.getText() + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelLogDesc.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + strLogDesc + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelRuleName.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldRuleName.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelRuleDesc.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + strRuleDesc + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelCategory.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldCategory.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelFamily.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldFamily.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelCVEID.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + strCVEID + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelBugTraqID.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + strBugTraqID + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelScanID.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + strScanID + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelPriority.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldPriority.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelProtocol.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldProtocol.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelActionType.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldActionType.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelConnDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldConnDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelPktDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldPktDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelSourceIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldSourceIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelSourcePort.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldSourcePort.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelDestIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldDestIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelDestPort.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldDestPort.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelIPID.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldIPID.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelIPOptions.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + IPOptions + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelTCPOptions.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + TCPOptions + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelTCPFlags.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + TCPFlags + RuntimeVars.endTableCellTag);

          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelTTL.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldTTL.getText()+ RuntimeVars.endTableCellTag);

          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelPktLength.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldPacketLength.getText()+ RuntimeVars.endTableCellTag);

          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelData.getText()+ RuntimeVars.endTableCellTag);
          // The application data is escaped, so packet bytes that look like tags print as text.
          strReport += (RuntimeVars.startTableCellTag + escapeHtml(strData) + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          // Closes the table and adds a bold generated-by footer before closing the HTML.
          strReport += (RuntimeVars.endTableTag + " ");
          strReport += (RuntimeVars.breakTag + RuntimeVars.breakTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("Generated_By") + RuntimeVars.endBoldTag + RuntimeVars.endHtmlTag);

          return strReport;
        }
        /**
         * Report for application-detection records, with the same header and table style. It
         * covers ID, time, log description, rule name, family, priority, protocol, action type,
         * both directions, and the source and destination addresses and ports. Snet, the pattern
         * ID and the dump are not included.
         */
        private String getHTMLString_AD()
        {
          String strReport = "";

          strReport = (RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag + RuntimeVars.getNativeLangString("DialogLogPopup_Log_Details") +  " - "  + jTextFieldRuleName.getText()+ " (" + jTextFieldAttackTime.getText() + ") " + RuntimeVars.endH2Tag + RuntimeVars.startParagraphTag);
          strReport += (RuntimeVars.startTableWithBorderTag + RuntimeVars.startTableRowTag);
          strReport += (RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Field_Name") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Value") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelRuleID.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldIntotoID.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelAttackTime.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldAttackTime.getText() + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelLogDesc.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + strLogDesc + RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelRuleName.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldRuleName.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelFamily.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldFamily.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelPriority.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldPriority.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelProtocol.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldProtocol.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelActionType.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldActionType.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelConnDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldConnDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelPktDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldPktDir.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelSourceIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldSourceIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelSourcePort.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldSourcePort.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelDestIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldDestIP.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport += RuntimeVars.startTableRowTag;
          strReport += (RuntimeVars.startTableCellTag + jLabelDestPort.getText()+ RuntimeVars.endTableCellTag);
          strReport += (RuntimeVars.startTableCellTag + jTextFieldDestPort.getText()+ RuntimeVars.endTableCellTag);
          strReport += RuntimeVars.endTableRowTag;

          strReport+=(RuntimeVars.endTableTag+" ");
          strReport+=(RuntimeVars.breakTag+RuntimeVars.breakTag+RuntimeVars.startBoldTag+RuntimeVars.getNativeLangString("Generated_By")+RuntimeVars.endBoldTag+RuntimeVars.endHtmlTag);

          return strReport;
        }
/**
 * Report for attack records: a header with rule name and time, one row for each displayed field
 * through packet length, and the escaped application data last. Row labels reuse the dialog's
 * label texts, so the report follows the current language. IP options, TCP options and flags
 * appear as their raw stored strings, not as the check-box names.
 */
private String getHTMLString_Attack()
                {
                  String strReport = "";

                  strReport = (RuntimeVars.startHtmlTag + RuntimeVars.startH2Tag + RuntimeVars.getNativeLangString("DialogLogPopup_Log_Details") +  " - "  + jTextFieldRuleName.getText()+ " (" + jTextFieldAttackTime.getText() + ") " + RuntimeVars.endH2Tag + RuntimeVars.startParagraphTag);
                  strReport += (RuntimeVars.startTableWithBorderTag + RuntimeVars.startTableRowTag);
                  strReport += (RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Field_Name") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + RuntimeVars.startBoldTag + RuntimeVars.getNativeLangString("DialogLogPopup_Value") + RuntimeVars.endBoldTag + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelRuleID.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldIntotoID.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelAttackTime.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldAttackTime.getText() + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelLogDesc.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + strLogDesc + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelRuleName.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldRuleName.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelRuleDesc.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + strRuleDesc + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelCategory.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldCategory.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelFamily.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldFamily.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelCVEID.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + strCVEID + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelBugTraqID.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + strBugTraqID + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelScanID.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + strScanID + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelPriority.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldPriority.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelProtocol.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldProtocol.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelActionType.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldActionType.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelConnDir.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldConnDir.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelPktDir.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldPktDir.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelSourceIP.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldSourceIP.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelSourcePort.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldSourcePort.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelDestIP.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldDestIP.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelDestPort.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldDestPort.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelIPID.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldIPID.getText()+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelIPOptions.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + IPOptions + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelTCPOptions.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + TCPOptions + RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelTCPFlags.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + TCPFlags + RuntimeVars.endTableCellTag);

                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelTTL.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldTTL.getText()+ RuntimeVars.endTableCellTag);

                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelPktLength.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag + jTextFieldPacketLength.getText()+ RuntimeVars.endTableCellTag);

                  strReport += RuntimeVars.endTableRowTag;

                  strReport += RuntimeVars.startTableRowTag;
                  strReport += (RuntimeVars.startTableCellTag + jLabelData.getText()+ RuntimeVars.endTableCellTag);
                  strReport += (RuntimeVars.startTableCellTag +  escapeHtml(strData)+ RuntimeVars.endTableCellTag);
                  strReport += RuntimeVars.endTableRowTag;
                  strReport+=(RuntimeVars.endTableTag+" ");
                  strReport+=(RuntimeVars.breakTag+RuntimeVars.breakTag+RuntimeVars.startBoldTag+RuntimeVars.getNativeLangString("Generated_By")+RuntimeVars.endBoldTag+RuntimeVars.endHtmlTag);

                  return strReport;
                }
        /**
         * null gives "". Each character is replaced once, so output is never escaped twice. For
         * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
         */
        private static String escapeHtml(String text)
        {
          if (text == null) {
            return "";
          }
          // Capacity starts at the input length and grows as the longer entities are appended.
          StringBuffer sb = new StringBuffer(text.length());
          for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
              case '&': sb.append("&amp;"); break;
              case '<': sb.append("&lt;"); break;
              case '>': sb.append("&gt;"); break;
              case '"': sb.append("&quot;"); break;
              case '\'': sb.append("&#39;"); break;
              default: sb.append(c);
            }
          }
          return sb.toString();
        }

        /**
         * Chooses the report by the same LogType test used in the constructor and in loadData.
         */
        private String getHTMLString()
        {
          if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AppDetectionLogs)) {
          return getHTMLString_AD();
          }
          else
          {
          return getHTMLString_Attack();
          }
        }

        /**
         * Writes the current report to an HTML file through ReportGenerator, then reloads the main
         * rules panel; any failure is only printed. As in the e-mail handler, the report type
         * follows LogType.
         */
        void jButtonSave_actionPerformed(ActionEvent e) {
          try {
              ReportGenerator.write2HTMLFileUsingString(getHTMLString());
              RuntimeVars.frameMain.panelRules.loadData();
            }
            catch (Exception exe) {
              exe.printStackTrace();
            }
        }

}
