/*
 * Loads a signature rule set, either from a server download through DownloadFiles or from a file
 * the user picks, and turns it into rule, application-name and application-pattern records. It
 * writes those records into the master tables and into every sensor's tables. startUpdate drives
 * the whole pass: it parses the input (XML through RulesParseUpdate, or a line-based sectioned
 * text format), checks completeness and version, then merges rules per sensor while respecting
 * user edits. refreshRule, refreshAction and setPktDir normalise each rule's text and lift fields
 * out of it. PerformSyncSensors afterwards pushes configuration to each sensor by swapping the
 * shared RuntimeVars.sensorObj and reconnecting the config socket, then reloads the sensor that
 * was active before. State shared between calls lives in the static fields, chiefly the
 * interrupted flag, the update version and the start time.
 */
package com.belvibex.iips.util;

import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Applicationname;
import com.belvibex.iips.db.Applicationpattern;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.ExportImportDatabase;
import com.belvibex.iips.db.Rules;
import com.belvibex.iips.db.Rulesmaster;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.gui.components.CommandButton;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.sigup.gui.FrameSigMain;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.IntotoFileFilter;
import com.belvibex.utility.Utility;
import com.stevesoft.pat.Regex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.net.ssl.SSLSocket;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;

import static com.belvibex.utility.GlobalOptions.GlobalLog;
import static com.belvibex.utility.GlobalOptions.GlobalProp;
import static com.belvibex.utility.GlobalOptions.easyDateFormat;
import static com.belvibex.utility.GlobalOptions.saveProperties;
import static com.belvibex.utility.GlobalOptions.writeConfiguration;

/**
 * Class to update rule base from the signature server.
 */
public class UpdateRules {

    /**
     * Polled by the retry loop and by the text-format read loop in startUpdate; a true value makes
     * startUpdate give up, restore the button and return false. startUpdate clears it when it
     * starts, so a stop request only counts while an update is running.
     */
    public static boolean interrupted = false;
    /**
     * Keeps the connect-and-parse loop in startUpdate going. It is set true before the loop and
     * left true when a failed attempt is confirmed with YES, so the loop runs again. It is set
     * false after a complete parse, or when the user or an automatic update gives up after an
     * error.
     */
    public static boolean retry = true;
    /**
     * Read when the download fails. When true, the user is offered a retry, or an automatic update
     * just returns false; when false, startUpdate returns false without any prompt.
     */
    public static boolean versionSame = true;
    /**
     * Start time of the current startUpdate call. It is used for the sensor status, the audit
     * entries and the saved last-update time properties, and also by ReEstablishConfigConnection
     * when it records a failed connection.
     */
    public static Timestamp curTime = null;
    /**
     * Version stamped onto the sensor and saved to the properties after a successful update. The
     * text format sets it from its Version header line and a local XML file from its "version"
     * header; startUpdate does not assign it for a server XML update, so whatever value it already
     * holds at the write step is used.
     */
    public static String UpdateRuleVersion = "";
    private static SSLSocket serSoc = null;
    private static String signatureFileURL = "/iips/appl-iips-3.4.x.update";
    /**
     * Id of the sensor that was active before PerformSyncSensors started cycling through all
     * sensors, used to load that sensor back afterwards. Being static, it keeps the value from an
     * earlier call when sensorObj is null.
     */
    private static int loadedSensorIdBeforeSigUpdate ;

    private static String masterCabURL = "/iipsupdate-3.6/masterCab.xml";

    /**
     * Only flips the flag. startUpdate notices it at its next check: the top of the retry loop,
     * each line of a text file, the exception handler, or the check after the loop.
     */
    public static void setInterrupted(boolean status) {
        GlobalLog.info("Update from global signature server interrupted flag is:"+status);
        interrupted = status;
    }

    /**
     * Puts the update button back to the label, mnemonic and tooltip captured at the start of
     * startUpdate and re-enables it. Most early returns call it so the temporary Stop label is not
     * left on the button.
     */
    private static void restoreButton(CommandButton btn, String text, int mnemonic, String toolTip) {
        btn.setText(text);
        btn.setEnabled(true);
        btn.setMnemonic(mnemonic);
        btn.setToolTipText(toolTip);
    }

    /**
     * Returns true only when a rule set was parsed, passed its checks and was written to the
     * database; every failure, interruption, cancelled file choice or unchanged version returns
     * false. local chooses a user-picked file instead of a server download. The method is
     * synchronized on the class, so a second caller waits; the recursive retry after a failed
     * download re-enters on the same thread, which Java monitors allow.
     */
    public static synchronized boolean startUpdate(JProgressBar jBar, JTextPane jText, CommandButton updateBtn, boolean local) {
        // This is the main method of the class. This downloads the rules
        // and sends for parsing using the parser associated with it.
        // The successful parsing results in a success and update in the Rules table, else,
        // failure and returns a message to be displayed onscreen.
        boolean xmlFlag = false;
        // Result of deleting the sigFiles folder before a retry. It is stored as the text "true"
        // or "false" in the retry-delete-folder property, which decides on the next successful
        // download whether Temp.xml or the master file is parsed.
        boolean deleted = true;
        RulesParseUpdate RUpdate = new RulesParseUpdate();
        // Filled from RulesParseUpdate on the XML path. The completeness check after parsing
        // requires the headers, signatures and patterns all to be non-empty.
        Hashtable HeaderHT = new Hashtable();
        Vector SignaturesVector = new Vector();
        Vector PatternVector = new Vector();
        // Built on the XML path, where patterns carry only an application name. appPattNameHT and
        // appNameHT map each name to a generated id and appIdHT maps the id back, so applications
        // can later be emitted in id order.
        Hashtable appPattNameHT = new Hashtable();
        Hashtable appIdHT = new Hashtable();
        Hashtable appNameHT = new Hashtable();
        String fileName = "";

        // Label, tooltip and mnemonic are saved here because the button is turned into a Stop
        // button below and must be put back on every exit path.
        String buttonText = updateBtn.getText();
        String buttonToolTipText = updateBtn.getToolTipText();
        int buttonMnemonic = updateBtn.getMnemonic();
        curTime = new Timestamp(Calendar.getInstance().getTimeInMillis());
        // Sizes the per-sensor loops of the write phase; when it is zero the rules are written to
        // the master table only.
        int noOfSensors = RuntimeVars.getSensors().length;
        Vector[] modifiedRules = new Vector[noOfSensors];
        Vector[] deletedRules = new Vector[noOfSensors];
        for (int i = 0; i < noOfSensors; i++) {
            modifiedRules[i] = new Vector();
            deletedRules[i] = new Vector();
        }
        // The first character of the localised Stop mnemonic string becomes the button's mnemonic
        // key.
        updateBtn.setText(RuntimeVars.getNativeLangString("Stop"));
        updateBtn.setMnemonic(RuntimeVars.getNativeLangString("Stop_Mnemonic").charAt(0));
        updateBtn.setToolTipText(RuntimeVars.getNativeLangString("interrupt_updating"));
        //Set the interrupted flag to false
        interrupted = false;

        try {

            // The bar is indeterminate while connecting; the local path switches it to determinate
            // while the file chooser is open and back afterwards.
            jBar.setIndeterminate(true);
            jBar.setString("Trying to connect to the Signature Server...");
            jBar.setStringPainted(true);

            retry = true;

            // These three vectors collect the parsed rules, applications and patterns for both
            // input formats and are the only input of the database write phase after the loop.
            Vector rules = new Vector();
            Vector appsVector = new Vector();
            Vector pattsVector = new Vector();

            // Each pass either finishes parsing and clears retry, returns, breaks on interruption,
            // or throws into the handler at the end of the loop body, where answering YES leaves
            // retry set so the loop tries again.
            while (retry && !interrupted) {

                rules = new Vector();
                jBar.setString("Trying to connect to the Signature Server...");

                try {
                    InputStream in = null;

                    // Either open a connection to the server or load a local file.
                    BufferedReader dis = null;

                    if (local) {
                        jBar.setIndeterminate(false);

                        // An empty name means the chooser was cancelled or failed; that case
                        // clears the bar text, restores the button and returns false.
                        fileName = getFileName();
                        if(!fileName.equals("")) {
                            GlobalLog.info("Rules FileName: "+fileName);
                            // xmlFlag is set for every chosen file, so the file goes to
                            // parseXMLRules whatever its extension and the line reader below is
                            // not opened on this path.
                            xmlFlag = true;

                            GlobalLog.info("xmlFlag : "+xmlFlag) ;
                            if(xmlFlag == true) {
                                File xmlFile = new File(fileName);
                                // Try to parse the signatures file.
                                if (!RUpdate.parseXMLRules(xmlFile)) {
                                    GlobalLog.info("FAILED parsing the Signature file...");
                                    jBar.setString("Failed parsing the Signature file...");
                                    restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
                                    return false;
                                }else{
                                    GlobalLog.info("Successfully parsed the Signature file...");
                                }
                            } else {
                                // file in non_xml format
                                dis = new BufferedReader(new FileReader(fileName));
                            }
                            jBar.setIndeterminate(true);
                        } else {
                            jBar.setString("");
                            restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
                            return false;
                        }
                    } else {
                        //Here we get signature files from signature server
                        DownloadFiles dFile = new DownloadFiles();
                        GlobalLog.info("VersionSame............... "+versionSame);
                        // downLoadAllFiles returns false on failure; the branch below either
                        // prompts for a retry or returns false.
                        if(!(dFile.downLoadAllFiles(jBar))){

                            jBar.setIndeterminate(false);
                                    GlobalLog.info("VersionSame.@@@@@@.............. "+versionSame);
                            if(versionSame) {
                                DialogMsgBox confirmation =
                                new DialogMsgBox(
                                    RuntimeVars.frameMain,
                                    RuntimeVars.getNativeLangString("Error-Reading_Signatures"),
                                    RuntimeVars.getNativeLangString("Error_occured_while"),
                                    771);
                                  // no prompt during an automatic update
                                  if(FrameSigMain.autoUpdateStart){
                                      // During an automatic update no dialog is shown: the button
                                      // is restored and the call ends with false.
                                      restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
                                      return false;
                                  }
                                       confirmation.setVisible(true);
                                    // Any answer other than YES, including closing the dialog,
                                    // ends the update as interrupted.
                                    if (!confirmation.getButtonAction().equals("YES")) {
                                        GlobalLog.info("If Conformation is "+confirmation.getButtonAction());
                                        jBar.setIndeterminate(false);
                                        jBar.setString(RuntimeVars.getNativeLangString("UpdateRules_interrupted"));
                                        updateBtn.setText(buttonText);
                                        updateBtn.setEnabled(true);
                                        updateBtn.setMnemonic(buttonMnemonic);
                                        updateBtn.setToolTipText(buttonToolTipText);
                                        confirmation.dispose();
                                        return false;
                                    }
                                    GlobalLog.info("else Conformation is "+confirmation.getButtonAction());
                                    confirmation.dispose();
                                    jBar.setIndeterminate(true);
                                    jBar.setString("Trying to connect to the Signature Server...");
                                    jBar.setStringPainted(true);

                                    // Before retrying, the local sigFiles download folder is
                                    // removed so the next download starts with an empty folder.
                                    // Whether the deletion worked is remembered in the
                                    // retry-delete-folder property.
                                    File fs = new File("sigFiles");
                                    if(fs.exists()){
                                        GlobalLog.info("if sigFiles exists" );

                                        deleted = ExportImportDatabase.deleteDir(fs);
                                        GlobalProp.setProperty("intoto.retryDeleteFolder", deleted+"");
                                        GlobalLog.info("setProperty for intoto.retryDeleteFolder-------------- " + deleted);
                                    }
                                    // close all the file streams left open by the download
                                    CabParseUpdate.closeAllStream();
                                    DownloadFiles.closeAllIOStream();

                                    // again call the startUpdate function;
                                    restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
                                    // Retries by calling this method again with local false and
                                    // returning its result. The button is restored first so the
                                    // nested call captures the saved label rather than the Stop
                                    // label.
                                    return startUpdate(jBar, jText, updateBtn, false);
                              }
                            restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
                            return false;
                        }else{
                            xmlFlag = true;

                            // Both paths are relative to the working directory, ./sigFiles/<master
                            // signature file name> and ./sigFiles/Temp.xml, built with the
                            // platform file separator.
                            File xmlFile = new File("."+System.getProperty("file.separator")+"sigFiles"+System.getProperty("file.separator")+CabParseUpdate.MasterSignatureFileName);
                            File temp = new File("."+System.getProperty("file.separator")+"sigFiles"+System.getProperty("file.separator")+"Temp.xml");
                            jBar.setString("Parsing the Signature file...");
                            //Check the getProperty value
                            String check = "";
                            boolean status1, status2;
                            // The property holds the text "false" only after an earlier sigFiles
                            // deletion or Temp.xml rename failed. Any other value, including the
                            // empty default, takes the else branch and parses the master file
                            // directly.
                            check = GlobalProp.getProperty("intoto.retryDeleteFolder", "");
                            GlobalLog.info("check value is <<<<<<<<<<<<<<<<< "+check);
                            if(check.equalsIgnoreCase("false")){
                                 //Try to parse the signatures file.
                                if (!RUpdate.parseXMLRules(temp)) {
                                    GlobalLog.info("FAILED parsing the Signature file...");
                                    jBar.setString("Failed parsing the Signature file...");
                                    jBar.setIndeterminate(false);
                                    restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
                                    return false;
                                }else{
                                    jBar.setString("Successfully parsed the Signature file...");
                                    GlobalLog.info("Successfully parsed the Signature file...");
                                }
                                //if the file exists, then delete
                                status1 = xmlFile.delete();
                                GlobalLog.info("MainFiles is deleted################## "+xmlFile +" Status "+status1);
                                //After deleting rename to the main file
                                status2 = temp.renameTo(xmlFile);
                                GlobalLog.info("Temp renamed.................... "+xmlFile +" Status "+status2);
                                GlobalProp.setProperty("intoto.retryDeleteFolder", status2 +"");
                            }else {
                                // Try to parse the signatures file.
                                if (!RUpdate.parseXMLRules(xmlFile)) {
                                    GlobalLog.info("FAILED parsing the Signature file...");
                                    jBar.setString("Failed parsing the Signature file...");
                                    jBar.setIndeterminate(false);
                                    restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
                                    return false;
                                }else{
                                    jBar.setString("Successfully parsed the Signature file...");
                                    GlobalLog.info("Successfully parsed the Signature file...");
                                }
                            }
                        }
                    }

                    // Templates for the text format: every record starts with user-defined 0, and
                    // rules also start with category 0, upload 1 and an empty userdef. After each
                    // ### the same defaults are applied to a fresh record.
                    Rulesmaster curRule = new Rulesmaster();
                    Applicationname AppRec = new Applicationname();
                    AppRec.setUserDefined(0);
                    Applicationpattern PattRec = new Applicationpattern();
                    PattRec.setUserDefined(0);

                    curRule.setCategory(0);
                    curRule.setUpload((byte) 1);
                    curRule.setUserdef("");

                    // The first four flags say which section the current line belongs to. The
                    // Completed flags record that a section's END marker was seen, and the
                    // completeness check after parsing requires all four.
                    boolean header = false;
                    boolean signatures = false;
                    boolean applications = false;
                    boolean patterns = false;

                    boolean headerCompleted = false;
                    boolean signaturesCompleted = false;
                    boolean applicationsCompleted = false;
                    boolean patternsCompleted = false;


                    if(xmlFlag == false) {

                    GlobalLog.info("If() .update.... ") ;
                    String line;
                    // Lines are trimmed on both sides. Lines beginning with "<" only switch
                    // sections, and unknown markers are ignored. Field lines are matched by prefix
                    // within the open section, and a record is stored only when its ### line is
                    // read, so fields after the last ### are dropped.
                    while (((line = dis.readLine()) != null) && !interrupted) {
                        line = Utility.lrtrim(line);
                        if (line.startsWith("<")) {
                            if (line.compareTo("<START HEADER>") == 0) {
                                header = true;
                            } else if (line.compareTo("<END HEADER>") == 0) {
                                header = false;
                                headerCompleted = true;
                            } else if (line.compareTo("<START INTRUSION SIGNATURE>") == 0) {
                                signatures = true;
                            } else if (line.compareTo("<END INTRUSION SIGNATURE>") == 0) {
                                signatures = false;
                                signaturesCompleted = true;
                            } else if (line.compareTo("<START APPLICATION NAME>") == 0) {
                                applications = true;
                            } else if (line.compareTo("<END APPLICATION NAME>") == 0) {
                                applications = false;
                                applicationsCompleted = true;
                            } else if (line.compareTo("<START APPLICATION PATTERN SIGNATURE>") == 0) {
                                patterns = true;
                            } else if (line.compareTo("<END APPLICATION PATTERN SIGNATURE>") == 0) {
                                patterns = false;
                                patternsCompleted = true;
                            }
                        } else {
                            if (header) {
                                if (line.startsWith("Version:")) {
                                    // Version saved by the last successful update, or "N/A" when
                                    // none was saved.
                                    String ServerRuleVersionInDB = GlobalProp.getProperty("intoto.lastSigUpdateVersion","N/A");
                                    GlobalLog.info("RuleVersion in DB: "+ServerRuleVersionInDB);
                                    String RuleVersionInSigFile = Utility.ltrim(line.substring("Version:".length()));
                                    GlobalLog.info("RuleVersion in SigFile : "+RuleVersionInSigFile);

                                    // the file version must start with the compatible version up to its last dot
                                    GlobalLog.info("CompatibleSWRuleVersion : "+RuntimeVars.CompatibleSWRuleVersion);
                                    GlobalLog.info("local update? "+local);
                                    // There are three outcomes. An incompatible version aborts,
                                    // with a dialog only for a local file. A version equal to the
                                    // last saved one ends without touching the tables. Anything
                                    // else records the new version and parsing continues. For
                                    // example, if the compatible version were 3.4.9 the prefix
                                    // would be "3.4", so a file version 3.4.17 passes and 3.5.1 is
                                    // rejected.
                                    if(!interrupted && !RuleVersionInSigFile.startsWith(RuntimeVars.CompatibleSWRuleVersion.substring(0,RuntimeVars.CompatibleSWRuleVersion.lastIndexOf(".")))){
                                        jBar.setString(RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + "...");
                                        jBar.setIndeterminate(false);
                                        if (local) {
                                            // The dialog parent depends on the wizard property
                                            // (default "yes"): the main frame when it is yes, the
                                            // signature frame otherwise. The later failure dialogs
                                            // make the same choice.
                                            if (GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("yes")) {
                                                new DialogOk(
                                                        RuntimeVars.frameMain,
                                                        RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
                                                        RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + ". " +
                                                        RuntimeVars.getNativeLangString("Compatible_Version_is") + " <b>" + RuntimeVars.CompatibleSWRuleVersion + "</b> " +
                                                        "(" + RuntimeVars.getNativeLangString("where_X_is_any_number") + ")",
                                                        true).setVisible(true);
                                            } else {
                                                new DialogOk(
                                                        RuntimeVars.frameSigMain,
                                                        RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
                                                        RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + ". " +
                                                        RuntimeVars.getNativeLangString("Compatible_Version_is") + " <b>" + RuntimeVars.CompatibleSWRuleVersion + "</b> " +
                                                        "(" + RuntimeVars.getNativeLangString("where_X_is_any_number") + ")",
                                                        true).setVisible(true);
                                            }
                                        }
                                        return false;
                                    } else if (ServerRuleVersionInDB.equals(RuleVersionInSigFile)) {
                                        GlobalLog.info("Rule Version NOT CHANGED, SKIP Update: " + Utility.ltrim(line.substring("Version:".length())));
                                        jBar.setIndeterminate(false);
                                        jBar.setString(RuntimeVars.getNativeLangString("You_have_the_same_Signature_Version") + "...");
                                        RuntimeVars.sensorObj.setAutoUpdateStatus("Success");
                                        RuntimeVars.sensorObj.setLastAutoUpdate(curTime);
                                        RuntimeVars.sensorObj.updateLastAutoUpdateStatus("Success",
                                                RuntimeVars.sensorObj.getSensorid());
                                        RuntimeVars.sensorObj.updateLastAutoUpdate(curTime,
                                                RuntimeVars.sensorObj.getSensorid());
                                        GlobalOptions.saveProperties();
                                        dis.close();
                                        return false;
                                    } else {
                                        GlobalLog.info("Rule Version CHANGED, PERFORM Update: " + Utility.ltrim(line.substring("Version:".length())));
                                        UpdateRuleVersion = Utility.ltrim(line.substring("Version:".length()));
                                    }
                                } else if (line.startsWith("MD5:")) {
                                    GlobalLog.info("MD5 : "+Utility.ltrim(line.substring("MD5:".length())));
                                    
                                }
                            } else if (signatures) {
                                // "###" closes the current rule: it is appended to rules, and a
                                // fresh Rulesmaster with rule id 0 and the default category,
                                // upload and userdef is started.
                                if (line.compareTo("###") == 0) {
                                    rules.add(curRule);
                                    curRule = new Rulesmaster();
                                    curRule.setRuleid(0);
                                    curRule.setCategory(0);
                                    curRule.setUpload((byte) 1);
                                    curRule.setUserdef("");
                                } else if (line.startsWith("RuleID:")) {
                                    // A non-numeric RuleID aborts the whole update with false. The
                                    // same holds for Family, AppID, PatternID, ApplicationID,
                                    // PktDir and Enabled, while a bad Recmmd is only logged.
                                    try {
                                        curRule.setRuleid(Integer.parseInt(Utility.ltrim(line.substring("RuleID:".length()))));
                                        jBar.setString(RuntimeVars.getNativeLangString("Reading_Signature_With_Rule_Id") + " : " + Utility.ltrim(line.substring("RuleID:".length())));
                                    } catch (NumberFormatException ex1) {
                                        GlobalLog.severe("Update Failed in Signatures. Numberformat not valid. Line:"+line);
                                        return false;
                                    }
                                } else if (line.startsWith("RuleName:")) {
                                    curRule.setRulename(Utility.ltrim(line.substring("RuleName:".length())));
                                } else if (line.startsWith("RuleDesc:")) {
                                    curRule.setRuledesc(Utility.ltrim(line.substring("RuleDesc:".length())));
                                } else if (line.startsWith("LogDesc:")) {
                                    curRule.setLogdesc(Utility.ltrim(line.substring("LogDesc:".length())));
                                } else if (line.startsWith("DefaultRule:")) {

                                    // The network placeholders $EXT_NET and $INT_NET become ANY.
                                    // In that branch the whole trimmed line, prefix included, is
                                    // rewritten and the "DefaultRule:" prefix is cut afterwards.
                                    // For example, "DefaultRule: LOCAL=...$INT_NET..." becomes "
                                    // LOCAL=...ANY...", and its leading space is removed by the
                                    // trim before refreshRule.
                                    if(line.indexOf("$EXT_NET")== -1 && line.indexOf("$INT_NET")==-1){
                                        curRule.setDefaultrule(Utility.ltrim(line.substring("DefaultRule:".length())));
                                    }else{
                                         String ruleText = Utility.ltrim(line);
                                        if(ruleText.indexOf("$EXT_NET") != -1){
                                            ruleText = Utility.replace(ruleText,"$EXT_NET","ANY");
                                        }
                                        if(ruleText.indexOf("$INT_NET") != -1){
                                            ruleText = Utility.replace(ruleText,"$INT_NET","ANY");
                                        }
                                        curRule.setDefaultrule(ruleText.substring("DefaultRule:".length()));
                                    }
                                    // A non-empty rule text is normalised by refreshRule, which
                                    // rewrites the default rule and may also fill the log
                                    // description, CVE, BugTraq and scan ids, family and packet
                                    // direction from it. Values read from earlier lines of the
                                    // record can therefore be overwritten, while later lines
                                    // override the rule's values.
                                    if(!(curRule.getDefaultrule().trim().equals(""))){
                                        curRule = refreshRule(curRule.getDefaultrule().trim(),curRule);
                                        line = curRule.getDefaultrule();
                                    }

                                } else if (line.startsWith("CVEID:")) {
                                    curRule.setCveid(Utility.ltrim(line.substring("CVEID:".length())));
                                } else if (line.startsWith("CVEID:")) {
                                    curRule.setCveid(Utility.ltrim(line.substring("CVEID:".length())));
                                } else if (line.startsWith("BugTraqID:")) {
                                    curRule.setBugtraqid(Utility.ltrim(line.substring("BugTraqID:".length())));
                                } else if (line.startsWith("NessusID:")) {
                                    curRule.setNessusid(Utility.ltrim(line.substring("NessusID:".length())));
                                } else if (line.startsWith("Family:")) {
                                    try {
                                        curRule.setFamily(Integer.parseInt(Utility.ltrim(line.substring("Family:".length()))));
                                    } catch (NumberFormatException ex3) {
                                        GlobalLog.severe("Update Failed in Signatures. Numberformat not valid. Line:"+line);
                                        return false;
                                    }
                                } else if (line.startsWith("Recmmd:")) {
                                    try {
                                        curRule.setRecmmd(Integer.parseInt(Utility.ltrim(line.substring("Recmmd:".length()))));
                                    } catch(Exception exe){
                                        GlobalLog.severe("Update Failed in Signatures. Recmmd: Numberformat not valid. Line:"+line);
                                        exe.printStackTrace();
                                    }
                                }
                            } else if (applications) {
                                // Application records close on ###, as rules do; each fresh record
                                // starts with user-defined 0.
                                if (line.compareTo("###") == 0) {
                                    appsVector.add(AppRec);
                                    AppRec = new Applicationname();
                                    AppRec.setUserDefined(0);
                                } else if (line.startsWith("AppID:")) {
                                    try {
                                        AppRec.setAid(Integer.parseInt(Utility.ltrim(line.substring("AppID:".length()))));
                                        jBar.setString(RuntimeVars.getNativeLangString("Reading_Application_Name_With_ID") + " : " + Utility.ltrim(line.substring("AppID:".length())));
                                    } catch (NumberFormatException ex1) {
                                        GlobalLog.severe("Update Failed in Application Name. AppID: Numberformat not valid. Line:"+line);
                                        return false;
                                    }
                                } else if (line.startsWith("ApplicationName:")) {
                                    AppRec.setAppname(Utility.ltrim(line.substring("ApplicationName:".length())));
                                }
                            } else if (patterns) {
                                // Pattern records close on ###. On this path the application id
                                // comes from the file's ApplicationID line, whereas the XML path
                                // generates it from the application name.
                                if (line.compareTo("###") == 0) {
                                    pattsVector.add(PattRec);
                                    PattRec = new Applicationpattern();
                                    PattRec.setUserDefined(0);
                                } else if (line.startsWith("PatternID:")) {
                                    try {
                                        PattRec.setRid(Integer.parseInt(Utility.ltrim(line.substring("PatternID:".length()))));
                                        jBar.setString(RuntimeVars.getNativeLangString("Reading_Application_Pattern_With_ID") + " : " + Utility.ltrim(line.substring("PatternID:".length())));
                                    }catch (NumberFormatException ex1) {
                                        GlobalLog.severe("Update Failed in App Pattern. PatternID: Numberformat not valid. Line:"+line);
                                        return false;
                                    }
                                } else if (line.startsWith("ApplicationID:")) {
                                    try {
                                        PattRec.setAid(Integer.parseInt(Utility.ltrim(line.substring("ApplicationID:".length()))));
                                    } catch (NumberFormatException ex1) {
                                        GlobalLog.severe("Update Failed in App Pattern. ApplicationID: Numberformat not valid. Line:"+line);
                                        return false;
                                    }
                                } else if (line.startsWith("ApplicationName:")) {
                                    PattRec.setAppname(Utility.ltrim(line.substring("ApplicationName:".length())));
                                } else if (line.startsWith("Snet:")) {
                                    PattRec.setSnet(Utility.ltrim(line.substring("Snet:".length())));
                                } else if (line.startsWith("SourceIP:")) {
                                    PattRec.setSourceip(Utility.ltrim(line.substring("SourceIP:".length())));
                                } else if (line.startsWith("SourcePort:")) {
                                    PattRec.setSourceport(Utility.ltrim(line.substring("SourcePort:".length())));
                                } else if (line.startsWith("DestIP:")) {
                                    PattRec.setDestip(Utility.ltrim(line.substring("DestIP:".length())));
                                } else if (line.startsWith("DestPort:")) {
                                    PattRec.setDestport(Utility.ltrim(line.substring("DestPort:".length())));
                                } else if (line.startsWith("Protocol:")) {
                                    PattRec.setProtocol(Utility.ltrim(line.substring("Protocol:".length())));
                                } else if (line.startsWith("PktDir:")) {
                                    try {
                                        PattRec.setPktdir(Integer.parseInt(Utility.ltrim(line.substring("PktDir:".length()))));
                                    } catch (NumberFormatException ex1) {
                                        GlobalLog.severe("Update Failed in App Pattern. PktDir: Numberformat not valid. Line:"+line);
                                        return false;
                                    }
                                } else if (line.startsWith("Pattern:")) {
                                    PattRec.setPattern(Utility.ltrim(line.substring("Pattern:".length())));
                                } else if (line.startsWith("Enabled:")) {
                                    try {
                                        PattRec.setEnabled(Integer.parseInt(Utility.ltrim(line.substring("Enabled:".length()))));
                                    } catch (NumberFormatException ex1) {
                                        GlobalLog.severe("Update Failed in App Pattern. Enabled: Numberformat not valid. Line:"+line);
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                    }else {

                    GlobalLog.info("If() .xml ...") ;
                    // The parser has already run on the file above; here its header table,
                    // signature list and pattern list are read back. Each list entry is a
                    // Hashtable of string values keyed by names such as id, name and rule.
                    HeaderHT = RUpdate.getHeaders();
                    // A server update has its version from the cabinet file already.
                    if (local) {
                        UpdateRuleVersion = Utility.ltrim((String) HeaderHT.get("version"));
                    }
                    // The rules below look up category and family names; the updater has not
                    // read them from the db yet.
                    RuntimeVars.getCategories();
                    RuntimeVars.getFamilies();

                    SignaturesVector = RUpdate.getAllSignatures();
                    PatternVector = RUpdate.getAllPatterns();

                    GlobalLog.info("SignaturesVector.isEmpty()... "+SignaturesVector.isEmpty());
                    // Each signature map is copied into a fresh Rulesmaster with the same defaults
                    // as the text path; absent keys leave the default. Because the rule text is
                    // normalised before the cveId, bugtraqId, nessusId and family keys are read,
                    // those keys win over values lifted out of the rule text when present.
                    if(!(SignaturesVector.isEmpty())){
                        for(int i=0;i< SignaturesVector.size();i++){
                            Hashtable SignatureHT = (Hashtable)SignaturesVector.get(i);

                            curRule = new Rulesmaster();
                            curRule.setRuleid(0);
                            curRule.setCategory(0);
                            curRule.setUpload((byte) 1);
                            curRule.setUserdef("");

                            if(SignatureHT.containsKey("id")){
                                try {
                                    curRule.setRuleid(Integer.parseInt((String)SignatureHT.get("id")));
                                    jBar.setString(RuntimeVars.getNativeLangString("Reading_Signature_With_Rule_Id") + " : " + SignatureHT.get("id"));
                                } catch (NumberFormatException ex1) {
                                    GlobalLog.severe("Update Failed in Signatures. Exception. is:"+ex1);
                                    return false;
                                }
                            }

                            if(SignatureHT.containsKey("name")){
                                curRule.setRulename((String)SignatureHT.get("name"));
                            }

                            if(SignatureHT.containsKey("desc")){
                                curRule.setRuledesc((String)SignatureHT.get("desc"));
                            }
                            if(SignatureHT.containsKey("logDesc")){
                                curRule.setLogdesc((String)SignatureHT.get("logDesc"));
                            }

                            if(SignatureHT.containsKey("rule")){
                                // refreshRule runs after desc and logDesc were set, so a text:
                                // entry inside the rule replaces the logDesc value.
                                curRule.setDefaultrule((String)SignatureHT.get("rule"));
                                //Call the refreshRule from here to use the logic of type, family etc
                                if(!(curRule.getDefaultrule().trim().equals(""))){
                                    curRule = refreshRule(curRule.getDefaultrule().trim(),curRule);
                                    curRule.getDefaultrule();
                                }
                            }
                            // The identity value is matched case-insensitively: N maps to 0, SIP
                            // to 1 and DIP to 2. Any other value leaves the field at its default.
                            if(SignatureHT.containsKey("identity")){
                               String attackerIdentity = (String)SignatureHT.get("identity");
                               if(attackerIdentity.equalsIgnoreCase("N")){
                                 curRule.setAttackerId(0);
                               }else if(attackerIdentity.equalsIgnoreCase("SIP")){
                                  curRule.setAttackerId(1);
                               }else if(attackerIdentity.equalsIgnoreCase("DIP")){
                                  curRule.setAttackerId(2);
                               }
                            }

                            if(SignatureHT.containsKey("cveId")){
                                curRule.setCveid((String)SignatureHT.get("cveId"));
                            }

                            if(SignatureHT.containsKey("bugtraqId")){
                                curRule.setBugtraqid((String)SignatureHT.get("bugtraqId"));
                            }
                            if(SignatureHT.containsKey("nessusId")){
                                curRule.setNessusid((String)SignatureHT.get("nessusId"));
                            }

                            if(SignatureHT.containsKey("family")) {
                                try {
                                    curRule.setFamily(Integer.parseInt((String)SignatureHT.get("family")));
                                } catch (Exception ex3) {
                                    GlobalLog.severe("Update Failed in Signatures. Exception. is:"+ex3.getMessage());
                                    return false;
                                }
                            }
                            // A bad rec value is logged and skipped rather than ending the update.
                            if(SignatureHT.containsKey("rec")) {
                                try {
                                    curRule.setRecmmd(Integer.parseInt((String)SignatureHT.get("rec")));
                                } catch(Exception exe){
                                    GlobalLog.severe("Update Failed in Signatures. Exception. is:"+exe.getMessage());
                                    exe.printStackTrace();
                                }
                            }
                            rules.add(curRule);
                        }
                    }
                    if(!(PatternVector.isEmpty())){
                        GlobalLog.info("In pattern ..... "+" size.."+PatternVector.size());
                        // XML patterns name their application instead of giving an id, so ids are
                        // generated from 1 in order of first appearance. For example, patterns
                        // naming A, B, A give A id 1 and B id 2, and the third pattern gets
                        // application id 1.
                        int appId=1;
                        for(int i=0;i< PatternVector.size();i++){
                            Hashtable PatternHT = (Hashtable)PatternVector.get(i);

                            PattRec = new Applicationpattern();
                            PattRec.setUserDefined(0);
                            // XML patterns are enabled by default; the text path takes Enabled
                            // from the file.
                            PattRec.setEnabled(1);

                            if(PatternHT.containsKey("id")){
                                try {
                                    PattRec.setRid(Integer.parseInt((String)PatternHT.get("id")));
                                    jBar.setString(RuntimeVars.getNativeLangString("Reading_Application_Pattern_With_ID") + " : " + PatternHT.get("id"));
                                } catch (NumberFormatException ex1) {
                                    GlobalLog.severe("Update Failed in Signatures. Exception. is:"+ex1);
                                    return false;
                                }
                            }

                            if(PatternHT.containsKey("applicationName")){
                                PattRec.setAppname((String)PatternHT.get("applicationName"));
                                if(!(appPattNameHT.containsKey(PatternHT.get("applicationName")))){
                                  appPattNameHT.put(PatternHT.get("applicationName"),new Integer(appId));
                                  appNameHT.put(PatternHT.get("applicationName"),new Integer(appId));
                                  appIdHT.put(new Integer(appId),PatternHT.get("applicationName"));
                                  appId++;
                                }

                                try {
                                  PattRec.setAid(Integer.parseInt(appPattNameHT.get(PatternHT.get("applicationName")).toString()));
                                }catch(Exception ex1){
                                    GlobalLog.severe("Update Failed in Signatures. Exception. is:"+ex1);
                                    return false;
                                }

                            }

                            if(PatternHT.containsKey("snet")){
                                PattRec.setSnet((String)PatternHT.get("snet"));
                            }

                            if(PatternHT.containsKey("sip")){
                                PattRec.setSourceip((String)PatternHT.get("sip"));
                            }
                            if(PatternHT.containsKey("sp")){
                                PattRec.setSourceport((String)PatternHT.get("sp"));
                            }
                            if(PatternHT.containsKey("dip")){
                                PattRec.setDestip((String)PatternHT.get("dip"));
                            }
                            if(PatternHT.containsKey("dp")){
                                PattRec.setDestport((String)PatternHT.get("dp"));
                            }
                            if(PatternHT.containsKey("ipproto")){
                                PattRec.setProtocol((String)PatternHT.get("ipproto"));
                            }
                            if(PatternHT.containsKey("pktdir")){
                                try {
                                    PattRec.setPktdir(Integer.parseInt((String)PatternHT.get("pktdir")));
                                } catch (NumberFormatException ex1) {
                                    GlobalLog.severe("Update Failed in App Pattern. PktDir: Exception is .:"+ex1);
                                    return false;
                                }
                            }
                            if(PatternHT.containsKey("string")){
                                PattRec.setPattern((String)PatternHT.get("string"));
                            }
                            pattsVector.add(PattRec);
                        }
                    }
                    // One Applicationname is made per generated id, walking from 1 to the count so
                    // applications are added in id order. The lookup through appIdHT and then
                    // appNameHT yields the same id i.
                    if(!(appIdHT.isEmpty())){
                         GlobalLog.info("In Application .."+"Name and id set....."+appNameHT.size() );
                         for(int i=1;i<= appNameHT.size();i++){
                             AppRec = new Applicationname();
                             AppRec.setUserDefined(0);
                             String appName = (String)appIdHT.get(new Integer(i));
                             AppRec.setAppname(appName);
                             try {
                                 AppRec.setAid(Integer.parseInt(appNameHT.get(appName).toString()));
                                 jBar.setString(RuntimeVars.getNativeLangString("Reading_Application_Name_With_ID") + " : " + appNameHT.get(appName));
                             }catch(Exception ex1){
                                    GlobalLog.severe("Update Failed in Application Name. AppID: Numberformat not valid. Line:"+ex1);
                                    return false;
                             }
                             appsVector.add(AppRec);
                         }
                     }
                    GlobalLog.info("ENd of xml if") ;
                    }
                    // dis is non-null only on the text path.
                    if (dis != null)
                        dis.close();
                    // An interruption leaves the loop without the completeness checks; the check
                    // after the loop then restores the button and returns false.
                    if (interrupted) {
                        break;
                    } else {
                        // Text input needs all four sections closed. XML input needs non-empty
                        // headers, signatures and patterns, since applications are derived from
                        // the patterns. A failure shows the compatibility dialog only for a local
                        // file and returns false; the text path also records a system activity and
                        // an audit failure entry.
                        if (xmlFlag == false) {
                            // all four sections must have been read completely
                            if (!headerCompleted || !signaturesCompleted || !applicationsCompleted || !patternsCompleted) {
                               jBar.setString(RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + "...");
                               jBar.setIndeterminate(false);
                               // write log
                               try {
                                 RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Error-Reading_Signatures"),RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err"));
                                 RuntimeVars.auditLogs.addNewSignatureActivity(curTime, "N/A", "Failure",RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err"));
                                     }catch(Exception e){
                                             e.printStackTrace();
                                             }

                               if (local) {
                                   if (GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("yes")) {
                                             new DialogOk(RuntimeVars.frameMain,
                                                          RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
                                                          RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + ". " +
                                                          RuntimeVars.getNativeLangString("Compatible_Version_is") + " <b>" + RuntimeVars.CompatibleSWRuleVersion + "</b> " +
                                                          "(" + RuntimeVars.getNativeLangString("where_X_is_any_number") + ")",
                                                        true).setVisible(true);
                                   } else {
                                       new DialogOk(RuntimeVars.frameSigMain,
                                                RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
                                                RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + ". " +
                                                RuntimeVars.getNativeLangString("Compatible_Version_is") + " <b>" + RuntimeVars.CompatibleSWRuleVersion + "</b> " +
                                                "(" + RuntimeVars.getNativeLangString("where_X_is_any_number") + ")",
                                                true).setVisible(true);
                                   }
                               }
                                  return false;
                            }
                        }else {
                            if(HeaderHT.isEmpty() || SignaturesVector.isEmpty() || PatternVector.isEmpty()){
                                 jBar.setString(RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + "...");
                                 jBar.setIndeterminate(false);

                                 if (local) {
                                     if (GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("yes")) {
                                          new DialogOk(RuntimeVars.frameMain,
                                                       RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
                                                       RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + ". " +
                                                       RuntimeVars.getNativeLangString("Compatible_Version_is") + " <b>" + RuntimeVars.CompatibleSWRuleVersion + "</b> " +
                                                       "(" + RuntimeVars.getNativeLangString("where_X_is_any_number") + ")",
                                                     true).setVisible(true);
                                     } else {
                                         new DialogOk(RuntimeVars.frameSigMain,
                                                 RuntimeVars.getNativeLangString("UpdateRules_Failed_TitleErr"),
                                                 RuntimeVars.getNativeLangString("UpdateRules_Failed_Msg_Err") + ". " +
                                                 RuntimeVars.getNativeLangString("Compatible_Version_is") + " <b>" + RuntimeVars.CompatibleSWRuleVersion + "</b> " +
                                                 "(" + RuntimeVars.getNativeLangString("where_X_is_any_number") + ")",
                                                 true).setVisible(true);
                                     }
                                 }
                                 return false;
                            }

                        }
                    }

                    if (in != null) {
                        in.close();
                    }
                    // Reaching this point means a full parse, so the loop ends.
                    retry = false;

                } catch (Exception exe) {
                    // Any exception in one attempt lands here. When interrupted, the update ends.
                    // During an automatic update an error message is shown without prompting and
                    // the update ends. Otherwise the user is prompted and a failure is audited,
                    // and a YES answer leaves retry set so the loop tries again.
                    exe.printStackTrace();
                    if (interrupted) {
                        jBar.setString(RuntimeVars.getNativeLangString("UpdateRules_interrupted"));
                        updateBtn.setText(buttonText);
                        updateBtn.setEnabled(true);
                        updateBtn.setMnemonic(buttonMnemonic);
                        updateBtn.setToolTipText(buttonToolTipText);
                        return false;
                    } else {
                        jBar.setString("Error..." + exe.getMessage());
                        DialogMsgBox confirmation = new DialogMsgBox(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("Error-Reading_Signatures"),
                            RuntimeVars.getNativeLangString("Error_occured_while"),
                            771);
                        if(FrameSigMain.autoUpdateStart){
                                jBar.setIndeterminate(false);
                                jBar.setString("Error while downloading the Signature Files. Requires an internet connection without proxies.");
                                updateBtn.setText(buttonText);
                                updateBtn.setEnabled(true);
                                updateBtn.setMnemonic(buttonMnemonic);
                                updateBtn.setToolTipText(buttonToolTipText);
                                confirmation.dispose();
                                retry = false;
                                return false;
                            }
                        confirmation.setVisible(true);
                      // audit log

                          try {
                              RuntimeVars.addSystemActivity(RuntimeVars.getNativeLangString("Error-Reading_Signatures"),RuntimeVars.getNativeLangString("Error_occured_while_Audit"));
                              RuntimeVars.auditLogs.addNewSignatureActivity(curTime, "N/A", "Failure",RuntimeVars.getNativeLangString("Error_occured_while_Audit"));
                          }
                          catch(Exception e){
                              e.printStackTrace();
                          }

                        if (!confirmation.getButtonAction().equals("YES")) {
                            jBar.setIndeterminate(false);
                            jBar.setString(RuntimeVars.getNativeLangString("UpdateRules_interrupted"));
                            updateBtn.setText(buttonText);
                            updateBtn.setEnabled(true);
                            updateBtn.setMnemonic(buttonMnemonic);
                            updateBtn.setToolTipText(buttonToolTipText);
                            confirmation.dispose();
                            retry = false;
                            return false;
                        } else {
                            confirmation.dispose();
                        }
                    }

                }
            }
            // An interruption seen by the loop condition or by the break above ends the update
            // here, with the button restored.
            if (interrupted) {
                jBar.setString(RuntimeVars.getNativeLangString("UpdateRules_interrupted"));
                updateBtn.setText(buttonText);
                updateBtn.setEnabled(true);
                updateBtn.setMnemonic(buttonMnemonic);
                updateBtn.setToolTipText(buttonToolTipText);
                return false;
            }
            // From here on the button stays disabled while the tables are rewritten. It keeps its
            // saved label but gets a different tooltip, and it is re-enabled at the end of a
            // successful run or by restoreButton in the outer catch.
            updateBtn.setEnabled(false);

            updateBtn.setText(buttonText);
            updateBtn.setMnemonic(buttonMnemonic);
            updateBtn.setToolTipText(RuntimeVars.getNativeLangString("PanelUpdate_jButtonUpdateLocally_ToolTipText2"));

            GlobalLog.info("Update found " + rules.size() + " rules to update.");
            jBar.setIndeterminate(false);

            // The bar's range is the number of parsed rules. Its value advances only for rules
            // that pass the filter in the write loop, and it is set to the maximum at the end.
            jBar.setMaximum(rules.size());
            jBar.setValue(0);
            jBar.setMinimum(0);
            jBar.repaint();
            jBar.setString(RuntimeVars.getNativeLangString("Updating_the_database") + "...");
            // Lets populate the AppsDB

            Applicationname appRecordMaster = new Applicationname();
            // Applications are written first to the master table, after
            // deleteDefaultApplicationsFromMaster, and then to each sensor. The same record
            // objects are reused for every sensor, with their sensor id overwritten before each
            // insert, so the master insert has to come before the sensor loop.
            appRecordMaster.deleteDefaultApplicationsFromMaster();
            GlobalLog.info("Application Vector.size().. "+appsVector.size());
            for(int i=0;i< appsVector.size();i++){
                appRecordMaster = (Applicationname)appsVector.get(i);
                appRecordMaster.insertMaster();
            }
            for (int senIdx = 0; senIdx < noOfSensors; senIdx++) {
                Applicationname appRecordSensor = new Applicationname();
                appRecordSensor.setSensorID(RuntimeVars.getSensors()[senIdx].getId() + "");
                appRecordSensor.deleteDefaultApplicationsFromSensor();

                for(int i=0;i< appsVector.size();i++){
                    appRecordSensor = (Applicationname)appsVector.get(i);
                    appRecordSensor.setSensorID(RuntimeVars.getSensors()[senIdx].getId() + "");
                    appRecordSensor.insert();
                }
            }

            jBar.setString("Updating the database with Application Patterns...");

            // Lets populate the AppPatternsDB
            Applicationpattern pattRecordMaster = new Applicationpattern();
            // Patterns follow the same order as applications: master delete and inserts first,
            // then a per-sensor delete and inserts that reuse the same objects with a new sensor
            // id each time.
            pattRecordMaster.deleteDefaultPatternsFromMaster();
            GlobalLog.info("pattsVector.size()....." +pattsVector.size());
            for(int i=0;i< pattsVector.size();i++){
                pattRecordMaster = (Applicationpattern)pattsVector.get(i);
                pattRecordMaster.insertMaster();
            }

            for (int senIdx = 0; senIdx < noOfSensors; senIdx++) {
                Applicationpattern pattRecordSensor = new Applicationpattern();
                pattRecordSensor.setSensorID(RuntimeVars.getSensors()[senIdx].getId() + "");
                pattRecordSensor.deleteDefaultPatternsFromSensor();
                for(int i=0;i< pattsVector.size();i++){
                    pattRecordSensor = (Applicationpattern)pattsVector.get(i);
                pattRecordSensor.setSensorID(RuntimeVars.getSensors()[senIdx].getId() + "");
                pattRecordSensor.insert();
                }
            }
            jBar.setString("Updating the database with Signatures...");

            // Only rules passing the filter are written: enterprise mode, family 8 or a non-zero
            // recommendation. For each sensor the rule is deleted when its name carries the
            // deleted-from-server marker, updated when it exists, or inserted otherwise.
            // Master-table changes are mostly guarded by senIdx == 0 so the master is touched
            // once, while the sensor copy is handled per sensor.
            for (int i = 0; i < rules.size(); i++) {
                Rulesmaster tmpRule = (Rulesmaster) rules.get(i);

                if (RuntimeVars.enterpriseMode || (tmpRule.getFamily() == 8) || tmpRule.getRecmmd() != 0) {
                    Rules dbRule = new Rules();
                    if (noOfSensors != 0) {
                        for (int senIdx = 0; senIdx < noOfSensors; senIdx++) {
                            try {
                                dbRule.setSensorID(RuntimeVars.getSensors()[senIdx].getId() + "");
                                // retrieveByKey loads the sensor's copy into dbRule and reports
                                // whether it exists. The update branch needs both that copy and a
                                // master row with the same id; otherwise the insert branch runs.
                                boolean recFound = dbRule.retrieveByKey(tmpRule.getRuleid());
                                if (tmpRule.countByKey(tmpRule.getRuleid()) != 0 && recFound) {
                                    // found the Rule record in Rules
                                    if (tmpRule.getRulename().indexOf("(Deleted from Intoto Server)") != -1) {
                                        // Lets check if the user has modified this record in the local DB or not
                                        if (dbRule.getUserdef().trim().length() > 3) {
                                            // A sensor rule whose userdef is longer than three
                                            // characters counts as user-modified. A marked-deleted
                                            // rule that the user changed is removed only when the
                                            // keep-user-modifications property (default "true") is
                                            // anything other than "true". An unmodified one is
                                            // removed from every sensor, and from the master on
                                            // the first sensor.
                                            if (GlobalProp.getProperty("intoto.autoUpdateKeepUserModifications", "true").compareToIgnoreCase("true") != 0) {
                                                // remove it only if the setting to keep user modifications is disabled
                                                dbRule.deleteByKey(tmpRule.getRuleid());
                                                tmpRule.deleteByKey(tmpRule.getRuleid());
                                            }
                                        } else {
                                            // the user has never made any modifications to this record,
                                            // lets delete it.
                                            if (senIdx == 0) {
                                                tmpRule.deleteByKey(tmpRule.getRuleid());
                                            }
                                            dbRule.deleteByKey(tmpRule.getRuleid());
                                        }
                                    } else {
                                        // Rule found in master and also on the sensor. Update the sensor rule
                                        if (dbRule.getUserdef().trim().length() > 3) {
                                            // The user has modified this one
                                            if (GlobalProp.getProperty("intoto.autoUpdateKeepUserModifications", "true").compareToIgnoreCase("true") != 0) {
                                                // Update only if the setting is not to keep user modifications
                                                tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getDefaultrule()));
                                                tmpRule.setProbe(CategoryFinder.ProbeRule(tmpRule.getDefaultrule()));

                                                // The master row is rewritten with the category and
                                                // probe recomputed from the rule text, and the
                                                // sensor copy is rebuilt from it. The sensor's
                                                // previous upload flag is kept, userdef is cleared
                                                // so the rule no longer counts as user-modified, and
                                                // the recommendation is copied.
                                                tmpRule.updateByKey();
                                                int upload = dbRule.getUpload();

                                                dbRule = consRuleFromRM(tmpRule, dbRule.getSensorID());

                                                dbRule.setUpload((byte) upload);
                                                dbRule.setUserdef("");
                                                dbRule.setRecmmd(tmpRule.getRecmmd());

                                                dbRule.updateByKey();
                                            }
                                        } else {
                                            // For an unmodified sensor rule, category and probe
                                            // are recomputed, the master row is updated once on
                                            // the first sensor, and the sensor copy is rebuilt
                                            // with its previous upload flag kept.
                                            tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getDefaultrule()));
                                            tmpRule.setProbe(CategoryFinder.ProbeRule(tmpRule.getDefaultrule()));

                                            if (senIdx == 0) {
                                                tmpRule.updateByKey();
                                            }

                                            int upload = dbRule.getUpload();
                                            dbRule = consRuleFromRM(tmpRule, dbRule.getSensorID());
                                            dbRule.setUpload((byte) upload);
                                            dbRule.setRecmmd(tmpRule.getRecmmd());
                                            dbRule.updateByKey();
                                        }
                                    }
                                } else {
                                    // In the insert branch, category is recomputed only for
                                    // non-empty rule text, while probe is always recomputed. Rules
                                    // marked deleted on the server are not inserted.
                                    if (!(tmpRule.getDefaultrule().trim().equals(""))) {
                                        tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getDefaultrule()));
                                    }
                                    tmpRule.setProbe(CategoryFinder.ProbeRule(tmpRule.getDefaultrule()));

                                    if (tmpRule.getRulename().indexOf("(Deleted from Intoto Server)") == -1) {
                                        // Rule not found on the sensor. lets insert a new rule for it;
                                        // the master gets it only if it is not there yet.
                                        if (senIdx == 0 && tmpRule.countByKey(tmpRule.getRuleid()) == 0) {
                                            tmpRule.insert();
                                        }
                                        // dbRule still carries the sensor id set at the top of
                                        // this iteration, so the new copy is built for the same
                                        // sensor, with the master's upload value.
                                        dbRule = consRuleFromRM(tmpRule, dbRule.getSensorID());

                                        dbRule.insert();
                                    }
                                }
                            } catch (SQLException ex2) {
                                // An SQL error on any sensor stops the write phase and returns
                                // false, skipping the version and property updates below.
                                GlobalLog.severe("SQL exception while updating. "+ex2.getMessage());
                                return false;
                            }
                        }
                    } else if (tmpRule.getRulename().indexOf("(Deleted from Intoto Server)") == -1) {
                        // if no. of sensors is 0, still lets update the rules table.
                        if (!(tmpRule.getDefaultrule().trim().equals(""))) {
                            tmpRule.setCategory(CategoryFinder.FindCategory(tmpRule.getDefaultrule()));
                        }
                        tmpRule.setProbe(CategoryFinder.ProbeRule(tmpRule.getDefaultrule()));
                        tmpRule.insert();
                    }
                    jBar.setValue(i);
                }

            }
            jBar.setValue(jBar.getMaximum());

        } catch (Exception ex) {
            // Any other exception in the download, parse or write phases ends the call with false
            // after restoring the button.
            ex.printStackTrace();
            GlobalLog.severe(ex.getMessage());
            restoreButton(updateBtn, buttonText, buttonMnemonic, buttonToolTipText);
            return false;
            }

            // Update Rule Version to DB
            try {
                // The new version is stored on the current sensor as the server version and, with
                // ".0" appended, as the sensor version; for example 3.4.17 becomes 3.4.17.0. A
                // failure here is logged, but the update still completes and returns true.
                GlobalLog.info("Update Rule Version to DB : " + UpdateRuleVersion);
                // For current active sensor
                RuntimeVars.sensorObj.setServerRuleVersion(UpdateRuleVersion);
                RuntimeVars.sensorObj.setSensorRuleVersion(UpdateRuleVersion + ".0");
                RuntimeVars.sensorObj.updateServerRuleVersion(UpdateRuleVersion);
                RuntimeVars.sensorObj.updateSensorsRuleVersion(UpdateRuleVersion + ".0");

                GlobalLog.info("*** Updated Rule Version Status in Sensor DB...");
            } catch (SQLException ex4) {
                ex4.printStackTrace();
                GlobalLog.severe("*** Updating Rule Version Status in Sensor DB...");
            }

            // Both time properties get the start time in the configured date format, default
            // "MM/dd/yyyy hh:mm:ss a". Both version properties get the new version, and the
            // last-version one is what later text-format runs compare against to skip an unchanged
            // file. The properties are then saved and the configuration written.
            GlobalProp.setProperty("intoto.autoUpdateTime", easyDateFormat(GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"), curTime));
            GlobalProp.setProperty("intoto.lastSigUpdateTime", easyDateFormat(GlobalProp.getProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a"), curTime));
            GlobalProp.setProperty("intoto.ruleVersion", UpdateRuleVersion);
            GlobalProp.setProperty("intoto.lastSigUpdateVersion", UpdateRuleVersion);

            saveProperties();
            writeConfiguration();
        jBar.setString(RuntimeVars.getNativeLangString("Completed_updating_the_database") + "...");

        // audit log
        try {
         String desc = "";
         // The audit text differs for a local file and a server update; an audit failure is only
         // printed.
         if(local){
          desc = RuntimeVars.getNativeLangString("Signatures_Updated_Local_Successfully");
         }else{
          desc =  RuntimeVars.getNativeLangString("Signatures_Updated_Successfully");
         }
         RuntimeVars.auditLogs.addNewSignatureActivity(curTime, UpdateRuleVersion, "Success",desc);
             }catch(Exception e){
                      e.printStackTrace();
             }


        updateBtn.setText(buttonText);
        updateBtn.setEnabled(true);
        updateBtn.setMnemonic(buttonMnemonic);
        updateBtn.setToolTipText(buttonToolTipText);
        return true;
    }

    /**
     * Pushes configuration to the sensors after an update. When the wizard property is "yes" (its
     * default), nothing is pushed. Otherwise every sensor is synced through
     * UploadConfigurationToSensors, which leaves RuntimeVars.sensorObj pointing at the last
     * sensor, so the sensor loaded before is reloaded afterwards. Exceptions are only printed.
     */
    public static synchronized void PerformSyncSensors(JProgressBar jBar) {

        try {
            GlobalLog.info("*** intoto.wizard flag val : " + GlobalProp.getProperty("intoto.wizard", "yes"));
            if (GlobalProp.getProperty("intoto.wizard", "yes").equalsIgnoreCase("yes")) {
                GlobalLog.info("*** DONT UploadConfigurationToSensors...");
                jBar.setString("SYNC will be done automatically on first connection with Sensor...");
            } else {
                GlobalLog.info("*** YES UploadConfigurationToSensors...");

                if (RuntimeVars.sensorObj != null) {
                    // The active id is captured before the sync loop replaces sensorObj.
                    loadedSensorIdBeforeSigUpdate = RuntimeVars.sensorObj.getSensorid();
                    GlobalLog.info("*** loadedSensorIdBeforeSigUpdate..."+loadedSensorIdBeforeSigUpdate);
                    }

                if (UploadConfigurationToSensors(jBar)) {
                    GlobalLog.info("*** COMPLETED UploadConfigurationToSensors...");
                    jBar.setString("Completed SYNC with Sensor(s)");
                    }
                     GlobalLog.info("*** loadedSensorIdBeforeSigUpdate..."+loadedSensorIdBeforeSigUpdate);
                    // Runs whether or not the sync loop succeeded. Restoring needs a positive
                    // saved id and an open signature frame: the id is set on the current sensorObj
                    // and the frame reloads the sensor from it.
                    if ( loadedSensorIdBeforeSigUpdate > 0 && RuntimeVars.frameSigMain != null) {
                     RuntimeVars.sensorObj.setSensorid(loadedSensorIdBeforeSigUpdate);
                     RuntimeVars.frameSigMain.LoadSensorObjInRuntimeVars();
                     RuntimeVars.sensorObj.setAutoUpdateStatus("Success");
                     // This is to establish the connection for System Status update.
                             Thread th = new Thread(new Runnable() {
                                    public void run() {
                                     try{
                                      RuntimeVars.frameSigMain.EstablishConfigConnectionWithSensor();
                                  }catch(Exception ex){
                                      ex.printStackTrace();
                                  }
                               }
                            });
                               // The connection is started on its own thread and waited for at
                               // most 3000 ms. On timeout the thread keeps running, and this
                               // method only logs that it did not finish and moves on.
                               long delayMillis = 3000;
                               try {
                                         th.start();
                                         th.join(delayMillis);
                                    if (th.isAlive()) {
                                        GlobalLog.info("###EstablishConfigConnectionWithSensor().. Timeout occurred; thread not finished");
                                     } else {
                                         GlobalLog.info("###EstablishConfigConnectionWithSensor().. Finished");
                                           }
                               } catch (InterruptedException e) {
                                       GlobalLog.info("###InterruptedException in EstablishConfigConnectionWithSensor() thread");
                               }

                        }
            }
             // The signature frame's sensor list is refreshed in both branches.
             if (RuntimeVars.frameSigMain != null) {
                RuntimeVars.frameSigMain.LoadSensorListData();
             }
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    /**
     * Scans the LicStatus column of every Sensors row and returns true as soon as one carries a
     * "valid upto" date that has not passed; rows without that text are skipped. It returns false
     * when the database cannot be connected, when no row qualifies, or when reading a row throws.
     */
    public static boolean GetLicenseStatus(){
      boolean hasLicense    = false;
      DatabaseAccess db     = new DatabaseAccess();
      Timestamp currentTime = new Timestamp (Calendar.getInstance().getTimeInMillis());
      if(db.connect()){
         String query = "Select LicStatus from Sensors;" ;
         GlobalLog.info("Query is : "+query);
         try{
            ResultSet res = db.executeQuery(query);
            while(res.next()){
               query = res.getString(1);
               GlobalLog.info("License Status: " + query);
               if(query.indexOf("valid upto") == -1) {
                  continue;
               }
               // The date is taken from index 11, just past "valid upto " (ten letters and a
               // space), up to the last space, and " 0:0:0" is appended for Timestamp.valueOf. For
               // "valid upto D S", D is kept; a date not followed by another space makes substring
               // throw, which ends the scan through the catch.
               query = query.substring(11, query.lastIndexOf(" "));
               GlobalLog.info("MaxValidDate Status: " + query);
               query += " 0:0:0";
               // The license counts as valid while the current time is not after midnight at the
               // start of the stored date; a time exactly at that midnight still counts.
               if (!currentTime.after(Timestamp.valueOf(query))) {
                  hasLicense = true;
                  GlobalLog.info("License Valid...");
                  break;
               } else {
                  GlobalLog.info("License Expired...");
               }
            }
            res.close();
            query = "";
         }catch(Exception ex){
            GlobalLog.severe("Failed to GetLicenseStatus() from DB:");
            ex.printStackTrace();
         }
      }
      GlobalLog.info("GetLicenseStatus(): " + hasLicense);
      return hasLicense;
   }

    /**
     * Walks every stored sensor, making each in turn the active RuntimeVars.sensorObj, loading its
     * profile and reconnecting the config socket, then waits for the sync run by CmdManager.
     * connFromConfController is true for the whole walk and reset on both exits. Returns true once
     * all sensors were visited and false if an exception escapes; per-sensor connection failures
     * only update the bar.
     */
    private static boolean UploadConfigurationToSensors(JProgressBar jBar) {
        Sensors sen = new Sensors();
        try {
            Vector vecSen = sen.retrieveAll();
            vecSen.isEmpty();
            Enumeration enumScans = vecSen.elements();
            RuntimeVars.connFromConfController = true;
            while (enumScans.hasMoreElements()) {
                sen = (Sensors) enumScans.nextElement();
                RuntimeVars.sensorObj = sen;
                GlobalOptions.LoadSensorProfile(RuntimeVars.sensorObj.getProfile());
                jBar.setString("Performing SYNC with Sensor: " + RuntimeVars.sensorObj.getSensorname());
                ReEstablishConfigConnection();
                // If CmdManager.sendSync is false, the watcher ends at once. Otherwise it polls
                // every 200 ms and returns only when isSyncFinished and cancelSync are both true,
                // after one more 100 ms sleep.
                Thread th = new Thread(new Runnable() {
                    public void run() {
                        if (CmdManager.sendSync) {
                            while (true) {
                                try {
                                    if (!CmdManager.isSyncFinished || !CmdManager.cancelSync) {
                                        Thread.sleep(200);
                                    } else {
                                        Thread.sleep(100);
                                        return;
                                    }
                                } catch (InterruptedException e) {
                                }
                            }
                        }
                    }
                });
                // After a 2 s pause the watcher is joined without a timeout, so this loop blocks
                // until the watcher returns.
                if (RuntimeVars.configSocket.isConnected()) {
                    try {
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                    }
                    try {
                        th.start();
                        th.join();
                    } catch (InterruptedException ex) {
                        GlobalLog.info("######### InterruptedException After calling join()");
                        jBar.setString("Failed performing SYNC with Sensor: " + RuntimeVars.sensorObj.getSensorname());
                        ex.printStackTrace();
                    }
                    // Success is shown only when CmdManager marked the sync finished; otherwise
                    // the bar keeps the earlier message.
                    if (CmdManager.isSyncFinished) {
                        jBar.setString("Successfully performed SYNC with Sensor: " + RuntimeVars.sensorObj.getSensorname());
                    }
                } else {
                    jBar.setString("Failed SYNC with Sensor: " + RuntimeVars.sensorObj.getSensorname() + " due to connectivity issue.");
                }
                // For each sensor, whatever the sync outcome, cancelSync is cleared and the rule
                // version increment is reset to 0 in memory and in the database; an SQL error
                // there is ignored.
                CmdManager.cancelSync = false;
                GlobalLog.info("****** Continue with other sensors ******");
                try {
                    RuntimeVars.sensorObj.setRuleVersionIncrement(0);
                    RuntimeVars.sensorObj.updateSensorRuleVersionIncrement(0, RuntimeVars.sensorObj.getSensorid());
                    GlobalLog.info("*** Updating Status in Sensor DB...");
                } catch (SQLException sxe) {
                }
            }

            RuntimeVars.connFromConfController = false;
            return true;
        } catch (Exception exe) {
            GlobalLog.severe("Sensor entry deleted??" + exe.getMessage());
            exe.printStackTrace();
        }
        RuntimeVars.connFromConfController = false;
        return false;
    }

    /**
     * Drops any current config connection by cancelling the keep-alives on whichever frames exist
     * and disconnecting. It then opens a new ConfigSocket without prompting for a new host, and
     * starts the socket thread only when Connect succeeded. A Connect exception marks the current
     * sensor's auto-update status as "Failed: Unable to connect" with the start time, in memory
     * and in the database.
     */
    private static void ReEstablishConfigConnection() {
        try {
            if (RuntimeVars.configSocket != null) {
                try {
                    if (RuntimeVars.frameMain != null) {
                        RuntimeVars.frameMain.CancelKeepAlive();
                    }
                    if (RuntimeVars.frameSigMain != null) {
                        RuntimeVars.frameSigMain.CancelKeepAlive();
                    }
                    RuntimeVars.configSocket.Disconnect();
                    RuntimeVars.configSocket = null;
                    System.gc();
                } catch (Exception ex) {
                }
            }
            // The socket runs as a daemon thread at normal priority, so it does not keep the JVM
            // alive on exit.
            RuntimeVars.configSocket = new ConfigSocket();
            RuntimeVars.configSocket.promptForNewHost = false;
            RuntimeVars.configSocket.setPriority(Thread.NORM_PRIORITY);
            RuntimeVars.configSocket.setDaemon(true);
            try {
                RuntimeVars.configSocket.Connect();
                GlobalLog.info("config connection isConnected? " + RuntimeVars.configSocket.isConnected());
                if (RuntimeVars.configSocket.isConnected()) {
                    RuntimeVars.configSocket.start();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                RuntimeVars.sensorObj.setAutoUpdateStatus("Failed: Unable to connect");
                RuntimeVars.sensorObj.setLastAutoUpdate(curTime);
                RuntimeVars.sensorObj.updateLastAutoUpdateStatus("Failed: Unable to connect",
                        RuntimeVars.sensorObj.getSensorid());
                RuntimeVars.sensorObj.updateLastAutoUpdate(curTime, RuntimeVars.sensorObj.getSensorid());
                GlobalLog.info("SYNC Status; Failed: Unable to connect");
                RuntimeVars.sensorObj.updateByKey();
            }
        } catch (Exception exe) {
            GlobalLog.severe("Unable to start the config connection");
        }
    }

    /**
     * Normalises a rule string of the form LOCAL=...SELECTOR=...DETECT=...ACTION=..., with
     * case-insensitive keywords, and returns the same Rulesmaster. Rules containing ANMLYLOGCNTRL
     * are stored verbatim and keep their packet direction. Otherwise the ACTION part is reduced by
     * refreshAction and the rule is rebuilt with upper-case keywords; when the pattern does not
     * match, the default rule becomes an empty string.
     */
    private static Rulesmaster refreshRule(String ruleString, Rulesmaster curRule) {

        String resStr = "";
        // look for ANMLYLOGCNTRL specially!
        if (ruleString.indexOf("ANMLYLOGCNTRL") != -1) {
            curRule.setDefaultrule(ruleString);
            return curRule;
        }
        // Groups 3, 5, 7 and 9 capture the four values. Each (.*) is greedy, so a value runs up to
        // the last occurrence of the next keyword that still lets the rest match.
        Regex r1 = Regex.perlCode("/(\\s*)LOCAL(\\s*)=(.*)SELECTOR(\\s*)=(.*)DETECT(\\s*)=(.*)ACTION(\\s*)=(.*)/i");
        if (r1.search(ruleString)) {
            String strAction = r1.stringMatched(9);
            curRule = refreshAction(strAction, curRule);

            String local = ";";
            String selector = ";";
            String detection = ";";
            String action = ";";

            if (r1.stringMatched(3) != null) {
                local = r1.stringMatched(3);
            }
            if (r1.stringMatched(5) != null) {
                selector = r1.stringMatched(5);
            }
            if (r1.stringMatched(7) != null) {
                detection = r1.stringMatched(7);
            }
            if (r1.stringMatched(9) != null) {
                action = r1.stringMatched(9);
            }
            // The action part uses the default rule as refreshAction left it, holding only the
            // TYPE entries, not the raw capture. For example, local=x; selector=y; detect=z;
            // action=type:log; text:"hi"; becomes LOCAL= x; SELECTOR= y; DETECT= z;
            // ACTION=TYPE:log; with log description hi.
            resStr = "LOCAL=" + local + "SELECTOR=" + selector + "DETECT=" + detection + "ACTION=" + curRule.getDefaultrule();
        }
        curRule.setDefaultrule(resStr);
        // Now look for pktdir in the LOCAL field
        curRule = setPktDir(r1.stringMatched(3), curRule);
        return curRule;
    }

    /**
     * Reads key:value; pairs from the LOCAL text and sets the packet direction from a pktdir entry
     * through RuntimeVars.getPacketDirectionFromName. A null LOCAL sets 2, and a LOCAL without
     * pktdir leaves the existing value. For example, " rule:5; pktdir:X;" steps past the rule
     * pair, then converts X. On an exception the stack trace is printed and the rule is returned
     * as far as it was set.
     */
    private static Rulesmaster setPktDir(String local, Rulesmaster curRule) {
        try {
            if (local == null) {
                curRule.setPktDir(2);  // Initialize the packet direction.
                return curRule;
            }
            Regex reg = Regex.perlCode("/(rule|logth|timeth|pktdir|issuemask):(\\s*)([^;\\s]*)(\\s*);/i");
            while (reg.search(local)) {
                if (reg.stringMatched(1).toLowerCase().equals("pktdir")) {
                    curRule.setPktDir(RuntimeVars.getPacketDirectionFromName(reg.stringMatched(3)));
                }
                // right() is the text after the current match, so each search starts past the
                // previous pair and the loop ends when no recognised pair remains.
                local = reg.right();
            }
            return curRule;
        } catch(Exception exe) {
            exe.printStackTrace();
        }
        return curRule;
    }

    /**
     * Rebuilds the ACTION text keeping only type entries, re-emitted as TYPE:value;, and moves
     * other recognised entries into fields. A text value loses its first and last character (a
     * quoted "hi" becomes hi) and becomes the log description; cveid, bugid and scanid go to the
     * CVE, BugTraq and scan ids; family goes through RuntimeVars.getFamilyFromName. Keys match
     * case-insensitively, values end at the next semicolon, and the result replaces the default
     * rule.
     */
    private static Rulesmaster refreshAction(String strAction, Rulesmaster curRule) {
        Regex reg = Regex.perlCode("/(type|family|text|cveid|bugid|scanid):(\\s*)([^;]+);/i");
        String sAction = "";
        while (reg.search(strAction)) {
            if (reg.stringMatched(1).toLowerCase().equals("type")) {
                sAction += "TYPE:" + reg.stringMatched(3) + ";";
            } else if (reg.stringMatched(1).toLowerCase().equals("text")) {
                curRule.setLogdesc(reg.stringMatched(3).substring(1, reg.stringMatched(3).length() - 1));
            } else if (reg.stringMatched(1).toLowerCase().equals("cveid")) {
                curRule.setCveid(reg.stringMatched(3));
            } else if (reg.stringMatched(1).toLowerCase().equals("bugid")) {
                curRule.setBugtraqid(reg.stringMatched(3));
            } else if (reg.stringMatched(1).toLowerCase().equals("scanid")) {
                curRule.setNessusid(reg.stringMatched(3));
            } else if (reg.stringMatched(1).toLowerCase().equals("family")) {
                curRule.setFamily(RuntimeVars.getFamilyFromName(reg.stringMatched(3)));
            }
            strAction = reg.right();
        }
        curRule.setDefaultrule(sAction);
        return curRule;
    }

    /**
     * Builds an HTML summary from RuntimeVars' tag strings: the last update time and rule version
     * from the properties, then rule counts per category and per family and the total. The result
     * is also stored in the update-report property. When the text built so far contains "Never",
     * as it does with no saved update time, only the time and version part is returned.
     */
    public static String getUpdateStats() {
        String updateRep = RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Last_updated_1") + "&nbsp;";
        updateRep += GlobalProp.getProperty("intoto.lastSigUpdateTime", "Never");
        updateRep += RuntimeVars.breakTag + RuntimeVars.getNativeLangString("CC_Rule_Version") + "  " +
        GlobalProp.getProperty("intoto.lastSigUpdateVersion", RuntimeVars.getNativeLangString("CC_Rule_Update_Not_Done")) +
        RuntimeVars.fontEndTag;

        if (updateRep.indexOf("Never") != -1) {
            updateRep = RuntimeVars.startHtmlTag + updateRep + RuntimeVars.endHtmlTag;
            GlobalProp.setProperty("intoto.stats.updateReport", updateRep);
            return updateRep;
        }

        updateRep += RuntimeVars.breakTag + " " + RuntimeVars.breakTag + " " + RuntimeVars.fontFaceTag + RuntimeVars.getNativeLangString("Signatures_or_Rules_Based_On_Category") +
        ": " + RuntimeVars.startUlTag;

        // Each count runs its own query; a category or family whose count throws an SQLException
        // is left out of the list.
        for (int i = 0; i < RuntimeVars.getCategories().length; i++) {
            Rules tmpRule = new Rules();
            try {
                int catCount = tmpRule.countByCategory(RuntimeVars.getCategories()[i].getId());
                updateRep += RuntimeVars.startLiTag + " " + RuntimeVars.fontFaceTag + "         " + RuntimeVars.getCategories()[i].getName() +
                ": " + RuntimeVars.startBoldTag + catCount + RuntimeVars.endBoldTag;
            } catch(SQLException sqlex) {
            }
        }

        updateRep += RuntimeVars.endUlTag + RuntimeVars.breakTag + RuntimeVars.getNativeLangString("Signatures_or_Rules_Based_On_Family") +
        ": " + RuntimeVars.startUlTag;

        for (int i = 0; i < RuntimeVars.getFamilies().length; i++) {
            Rules tmpRule = new Rules();
            try {
                int famCount = tmpRule.countByFamily(RuntimeVars.getFamilies()[i].getId());
                updateRep += RuntimeVars.startLiTag + " " + RuntimeVars.fontFaceTag + "         " + RuntimeVars.getFamilies()[i].getName() +
                ": " + RuntimeVars.startBoldTag + famCount + RuntimeVars.endBoldTag;
            } catch(SQLException sqlex) {
            }
        }

        Rules tmpRule = new Rules();
        try {
            int rulCount = tmpRule.count();
            // A count of -1 is shown as 0.
            if (rulCount == -1) {
                rulCount = 0;
            }
            updateRep += RuntimeVars.endUlTag + " " + RuntimeVars.startParagraphTag + RuntimeVars.fontFaceTag + " " + RuntimeVars.getNativeLangString("Total_Signatures_or_Rules") +
            ": " + RuntimeVars.startBoldTag + rulCount + RuntimeVars.endBoldTag;
        } catch(SQLException sqlex) {
        }
        updateRep = RuntimeVars.startHtmlTag + updateRep + RuntimeVars.endHtmlTag;

        GlobalProp.setProperty("intoto.stats.updateReport", updateRep);
        return updateRep;
    }

    /**
     * Copies a master rule field by field into a sensor Rules record with the given sensor id.
     * Upload is copied too; the update callers then overwrite it with the sensor's earlier value,
     * while the insert caller keeps the master's.
     */
    public static Rules consRuleFromRM(Rulesmaster rm, String sensorID) {
        // copy the master rule into a sensor rule
        Rules res = new Rules();
        res.setBugtraqid(rm.getBugtraqid());
        res.setCategory(rm.getCategory());
        res.setCveid(rm.getCveid());
        res.setDefaultrule(rm.getDefaultrule());
        res.setFamily(rm.getFamily());
        res.setLogdesc(rm.getLogdesc());
        res.setNessusid(rm.getNessusid());
        res.setProbe(rm.getProbe());
        res.setRuledesc(rm.getRuledesc());
        res.setUpload(rm.getUpload());
        res.setRuleid(rm.getRuleid());
        res.setRulename(rm.getRulename());
        res.setPktDir(rm.getPktDir());
        res.setRecmmd(rm.getRecmmd());
        res.setSensorID(sensorID);
        return res;
    }

    /**
     * Opens a modal open dialog on the main frame, limited by the file filter to the update and
     * xml extensions, with single selection. It returns the chosen path, or an empty string when
     * the dialog is cancelled or throws; in the latter case an error dialog shows the exception
     * message. startUpdate takes the empty string as a cancelled choice.
     */
    public static String getFileName() {
        String fileName = "";
        try {
            JFileChooser fileChooser = new JFileChooser();
            Vector ftype = new Vector();
            ftype.add("update");
            ftype.add("xml");
            IntotoFileFilter filter = new IntotoFileFilter(ftype, RuntimeVars.getNativeLangString("Local_IntruPro_signature_files"));
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setFileFilter(filter);
            int option = fileChooser.showOpenDialog(RuntimeVars.frameMain);
            if (option == JFileChooser.APPROVE_OPTION) {
                fileName = fileChooser.getSelectedFile().getPath();
            }
        } catch (Exception exe) {
            exe.printStackTrace();
            new DialogOk(RuntimeVars.frameMain,
                    RuntimeVars.getNativeLangString("UpdateRules_GetFileName_DialogOk_Title"),
                    RuntimeVars.getNativeLangString("UpdateRules_GetFileName_DialogOk_Msg") + exe.getMessage(),
                    true).setVisible(true);
        }
        return fileName;
    }
}
