/*
 * Keeps the application's settings in one shared static Properties object and persists them in
 * three places: an encrypted local file, the current sensor's database record, and a shared
 * configuration record with id 1. initLogProperties must run first, because it sets up the logger
 * and fills GlobalProp; almost every other method here dereferences both. Saving runs
 * ProptoString, pads the result, encrypts it and writes it as one serialized byte array. Loading
 * reverses those steps through StringtoProp and then overlays the shared keys held in the
 * configuration record. The remaining helpers centre Swing windows, size the main frame and format
 * dates.
 */
package com.belvibex.utility;

import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Configdetails;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.security.Encrypt;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JWindow;

/**
 * Every member is static, so all callers share one logger and one property set for the whole
 * process.
 */
public class GlobalOptions {

    /**
     * Stays null until initLogProperties runs; saveProperties, LoadSensorProfile and
     * initLogProperties itself call it without a null check.
     */
    public static Logger GlobalLog = null;
    /**
     * Replaced with a new object by initLogProperties and again on each successful file load, so
     * code holding a reference to the old object will not see later loads.
     */
    public static Properties GlobalProp = null;
    /**
     * Formatter for debug.log entries; it is only attached to a handler when debug mode is on.
     */
    public static IntotoLogFormatter formater = null;
    /**
     * The same array is passed to both Encrypt and Decrypt, so a file can only be read back with
     * the key it was saved with; a failed decryption sends initLogProperties down its
     * reset-to-defaults path.
     */
    public static byte[] encryptionKey = "CHANGEME".getBytes();
    /**
     * A relative name, so the file is resolved against the process working directory.
     */
    public static String propFileName = "manager.int";

    //saves current properties object GlobalProp to manager.int
    public static synchronized void saveProperties() {
        FileOutputStream outProp = null;
        try {
            // Opening the stream truncates the existing file at once, so a failure later in this
            // method can leave it empty or partly written.
            outProp = new FileOutputStream(propFileName);
            // The object stream writes its header right away, which is what the ObjectInputStream
            // in initLogProperties expects to find first.
            ObjectOutputStream oos = new ObjectOutputStream(outProp);
            // The serialized text carries the 10-character prefix and the <ad>/<pd> separators,
            // and the same text is sent to the sensor record below.
            String propStr = ProptoString(GlobalProp);
            if (propStr == null || propStr.trim().equals("") || GlobalProp == null || GlobalProp.isEmpty()) {
                GlobalLog.severe("Property object is NULL!!!");
                
            }
            byte[] encrypt = (byte[]) null;
            byte[] decrypt = (byte[]) null;
            try {
                //pad the string if needed so that its size is a multiple of 8
                byte[] paddByte = (byte[]) null;
                byte[] srcByte = (byte[]) null;
                // Pads with spaces to a multiple of 8 bytes; for example 13 bytes gives 13 % 8 =
                // 5, paddLen = 3, total 16. On load the trailing spaces form a last segment after
                // the final <pd>, and StringtoProp skips it once it is trimmed to empty.
                if (propStr.getBytes().length % 8 != 0) {
                    int paddLen = 8 - (propStr.getBytes().length % 8);
                    String paddStr = "";
                    for (int i = 0; i < paddLen; i++) {
                        paddStr = paddStr + " ";
                    }
                    paddByte = paddStr.getBytes();
                    srcByte = Utility.concatByte(propStr.getBytes(), paddByte);
                } else {
                    srcByte = propStr.getBytes();
                }

                //encrypt and write to stream
                encrypt = Encrypt.Encrypt(srcByte, encryptionKey, 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // If encryption threw, encrypt is still null here and a null object is written to the
            // file.
            oos.writeObject(encrypt);

            oos.close();
            outProp.close();

            /* If this is a sensor and not setup wizard propagate the change to the database */
            if (RuntimeVars.frameSigMain != null || RuntimeVars.sensorObj == null || RuntimeVars.setupWiz || RuntimeVars.sensorObj.getSensorid() == 0) {
                //monitor mode or sensor not yet added or setup wizard
                return;
            }
            // Runs only after the local file has been closed, so the file stays updated even when
            // the database step below is skipped. The null check on sensorObj comes before
            // getSensorid, so that call is never made on null.
            RuntimeVars.sensorObj.setLogip(GlobalProp.getProperty("intoto.logIP", ""));
            RuntimeVars.sensorObj.setProfile(propStr);
            try {
                // When there is no open connection, the sensor object's fields have already been
                // changed in memory but updateByKey is not called.
                if (DbGlobal.cm == null || DbGlobal.cm.isClosed()) {
                    return;
                }
                RuntimeVars.sensorObj.updateByKey();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }


        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    //return properties string GlobalProp
    public static String getPropertiesString() {
        Properties prop = new Properties();
        return ProptoString(GlobalProp);
    }

    //return properties string of prop
    public static String getPropertiesString(Properties prop) {
        // Same as the no-argument form, but serializes the given object instead of GlobalProp.
        return ProptoString(prop);
    }

    // load prop (String) to GlobalProp
    public static synchronized void LoadSensorProfile(String profile) {
        // Parses the profile text, merges it into GlobalProp with the protected keys left out,
        // then lets the shared configuration record override its keys; the last writer wins.
        try {
            Properties res = new Properties();
            res = StringtoProp(profile);
            LoadSensorProp(res);
            loadConfiguration();
        } catch (Exception e) {
            // Any failure in parsing or merging falls back to merging getDefaults and saving.
            // LoadSensorProp still filters out DatabaseTest and intoto.ruleVersion from those
            // defaults.
            GlobalLog.info("Properties corrupted, creating an empty one. Error message is:" + e.getMessage());
            e.printStackTrace();
            GlobalOptions.LoadSensorProp(GlobalOptions.getDefaults());
            GlobalOptions.saveProperties();
        }

    }

    //load prop to GlobalProp but ignore these:
    // intoto.username,
    // intoto.password,
    // DatabaseName,
    // DatabaseIP,
    // DatabasePort,
    // DatabaseUsername,
    // DatabasePassword,
    // DatabaseURL,
    // DatabaseType,
    // DatabaseDriver,
    // DatabaseTest,
    // intoto.ruleVersion,
    // iips.language,
    // DefaultSensor,
    // SMTPIP,
    // SMTPPort,
    // SMTPFrom,
    // SMTPTo,
    // SMTPInterval,
    // SMTPCount,
    // SMTPEnabled,
    // SMTPAuth,
    // SMTPLogin,
    // SMTPPwd,
    // intoto.alertSensorDisconnect,
    // iips.languageISOCode

    public static synchronized void LoadSensorProp(Properties prop) {
        // Merges rather than replaces: keys in GlobalProp that are absent from prop keep their
        // current values. GlobalProp must already be initialized.
        Properties res = new Properties();
        res = prop;

        Enumeration enumKeys = res.keys();
        String key = "";
        while (enumKeys.hasMoreElements()) {
            key = (String) enumKeys.nextElement();

            // The comparison ignores case, so for example a key spelled "smtpip" is also kept out
            // of GlobalProp.
            if (!key.equalsIgnoreCase("intoto.username") &&
                    !key.equalsIgnoreCase("intoto.password") &&
                    !key.equalsIgnoreCase("DatabaseName") &&
                    !key.equalsIgnoreCase("DatabaseIP") &&
                    !key.equalsIgnoreCase("DatabasePort") &&
                    !key.equalsIgnoreCase("DatabaseUsername") &&
                    !key.equalsIgnoreCase("DatabasePassword") &&
                    !key.equalsIgnoreCase("DatabaseURL") &&
                    !key.equalsIgnoreCase("DatabaseType") &&
                    !key.equalsIgnoreCase("DatabaseDriver") &&
                    !key.equalsIgnoreCase("DatabaseTest") &&
                    !key.equalsIgnoreCase("intoto.ruleVersion") &&
                    !key.equalsIgnoreCase("iips.language") &&
                    !key.equalsIgnoreCase("DefaultSensor") &&
                    !key.equalsIgnoreCase("SMTPIP") &&
                    !key.equalsIgnoreCase("SMTPPort") &&
                    !key.equalsIgnoreCase("SMTPFrom") &&
                    !key.equalsIgnoreCase("SMTPTo") &&
                    !key.equalsIgnoreCase("SMTPInterval") &&
                    !key.equalsIgnoreCase("SMTPCount") &&
                    !key.equalsIgnoreCase("SMTPEnabled") &&
                    !key.equalsIgnoreCase("SMTPAuth") &&
                    !key.equalsIgnoreCase("SMTPLogin") &&
                    !key.equalsIgnoreCase("SMTPPwd") &&
                    !key.equalsIgnoreCase("intoto.alertSensorDisconnect") &&
                    !key.equalsIgnoreCase("iips.languageISOCode")) {
                // Keys and values must be Strings, because both casts throw ClassCastException on
                // any other type.
                GlobalProp.setProperty(key, (String) res.get(key));
            }
        }
    }

//saves current properties object GlobalProp to file propfilename 
    public static void saveProperties_Old() {
        FileOutputStream outProp = null;
        try {
            // Writes the plain-text Properties format to the same file name, not the encrypted
            // object stream that initLogProperties reads. Any error is swallowed silently.
            outProp = new FileOutputStream(propFileName);
            GlobalProp.store(outProp, "--- Saving Properties ---");
            outProp.close();

        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        }
    }

    //Initialize application properties including GlobalProp, and GlobalLog
    public static synchronized void initLogProperties() {

        //create Logger
        GlobalLog = Logger.getLogger("intoto");
        //Decide if the logging debug mode
        formater = new IntotoLogFormatter();
        FileHandler fhError = null;
        File fProperties = null;
        try {
            File debug = new File("./debug.log");
            // Debug mode is on when the flag is already set or when a debug.log file exists in the
            // working directory. The flag is then forced to true so the rest of the program sees
            // the same decision.
            if (RuntimeVars.DebugMode | debug.exists()) {
                RuntimeVars.DebugMode = true;
                GlobalLog.setLevel(Level.ALL);
                // A FileHandler opened with only a pattern does not append, so each start in debug
                // mode writes debug.log afresh.
                fhError = new FileHandler("debug.log");
                fhError.setFormatter(formater);
                GlobalLog.addHandler(fhError);
                GlobalLog.info("Started in debug mode");
            } else {
                // With the level OFF, every later GlobalLog call in this class is discarded.
                GlobalLog.setLevel(Level.OFF);
            }

            //initialize GlobalProp 
            GlobalProp = new Properties();
            
            // First run: the defaults are written to a new encrypted file through saveProperties,
            // which may also push them to the sensor record.
            if (!new File(propFileName).exists()) {
                //File doesn't exist, set default vlues and return
                setDefaults();
                saveProperties();
            } else {
                // An empty or non-object file makes this constructor throw an IOException, which
                // is handled by the outer catch below.
                FileInputStream inProp = new FileInputStream(propFileName);
                ObjectInputStream ois = new ObjectInputStream(inProp);
                byte[] decrypt = (byte[]) null;

                //Reading initialization parameters
                GlobalLog.info("Reading the initialization file");
                try {
                    // Reading and decrypting fail in separate steps, so the logs and dialogs can
                    // tell an unreadable file from a corrupt one. Both paths show a dialog, reset
                    // to defaults, overwrite the file and return without calling
                    // loadConfiguration.
                    decrypt = (byte[]) ois.readObject();
                    GlobalLog.info("Successfully read the initialization file");
                } catch (Exception exe) {
                    GlobalLog.severe("Failed reading the initialization file, the error is:" + exe.getMessage());
                    ois.close();
                    new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("GlobalOptions_Text_1"), RuntimeVars.getNativeLangString("GlobalOptions_Text_2") + exe.getMessage(), true).setVisible(true);
                    setDefaults();
                    // Overwrites the unreadable file with the defaults, so its previous contents
                    // are lost.
                    saveProperties();
                    return;
                }

                try {
                    //decrypt
                    decrypt = Encrypt.Decrypt(decrypt, encryptionKey, 1);
                    GlobalLog.info("Decrypted initialization parameters successfully");
                } catch (Exception ex) {
                    GlobalLog.severe("Initialization parameters are corrupted.  Re-install the application, " + ex.getMessage());
                    ois.close();
                    new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("GlobalOptions_Text_3"), RuntimeVars.getNativeLangString("GlobalOptions_Text_4") + ex.getMessage(), true).setVisible(true);
                    setDefaults();
                    saveProperties();

                    return;
                }

                // new String uses the platform default charset, as getBytes did when saving, so
                // the text round-trips on the same platform.
                GlobalProp = StringtoProp(new String(decrypt));
                // Runs after the file has been parsed, so shared keys from configuration record 1
                // take precedence over the local file's values.
                loadConfiguration();
                ois.close();
                inProp.close();
            }

        } catch (IOException e) {
            // Catches IOException from the FileHandler, the file stream or the object stream
            // header; it then resets to defaults and rewrites the file the same way as the inner
            // failure paths.
            GlobalLog.info("Properties file not found, creating one with defaults.");
            new DialogOk(RuntimeVars.frameMain, RuntimeVars.getNativeLangString("GlobalOptions_Text_1"), RuntimeVars.getNativeLangString("GlobalOptions_Text_2") + e.getMessage(), true).setVisible(true);
            setDefaults();
            e.printStackTrace();
            saveProperties();

        }

    } 
//Old initialization method

    public static void initLogProperties_Old() {

        //create Log
        GlobalLog = Logger.getLogger("intoto");
        formater = new IntotoLogFormatter();
        // Unlike initLogProperties, logging is always on at ALL here, and any failure ends the
        // process.
        GlobalLog.setLevel(Level.ALL);
        FileHandler fhError = null;
        File fProperties = null;
        try {
            fhError = new FileHandler("debug.log");
            GlobalLog.addHandler(fhError);
            GlobalProp = new Properties();
            FileInputStream inProp = new FileInputStream(propFileName);
            // Reads the plain-text Properties format, the same format saveProperties_Old writes.
            GlobalProp.load(inProp);
            inProp.close();
            fhError.setFormatter(formater);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            System.exit(0);
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(0);
        }

    }

    //position the frame in center of the screen
    public static void ChangeFrameLocation(JFrame frame) {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = frame.getSize().width;
        int h = frame.getSize().height;
        // Centres by splitting the leftover space equally; for example a 1920-wide screen and an
        // 800-wide frame give x = (1920 - 800) / 2 = 560. The frame must be sized before this
        // call: at size 0x0 its corner lands on the screen centre, and a frame wider than the
        // screen gets a negative x.
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        frame.setLocation(x, y);

    }

    /**
     * Same centring arithmetic as ChangeFrameLocation, applied to a dialog.
     */
    public static void ChangeDialogLocation(JDialog frame) {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = frame.getSize().width;
        int h = frame.getSize().height;
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        frame.setLocation(x, y);
    }

    /**
     * Same centring arithmetic, as an overload that takes a frame.
     */
    public static void ChangeDialogLocation(JFrame frame) {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = frame.getSize().width;
        int h = frame.getSize().height;
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        frame.setLocation(x, y);
    }

    /**
     * Same centring arithmetic, for an undecorated window.
     */
    public static void ChangeWindowLocation(JWindow frame) {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = frame.getSize().width;
        int h = frame.getSize().height;
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;

        frame.setLocation(x, y);
    }

    /**
     * Returns the full screen size; the setSize call writes back the same width and height.
     */
    public static Dimension calculateMainFrameDimension() {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (int) dim.getWidth();
        int y = (int) dim.getHeight();
        dim.setSize(new Dimension(x, y));
        return dim;
    }

    public static Dimension calculateMainScrollDimension() {
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (int) dim.getWidth();
        int y = (int) dim.getHeight();
        // Caps each side separately: a 1280x1024 screen yields 950x650, while an 800x600 screen
        // stays 800x600.
        if (x > 950) {
            x = 950;
        }
        if (y > 650) {
            y = 650;
        }
        dim.setSize(new Dimension(x, y));
        return dim;
    }

    public static String easyDateFormat(String format) {
        Date today;
        String datenewformat = "";
        today = new Date();
        // A new formatter is built on each call, so callers share no formatter state. An invalid
        // pattern makes this constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);

        datenewformat = formatter.format(today);

        return datenewformat;
    }

    /**
     * Same as the overload above, but formats the given time instead of the current time.
     */
    public static String easyDateFormat(String format, Date time) {
        Date today;
        String datenewformat = "";
        today = time;
        SimpleDateFormat formatter = new SimpleDateFormat(format);

        datenewformat = formatter.format(today);

        return datenewformat;
    }

    /**
     * Copies only the shared keys (mail, alerting, signature-update, probe and port-scan, monitor
     * and hardware keys) into configuration record 1. Keys missing from GlobalProp are simply not
     * written.
     */
    public static synchronized void writeConfiguration() {
        try {
            Properties prop = new Properties();
            Enumeration enumKeys = GlobalProp.keys();
            String key = "";
            while (enumKeys.hasMoreElements()) {
                key = (String) enumKeys.nextElement();

                if (key.equalsIgnoreCase("SMTPIP") ||
                        key.equalsIgnoreCase("SMTPPort") ||
                        key.equalsIgnoreCase("SMTPFrom") ||
                        key.equalsIgnoreCase("SMTPTo") ||
                        key.equalsIgnoreCase("SMTPInterval") ||
                        key.equalsIgnoreCase("SMTPCount") ||
                        key.equalsIgnoreCase("SMTPQueueSize") ||
                        key.equalsIgnoreCase("SMTPEnabled") ||
                        key.equalsIgnoreCase("SMTPAuth") ||
                        key.equalsIgnoreCase("SMTPLogin") ||
                        key.equalsIgnoreCase("SMTPPwd") ||
                        key.equalsIgnoreCase("intoto.alertSensorDisconnect") ||
                        key.equalsIgnoreCase("SMTPLastEmailAttemptTime") ||
                        key.equalsIgnoreCase("SMTPLastEmailAttemptStatus") ||
                        key.equalsIgnoreCase("intoto.lastSigUpdateTime") ||
                        key.equalsIgnoreCase("intoto.lastSigUpdateVersion") ||
                        key.equalsIgnoreCase("ManagerIP") ||
                        key.equalsIgnoreCase("hw.acc.exists") ||
                        key.equalsIgnoreCase("hw.vendor.name") ||
                        key.equalsIgnoreCase("shim.db.exists") ||
                        key.equalsIgnoreCase("shim.db.version") ||
                        key.equalsIgnoreCase("intoto.probect") ||
                        key.equalsIgnoreCase("intoto.probetime") ||
                        key.equalsIgnoreCase("intoto.portscanct") ||
                        key.equalsIgnoreCase("intoto.portscantime") ||
                        key.equalsIgnoreCase("intoto.autoProbeAndPortscan") ||
                        key.equalsIgnoreCase("intoto.autoProbeAndPortscanTime") ||
                        key.equalsIgnoreCase("intoto.autoMonitor") ||
                        key.equalsIgnoreCase("intoto.autoMonitorTime")) {
                    prop.put(key, GlobalProp.get(key));
                }

            }

            // Record 1 is the single shared configuration row that loadConfiguration reads back.
            // updateByKey only updates that record, and errors are printed and swallowed.
            Configdetails conObj = new Configdetails();
            conObj.setRecid(1);
            conObj.setProfile(ProptoString(prop));
            conObj.updateByKey();


        } catch (Exception exe) {
            exe.printStackTrace();
        }

    }

    /**
     * Reverses writeConfiguration: shared keys found in record 1 overwrite those in GlobalProp.
     * Keys not in the list below are ignored even if they are present in the record.
     */
    public static synchronized void loadConfiguration() {
        try {
            Configdetails conObj = new Configdetails();
            conObj.retrieveByKey(1);
            // An empty or missing profile returns before mailQueueLength is touched, leaving
            // GlobalProp unchanged.
            if (conObj.getProfile() == null || conObj.getProfile().equals("")) {
                return;
            }
            Properties prop = StringtoProp(conObj.getProfile());
            Enumeration enumKeys = prop.keys();
            String key = "";
            while (enumKeys.hasMoreElements()) {
                key = (String) enumKeys.nextElement();
                // This list also accepts DatabaseTest, which writeConfiguration does not write, so
                // that key changes here only if the record gets it some other way.
                if (key.equalsIgnoreCase("SMTPIP") ||
                        key.equalsIgnoreCase("SMTPPort") ||
                        key.equalsIgnoreCase("SMTPFrom") ||
                        key.equalsIgnoreCase("SMTPTo") ||
                        key.equalsIgnoreCase("SMTPInterval") ||
                        key.equalsIgnoreCase("SMTPCount") ||
                        key.equalsIgnoreCase("SMTPQueueSize") ||
                        key.equalsIgnoreCase("SMTPEnabled") ||
                        key.equalsIgnoreCase("SMTPAuth") ||
                        key.equalsIgnoreCase("SMTPLogin") ||
                        key.equalsIgnoreCase("SMTPPwd") ||
                        key.equalsIgnoreCase("intoto.alertSensorDisconnect") ||
                        key.equalsIgnoreCase("SMTPLastEmailAttemptTime") ||
                        key.equalsIgnoreCase("SMTPLastEmailAttemptStatus") ||
                        key.equalsIgnoreCase("intoto.lastSigUpdateTime") ||
                        key.equalsIgnoreCase("intoto.lastSigUpdateVersion") ||
                        key.equalsIgnoreCase("ManagerIP") ||
                        key.equalsIgnoreCase("hw.acc.exists") ||
                        key.equalsIgnoreCase("hw.vendor.name") ||
                        key.equalsIgnoreCase("shim.db.exists") ||
                        key.equalsIgnoreCase("shim.db.version") ||
                        key.equalsIgnoreCase("intoto.probect") ||
                        key.equalsIgnoreCase("intoto.probetime") ||
                        key.equalsIgnoreCase("intoto.portscanct") ||
                        key.equalsIgnoreCase("intoto.portscantime") ||
                        key.equalsIgnoreCase("intoto.autoProbeAndPortscan") ||
                        key.equalsIgnoreCase("intoto.autoProbeAndPortscanTime") ||
                        key.equalsIgnoreCase("DatabaseTest") ||
                        key.equalsIgnoreCase("intoto.autoMonitor") ||
                        key.equalsIgnoreCase("intoto.autoMonitorTime")) {
                    GlobalProp.put(key, prop.get(key));
                }

            }

            // Falls back to 100 when SMTPQueueSize is absent. A non-numeric value throws
            // NumberFormatException after the merge has already happened, so the merged keys stay
            // and only the queue length keeps its old value.
            RuntimeVars.mailQueueLength = Integer.parseInt(GlobalProp.getProperty("SMTPQueueSize", "100").toString());
            
        } catch (Exception exe) {
            exe.printStackTrace();
        }

    }

    /**
     * Builds key<ad>value<pd> pairs in the Hashtable's enumeration order, which is not sorted. For
     * example {SMTPPort=25} becomes "0123456789SMTPPort<ad>25<pd>".
     */
    public static String ProptoString(Properties prop) {
        String res = "";
        Enumeration enumKeys = prop.keys();
        String key = "";
        while (enumKeys.hasMoreElements()) {
            key = (String) enumKeys.nextElement();
            // A key or value that contains <ad> or <pd> would split differently when StringtoProp
            // reads it back.
            res = res + key + "<ad>" + prop.get(key) + "<pd>";
        }
        //prefix with 10 filler characters
        res = "0123456789" + res;
        // StringtoProp removes exactly 10 characters without checking them, so this prefix length
        // and that substring offset must stay in step.
        return res;
    }

    /**
     * Parses ProptoString output into a new object. Keys and values are trimmed, so surrounding
     * spaces, including the save padding, are lost.
     */
    public static Properties StringtoProp(String string) {

        Properties temp = new Properties();

        // Null input gives an empty Properties object; non-null input shorter than 10 characters
        // makes substring throw.
        if (string == null) {
            return temp;
        }
        //skip the 10-character prefix
        string = string.substring(10, string.length());
        // For example "SMTPPort<ad>25<pd>SMTPLogin<ad><pd>   " splits into "SMTPPort<ad>25",
        // "SMTPLogin<ad>" and "   ".
        String[] result = string.split("<pd>");
        for (int x = 0; x < result.length; x++) {
            // split drops trailing empty strings, so "SMTPLogin<ad>" gives one part and is stored
            // with an empty value. A segment of only spaces trims to empty and is skipped.
            String inresult[] = result[x].split("<ad>");
            if (!inresult[0].trim().equals("")) {
                // Only exactly two parts keep a value; any other count of parts stores an empty
                // string.
                if (inresult.length == 2) {
                    temp.put(inresult[0].trim(), inresult[1].trim());
                } else {
                    temp.put(inresult[0].trim(), "");
                }
            }

        }

        return temp;

    }

    /**
     * Loads the settings and saves them again, which re-encrypts the current properties into the
     * file.
     */
    public static void main(String args[]) {

        initLogProperties();
        GlobalProp.getProperty("DatabaseURL", "");
        saveProperties();
    }

    /**
     * Overwrites only the keys listed here; any other keys already in GlobalProp keep their
     * values. GlobalProp must be non-null.
     */
    public static void setDefaults() {

        GlobalProp.setProperty("intoto.action.critical", "4");
        GlobalProp.setProperty("intoto.action.severe", "3");
        GlobalProp.setProperty("intoto.action.minor", "3");
        GlobalProp.setProperty("intoto.action.warn", "2");
        GlobalProp.setProperty("intoto.action.info", "2");

        GlobalProp.setProperty("HTTP Lines", "30");
        GlobalProp.setProperty("HTTP Header Size", "4096");
        GlobalProp.setProperty("HTTP Header Line Size", "2048");
        GlobalProp.setProperty("HTTP URI Line Size", "2048");
        GlobalProp.setProperty("SMTP Header Size", "1024");
        GlobalProp.setProperty("MIME Header Size", "1024");
        GlobalProp.setProperty("MIME Bundry Size", "5");

        GlobalProp.setProperty("intoto.stats.global.report", "No Data");
        GlobalProp.setProperty("intoto.stats.global.report", "No Data");

        GlobalProp.setProperty("intoto.autoUpdateTime", "Never");

        GlobalProp.setProperty("DatabaseType", "pgSQL");
        GlobalProp.setProperty("DatabaseIP", "127.0.0.1");
        GlobalProp.setProperty("DatabasePort", "5432");
        GlobalProp.setProperty("DatabaseName", "igwlog_2");
        GlobalProp.setProperty("DatabaseUsername", "dbadmin");
        GlobalProp.setProperty("DatabasePassword", "changeme");
        // The driver and URL are derived from the four database keys above, so those must be set
        // first, and changing any of them later does not update these two.
        GlobalProp.setProperty("DatabaseDriver", DatabaseDefaults.getClass(GlobalProp.getProperty("DatabaseType")));
        GlobalProp.setProperty("DatabaseURL", DatabaseDefaults.getURL(GlobalProp.getProperty("DatabaseType"), GlobalProp.getProperty("DatabaseIP"), GlobalProp.getProperty("DatabasePort"), GlobalProp.getProperty("DatabaseName")));
        GlobalProp.setProperty("DatabaseTest", "No");


        //utility for backup & restore
        GlobalProp.setProperty("intoto.retryDeleteFolder", "true");

        GlobalProp.setProperty("intoto.autoBackup", "true");
        GlobalProp.setProperty("intoto.autoNoLogs", "500000");
        GlobalProp.setProperty("intoto.autoNextBackupTime", "Never");
        GlobalProp.setProperty("intoto.NoLogs", "0");
        GlobalProp.setProperty("intoto.BackupTime", "Never");
        GlobalProp.setProperty("intoto.NextBackupTime", "Never");
        GlobalProp.setProperty("intoto.TimePeriod", "Daily");
        GlobalProp.setProperty("intoto.TimePeriodDay", "");
        GlobalProp.setProperty("intoto.TimePeriodDayAt", "12:00 AM");
        GlobalProp.setProperty("intoto.KeepNoLogs", "100000");
        GlobalProp.setProperty("intoto.KeepNoDays", "30");
        GlobalProp.setProperty("intoto.startLog", "0");
        GlobalProp.setProperty("intoto.checkLastLog", "0");




        //signatures update settings
        GlobalProp.setProperty("SigServerURL", "www.sigupdates.example");
        GlobalProp.setProperty("intoto.ruleVersion", "RLX.10.2.1.0");

        GlobalProp.setProperty("intoto.autoUpdate", "true");
        GlobalProp.setProperty("intoto.autoNextUpdateTime", "Never");
        GlobalProp.setProperty("intoto.UpdateTime", "Never");
        GlobalProp.setProperty("intoto.NextUpdateTime", "Never");
        GlobalProp.setProperty("intoto.sigUpdate.TimePeriod", "Daily");
        GlobalProp.setProperty("intoto.sigUpdate.TimePeriodDay", "");
        GlobalProp.setProperty("intoto.sigUpdate.TimePeriodDayAt", "12:00 AM");
        GlobalProp.setProperty("intoto.sigUpdate.HourlyInterval", "6 Hours");
        GlobalProp.setProperty("intoto.autoUpdateKeepUserModifications", "true");

        GlobalProp.setProperty("MinPassword", "false");
        GlobalProp.setProperty("intoto.dateFormat", "MM/dd/yyyy hh:mm:ss a");

        GlobalProp.setProperty("intoto.autoConnect", "true");
        GlobalProp.setProperty("intoto.logQueueThreshold", "30");

        GlobalProp.setProperty("intoto.network.externalClient", "ANY");
        GlobalProp.setProperty("intoto.network.internalClient", "ANY");
        GlobalProp.setProperty("intoto.network.externalServer", "ANY");
        GlobalProp.setProperty("intoto.network.internalServer", "ANY");

        GlobalProp.setProperty("intoto.gobalValues.issueMask", "MMNMN");
        GlobalProp.setProperty("intoto.gobalValues.logThrs", "100");

        GlobalProp.setProperty("intoto.gobalValues.timeThrs", "1");
        GlobalProp.setProperty("intoto.gobalValues.inbound", "inbound");
        GlobalProp.setProperty("intoto.gobalValues.outbound", "outbound");

        GlobalProp.setProperty("intoto.autoHomeTime", "2");
        GlobalProp.setProperty("intoto.autoAlert", "true");
        GlobalProp.setProperty("intoto.autoAlertTime", "2");
        GlobalProp.setProperty("intoto.autoRefreshReports", "true");
        GlobalProp.setProperty("intoto.autoRefreshReportsTime", "5");

        GlobalProp.setProperty("intoto.security", "false");
        GlobalProp.setProperty("intoto.licenseInfo", "aa");
        GlobalProp.setProperty("intoto.licence", "");
        GlobalProp.setProperty("intoto.Validity", "");
        GlobalProp.setProperty("intoto.licState", "");

        GlobalProp.setProperty("intoto.alertSensorDisconnect", "false");
        GlobalProp.setProperty("intoto.logIP.auto", "false");

        GlobalProp.setProperty("intoto.logQueueLen", "1");
        GlobalProp.setProperty("intoto.logPort", "2011");
        GlobalProp.setProperty("intoto.logIP", "");
        GlobalProp.setProperty("intoto.confIP", "127.0.0.1");
        GlobalProp.setProperty("intoto.sensorPort", "2009");
        GlobalProp.setProperty("intoto.confPort", "2010");

        GlobalProp.setProperty("intoto.stats.global.time", "Never");
        GlobalProp.setProperty("intoto.autoMonitor", "true");
        GlobalProp.setProperty("intoto.autoMonitorTime", "2");

        GlobalProp.setProperty("intoto.security.secret", "changeme");
        GlobalProp.setProperty("iips.language", "English_");
        GlobalProp.setProperty("iips.languageISOCode", "");

        GlobalProp.setProperty("SyncBlink", "false");
        GlobalProp.setProperty("ManagerIP", "");
        // default mail settings
        GlobalProp.setProperty("SMTPIP", "yoursmtpserver");
        GlobalProp.setProperty("SMTPPort", "25");
        GlobalProp.setProperty("SMTPFrom", "alerts@yoursmtpserver.com");
        GlobalProp.setProperty("SMTPTo", "sysadmin@yoursmtpserver.com");
        GlobalProp.setProperty("SMTPInterval", "5");
        GlobalProp.setProperty("SMTPCount", "1");
        GlobalProp.setProperty("SMTPEnabled", "no");
        GlobalProp.setProperty("SMTPAuth", "no");
        GlobalProp.setProperty("SMTPLogin", "");
        GlobalProp.setProperty("SMTPPwd", "");
        GlobalProp.setProperty("SMTPLastEmailAttemptTime", "Never");
        GlobalProp.setProperty("SMTPLastEmailAttemptStatus", "N/A");
        GlobalProp.setProperty("intoto.probect", "100");
        GlobalProp.setProperty("intoto.probetime", "10");
        GlobalProp.setProperty("intoto.portscanct", "100");
        GlobalProp.setProperty("intoto.portscantime", "10");
        GlobalProp.setProperty("intoto.sessionlogging", "0");

        GlobalProp.setProperty("intoto.servicefiltercheck", "1");
        GlobalProp.setProperty("intoto.servicenotinlist", "0");
        GlobalProp.setProperty("intoto.urifiltercheck", "1");
        GlobalProp.setProperty("intoto.urinotinlist", "0");
        GlobalProp.setProperty("intoto.logging", "true");

        GlobalProp.setProperty("intoto.trafficAnomaly", "false");
        GlobalProp.setProperty("intoto.applicationPattern", "false");
        GlobalProp.setProperty("hw.acc.exists", "false");

        //get default Language property
        if (!Locale.getDefault().getDisplayLanguage().equals("English")) {
            //Other languages so check for the languages files
            String langDirPath = System.getProperty("user.dir") + System.getProperty("file.separator") + RuntimeVars.resBundleName + "_" + Locale.getDefault().getLanguage() + ".properties";
            // Looks in the working directory for a file named resBundleName_<language
            // code>.properties. If it is not there, the language keys keep their English defaults.
            File languageFile = new File(langDirPath);
            if (languageFile.exists()) {
                GlobalProp.setProperty("iips.languageISOCode", Locale.getDefault().getLanguage());
                // For any language other than ko, the stored name is the display language plus an
                // underscore. For example, a German default locale with the matching file present
                // stores "de" and "Deutsch_".
                if (Locale.getDefault().getLanguage().equalsIgnoreCase("ko")) {
                    GlobalProp.setProperty("iips.language", "Korean_");
                } else {
                    GlobalProp.setProperty("iips.language", Locale.getDefault().getDisplayLanguage() + "_");
                }
            }
        }



    }

    /**
     * Builds a fresh object and leaves GlobalProp untouched. It holds a smaller set than
     * setDefaults, with no database connection, SMTP or language keys, and its intoto.logIP.auto
     * is "true" where setDefaults uses "false".
     */
    public static Properties getDefaults() {
        Properties defProp = new Properties();

        defProp.setProperty("intoto.action.critical", "4");
        defProp.setProperty("intoto.action.severe", "3");
        defProp.setProperty("intoto.action.minor", "3");
        defProp.setProperty("intoto.action.warn", "2");
        defProp.setProperty("intoto.action.info", "2");

        defProp.setProperty("HTTP Lines", "30");
        defProp.setProperty("HTTP Header Size", "4096");
        defProp.setProperty("HTTP Header Line Size", "2048");
        defProp.setProperty("HTTP URI Line Size", "2048");
        defProp.setProperty("SMTP Header Size", "1024");
        defProp.setProperty("MIME Header Size", "1024");
        defProp.setProperty("MIME Bundry Size", "5");

        defProp.setProperty("intoto.stats.global.report", "No Data");
        defProp.setProperty("intoto.stats.global.report", "No Data");

        defProp.setProperty("intoto.autoUpdateTime", "Never");

        defProp.setProperty("intoto.autoConnect", "true");
        defProp.setProperty("intoto.logQueueThreshold", "30");

        defProp.setProperty("intoto.network.externalClient", "ANY");
        defProp.setProperty("intoto.network.internalClient", "ANY");
        defProp.setProperty("intoto.network.externalServer", "ANY");
        defProp.setProperty("intoto.network.internalServer", "ANY");

        defProp.setProperty("intoto.autoHomeTime", "2");
        defProp.setProperty("intoto.autoAlert", "true");
        defProp.setProperty("intoto.autoAlertTime", "2");
        defProp.setProperty("intoto.autoMonitor", "true");
        defProp.setProperty("intoto.autoMonitorTime", "2");


        defProp.setProperty("intoto.security", "false");
        defProp.setProperty("intoto.licenseInfo", "aa");
        defProp.setProperty("intoto.licence", "");
        defProp.setProperty("intoto.Validity", "");
        defProp.setProperty("intoto.licState", "");


        defProp.setProperty("intoto.logIP.auto", "true");
        defProp.setProperty("intoto.logQueueLen", "1");
        defProp.setProperty("intoto.logPort", "2011");

        defProp.setProperty("intoto.stats.global.time", "Never");


        defProp.setProperty("intoto.security", "false");
        defProp.setProperty("intoto.security.secret", "changeme");
        defProp.setProperty("SyncBlink", "false");
        // DatabaseTest and intoto.ruleVersion are included here, but LoadSensorProp drops both
        // when these defaults are merged.
        defProp.setProperty("DatabaseTest", "No");
        
        defProp.setProperty("intoto.ruleVersion", "RLX.10.2.1.0");

        defProp.setProperty("intoto.sessionlogging", "0");

        defProp.setProperty("intoto.servicefiltercheck", "1");
        defProp.setProperty("intoto.servicenotinlist", "0");
        defProp.setProperty("intoto.urifiltercheck", "1");
        defProp.setProperty("intoto.urinotinlist", "0");
        defProp.setProperty("intoto.logging", "true");

        defProp.setProperty("intoto.trafficAnomaly", "false");
        defProp.setProperty("intoto.applicationPattern", "false");
        defProp.setProperty("hw.acc.exists", "false");

        return defProp;
    }
}
