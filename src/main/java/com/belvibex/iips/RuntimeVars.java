/*
 * Holds the desktop manager's and log viewer's process-wide state in static fields, and offers
 * static helpers over that state. The state covers the open frames and sockets, screen flags,
 * fixed id/name tables, lookup arrays reloaded from the database, and the resource bundle for UI
 * text. connectToDatabase replaces the shared DbGlobal.cm connection and then fills Sensors and
 * Categories. The id and name lookups that walk those arrays therefore work only after a connect
 * or an explicit load call. Other helpers create and drop per-sensor tables named by appending a
 * sensor id, check sensor licences daily on a java.util.Timer, and register report jobs with a
 * Quartz scheduler that startScheduler must start first. Many failures are printed or logged and
 * turned into null, 0, -1, false or a placeholder string rather than thrown.
 */
package com.belvibex.iips;

import com.belvibex.gui.dialog.DialogMsgBox;
import com.belvibex.gui.dialog.DialogOk;
import com.belvibex.gui.dialog.DialogProgressBar;
import com.belvibex.iips.db.Applicationname;
import com.belvibex.iips.db.AuditLogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseDefaults;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.iips.db.Networkvariables;
import com.belvibex.iips.db.PacketCapture;
import com.belvibex.iips.db.Portscan;
import com.belvibex.iips.db.ReportItems;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.RuleCategories;
import com.belvibex.iips.db.RuleFamilies;
import com.belvibex.iips.db.Schedules;
import com.belvibex.iips.db.Sensors;
import com.belvibex.iips.db.TableStatus;
import com.belvibex.iips.db.Trafficprofile;
import com.belvibex.iips.gui.DialogWizard;
import com.belvibex.iips.gui.FrameMain;
import com.belvibex.iips.gui.PanelTAProfile;
import com.belvibex.iips.gui.WindowSplash1;
import com.belvibex.iips.logd.gui.FrameLogMain;
import com.belvibex.iips.net.ConfControllerSocket;
import com.belvibex.iips.net.ConfigSocket;
import com.belvibex.iips.net.LogServer;
import com.belvibex.iips.sigup.gui.FrameSigMain;
import com.belvibex.iips.util.AlertManager;
import com.belvibex.iips.util.CabParseUpdate;
import com.belvibex.iips.util.CloseSessions;
import com.belvibex.iips.util.EMailDb;
import com.belvibex.iips.util.EMailManager;
import com.belvibex.iips.util.InsertLogs;
import com.belvibex.iips.util.InsertSessionLogs;
import com.belvibex.iips.util.LearningScheduler;
import com.belvibex.iips.util.LogDb;
import com.belvibex.iips.util.LogsBackUp;
import com.belvibex.iips.util.PortscanAndProbeFinder;
import com.belvibex.iips.util.RefreshRT;
import com.belvibex.iips.util.RefreshSessions;
import com.belvibex.scheduler.ReportingJob;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.InterfaceObject;
import com.belvibex.utility.IntruProDOMParserBean;
import com.belvibex.utility.RouteObject;
import com.belvibex.utility.SensorVersionObject;
import com.belvibex.utility.SimpleObject;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.impl.StdSchedulerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every member is static, so the fields act as globals shared by all windows, socket handlers and
 * timer threads. Apart from the synchronized DeleteAllSessionLogs, nothing here guards them
 * against concurrent access.
 */
public class RuntimeVars {
	public static int _Log_Viewer = 1;
	/**
	 * Group under which every report job and cron trigger is registered with Quartz.
	 * removeReportingJob and alterJobHavingSchedule search job names only in this group, so jobs
	 * added under another group are invisible to them.
	 */
	private static final String IPSReportingGroup = "IPS Reporting Group";

	/**
	 * Used as the default in property lookups, so a missing property yields an empty string
	 * instead of null and later string calls do not throw.
	 */
	private static final String EmptyString = "";

	/**
	 * Property keys holding the JDBC URL, user, password and driver class. connectToDatabase()
	 * reads them, and createDatabase writes the driver and URL keys back after creating a
	 * database.
	 */
	private static final String DatabaseURL = "DatabaseURL";

	private static final String DatabaseUsername = "DatabaseUsername";

	private static final String DatabasePassword = "DatabasePassword";

	private static final String DatabaseDriver = "DatabaseDriver";

	private static final String Database_version = "Database version: ";

	private static final String Driver_Name = "Driver Name: ";

	private static final String Driver_Version = "Driver Version: ";

	private static final String DBURL = "DBURL= ";

	private static final String dot_Str = ".";

	private static final String percent_Str = "%";

	/**
	 * Table names that connectToDatabaseOld looks for in the JDBC metadata before deciding whether
	 * the bundled schema script must be run.
	 */
	private static final String AlertReports = "AlertReports";

	private static final String Alerts = "Alerts";

	private static final String AlertsLogs = "AlertsLogs";

	private static final String Logs = "Logs";

	private static final String Portmap = "Portmap";

	private static final String Portscan = "Portscan";

	/**
	 * Table name for SQL on the sensors table. It gets its own name because the identifier Sensors
	 * already denotes both the id/name array field and the Sensors record class.
	 */
	private static final String Sensors_Table_Str = "Sensors";
	/**
	 * Prefix of the per-sensor rules tables. The sensor id is appended directly, so sensor "5"
	 * uses table Rules5.
	 */
	private static final String Rules = "Rules";

	/**
	 * Classpath resource names, resolved by Class.getResource relative to this class's package,
	 * holding the full schema script for each database type.
	 */
	private static final String mysqliipsschema = "db/mysqliipsschema.sql";

	private static final String pgsqliipsschema = "db/pgsqliipsschema.sql";

	/**
	 * Returned by getSensorFromID when no sensor matches. Its "entry not found" substring is what
	 * getServiceName tests for when it falls back to the raw protocol:port text.
	 */
	private static final String Sensor_entry_not_found = "Sensor entry not found";

	public static String CC_DST_TIMEZONE = "";

	public static boolean isWindows = true;

	public static boolean connectingForDBChange = false;

	/**
	 * The getters return these arrays themselves, not copies, so a caller that writes into one
	 * changes it for every later caller.
	 */
	private static String[] PortmapCategories = { "TELNET", "ICMP", "POP3",
			"IMAP", "FTP", "SNMP", "TCPDNS", "UDPDNS", "TCPRPC", "UDPRPC",
			"HTTP", "SMTP", "NNTP" };

	private static String[] StatsCategories = { "TELNET", "POP3", "IMAP",
			"FTP", "SNMP", "TCPDNS", "UDPDNS", "TCPRPC", "UDPRPC", "HTTP",
			"SMTP", "NNTP" };

	private static String[] AlertPropCategories = { "General", "HTTP", "Mail",
			"Telnet", "DNS", "RPC", "FTP", "NNTP", "SNMP", "ICMP", "TCP",
			"UDP", "IP", "Portscan", "Cyberdefense", "NNTP" };
	/**
	 * Spellings must match those checkDatabase compares the DatabaseType property against
	 * (case-insensitively) and those passed to DatabaseDefaults.
	 */
	private static String[] DBTypes = { "mySQL", "pgSQL" };
	/**
	 * Ids are not array positions here (2, 4, 1). Lookups must go through
	 * getConnectionDirectionFromID rather than index the array.
	 */
	private static SimpleObject[] ConnDir = { new SimpleObject(2, "init"),
			new SimpleObject(4, "resp"), new SimpleObject(1, "both") };
	private static SimpleObject[] Snet = { new SimpleObject(0, "corp"),
			new SimpleObject(1, "Internet"), new SimpleObject(2, "dmz"),
			new SimpleObject(3, "Self"), new SimpleObject(4, "all") };

	public static String productName = "UTM IntruPro Log Viewer";

	/**
	 * Filled by getFamilies and null before its first call. getFamilyFromID would then throw,
	 * while getFamilyFromName catches that and returns 0.
	 */
	private static SimpleObject[] Families;

	/**
	 * Filled and trimmed by getSignatureFamilies. getSignatureFamilyIndexFromID returns positions
	 * in this trimmed array, so the two must be used together.
	 */
	private static SimpleObject[] SignatureFamilies;

	/**
	 * Ids 1, 2 and 0 are the same values UpdatePacketDirection writes into the PktDir column for
	 * the inbound, outbound and common macros.
	 */
	private static SimpleObject[] PacketDirection = {
			new SimpleObject(1, "inbound"), new SimpleObject(2, "outbound"),
			new SimpleObject(0, "common") };

	private static SimpleObject[] ListType = {
			new SimpleObject(0, "White List"),
			new SimpleObject(1, "Block List") };

	/**
	 * Replaced as a whole by loadSensorIDs in the order Sensors.retrieveAll returns the rows, and
	 * null until the first load. Every id/name/index lookup over sensors walks it linearly.
	 */
	public static SimpleObject[] Sensors;

	/**
	 * Built by loadLicensedSensorIDs with one slot per sensor row. Slots for sensors skipped as
	 * expired or unlicensed remain null at the end of the array.
	 */
	public static SimpleObject[] LicensedSensors;

	public static SimpleObject[] ReportItemsNames;

	public static SimpleObject[] ApplicationNames;

	/**
	 * Filled by getCategories, which connectToDatabase calls after connecting. getCategoryFromName
	 * and getCategoryFromID read it directly and throw if it was never loaded.
	 */
	private static SimpleObject[] Categories;
	/**
	 * Order is relied on by index: getTAStateFromProtocol and getSessionStateFromProtocol return
	 * entries 0 to 6 by position, with the last one as the fallback for unknown states.
	 */
	static String[] ConnState = { "Request", "Accepted", "Established",
			"Closed", "Server Fin", "Client Fin", "Reset" };

	/**
	 * Rule-id to "Fixed"/"NotFixed" pairs handed out by getProtocolAnomalyThreat.
	 * getPAThreatEditableFromID does not consult this table.
	 */
	private static SimpleObject[] ProtocolAnomalyRules = {
			new SimpleObject(6099, "Fixed"), new SimpleObject(14999, "Fixed"),
			new SimpleObject(11001, "Fixed"), new SimpleObject(11002, "Fixed"),
			new SimpleObject(11003, "Fixed"), new SimpleObject(11004, "Fixed"),
			new SimpleObject(3000, "Fixed"), new SimpleObject(2099, "Fixed"),
			new SimpleObject(2098, "Fixed"), new SimpleObject(2097, "Fixed"),
			new SimpleObject(18096, "Fixed"), new SimpleObject(18097, "Fixed"),
			new SimpleObject(18098, "Fixed"), new SimpleObject(18099, "Fixed"),
			new SimpleObject(16950, "Fixed"), new SimpleObject(16951,
					"NotFixed"), new SimpleObject(16952, "NotFixed"),
			new SimpleObject(16953, "Fixed"), new SimpleObject(16956, "Fixed"),
			new SimpleObject(16958, "NotFixed"),
			new SimpleObject(16959, "Fixed"), new SimpleObject(24951, "Fixed"),
			new SimpleObject(24952, "Fixed"), new SimpleObject(24953, "Fixed"),
			new SimpleObject(24954, "Fixed"), new SimpleObject(24955, "Fixed"),
			new SimpleObject(24956, "Fixed"), new SimpleObject(24957, "Fixed"),
			new SimpleObject(24958, "Fixed"), new SimpleObject(24959, "Fixed"),
			new SimpleObject(24960, "Fixed"), new SimpleObject(343, "Fixed"),
			new SimpleObject(344, "Fixed"), new SimpleObject(345, "Fixed"),
			new SimpleObject(346, "Fixed"), new SimpleObject(347, "NotFixed"),
			new SimpleObject(348, "Fixed"), new SimpleObject(349, "NotFixed"),
			new SimpleObject(350, "NotFixed"), new SimpleObject(351,
					"NotFixed"), new SimpleObject(352, "NotFixed"),
			new SimpleObject(353, "NotFixed"), new SimpleObject(354, "Fixed"),
			new SimpleObject(355, "NotFixed"), new SimpleObject(356, "Fixed"),
			new SimpleObject(357, "Fixed"), new SimpleObject(358, "NotFixed"),
			new SimpleObject(359, "NotFixed"), new SimpleObject(360,
					"NotFixed"), new SimpleObject(361, "NotFixed"),
			new SimpleObject(362, "NotFixed"), new SimpleObject(363, "Fixed"),
			new SimpleObject(364, "NotFixed"), new SimpleObject(365, "Fixed"),
			new SimpleObject(366, "Fixed"), new SimpleObject(367, "Fixed"),
			new SimpleObject(368, "Fixed"), new SimpleObject(369, "Fixed"),
			new SimpleObject(370, "Fixed"), new SimpleObject(371, "Fixed"),
			new SimpleObject(372, "NotFixed"), new SimpleObject(373, "Fixed") };

	private static String[] Priorities = { "info", "warning", "severe",
			"critical" };

	/**
	 * Position equals the id in TAPriorities, so TA_Priorities[i] and the TAPriorities entry with
	 * id i carry the same name.
	 */
	private static String[] TA_Priorities = { "emergency", "alert", "critical",
			"error", "warning", "notice", "info", "debug" };

	private static String[] PAPrioritiesStr = { "info", "warning",
			"disconnect", "drop" };

	/**
	 * Ids run 1 to 5. "ignore" exists only here and not in PAPrioritiesStr, so the string list and
	 * this list differ by one entry.
	 */
	private static SimpleObject[] PAPriorities = { new SimpleObject(1, "info"),
			new SimpleObject(2, "warning"), new SimpleObject(3, "disconnect"),
			new SimpleObject(4, "drop"), new SimpleObject(5, "ignore") };

	private static SimpleObject[] TAPriorities = {
			new SimpleObject(0, "emergency"), new SimpleObject(1, "alert"),
			new SimpleObject(2, "critical"), new SimpleObject(3, "error"),
			new SimpleObject(4, "warning"), new SimpleObject(5, "notice"),
			new SimpleObject(6, "info"), new SimpleObject(7, "debug") };

	/**
	 * Ids equal positions 0 to 9. getNetTypeFromName returns 0, which is "self", for an unknown
	 * name, so unknown and self cannot be told apart.
	 */
	private static SimpleObject[] NetType = { new SimpleObject(0, "self"),
			new SimpleObject(1, "external"), new SimpleObject(2, "corp"),
			new SimpleObject(3, "dmz"), new SimpleObject(4, "ZONE4"),
			new SimpleObject(5, "ZONE5"), new SimpleObject(6, "ZONE6"),
			new SimpleObject(7, "ZONE7"), new SimpleObject(8, "ZONE8"),
			new SimpleObject(9, "ZONE9") };

	/**
	 * getLogCategoryNameFromID returns a fresh (0, "") object for any id outside 1 to 5 instead of
	 * null.
	 */
	private static SimpleObject[] LogCategories = {
			new SimpleObject(1, "Attack"),
			new SimpleObject(2, "Traffic Anomaly"),
			new SimpleObject(3, "Application Protocol Anomaly"),
			new SimpleObject(4, "Application Recognition"),
			new SimpleObject(5, "TCP State Machine Anomaly") };

	/**
	 * traverseTree appends one SensorVersionObject per complete sensor element. setVersions clears
	 * the vector only on its failure path, so each successful parse adds to what is already there.
	 */
	public static Vector SensorVersions = new Vector();
	/**
	 * The object being filled while traverseTree walks a sensor element. It is replaced on each
	 * new sensor element and added to SensorVersions after its third text value.
	 */
	public static SensorVersionObject SensorVersionObj = null;

	public static ConfigSocket configSocket = null;
	public static ConfigSocket configSocketForLicence = null;
	public static ConfigSocket configSocketForIPConfiguration = null;
	public static ConfControllerSocket confControlSocket = null;
	public static LogsBackUp logBackUP = null;
	public static LogServer logServer = null;
	public static InsertLogs insertLogs = null;
	public static InsertSessionLogs insertSessionLogs = null;
	public static EMailManager eMailManager = null;
	public static LearningScheduler learningScheduler = null;
	public static PortscanAndProbeFinder portscanAndProbeFinder = null;
	public static FrameMain frameMain = null;
	public static boolean loadData = false;
	/**
	 * Shared sensor record whose rule-version counter IncrementSensorRuleVersion bumps in place.
	 */
	public static Sensors sensorObj = new Sensors();
	public static Sensors sensorObjForLicence = new Sensors();
	public static Sensors sensorObjForIPConfiguration = new Sensors();

	public static FrameLogMain frameLogMain = null;

	public static FrameSigMain frameSigMain = null;

	public static boolean sensorVersionMismatch = false;

	public static LogDb logDb = null;
	public static CloseSessions closeIdleSessions = null;
	public static EMailDb emailDb = null;

	/**
	 * Entries of the form "<display language>_<code>", with "English_" first. Rebuilt by
	 * PrepareLanguageArrayList; setLanguage reads it without rebuilding, so getLanguagesList must
	 * have run before it.
	 */
	public static ArrayList LangAndISO2codeList;

	public static byte[] EncryptKey = null;
	public static byte[] AuthKey = null;

	public static byte[] EncryptKeyForLicence = null;
	public static byte[] AuthKeyForLicence = null;

	public static byte[] EncryptKeyForIPConfiguration = null;
	public static byte[] AuthKeyForIPConfiguration = null;

	public static InterfaceObject[] ipConfiguration;
	public static RouteObject[] routeConfiguration;
	public static int sensorMode = -1;
	public static int noOfInterfaces = 0;
	public static int noOfRoutes = 0;

	public static int logQueueLength = 5000;
	public static int logsInBuffer = 0;
	public static int noOfSystemLogs = -1;
	public static int noOfLogs = 0;
	public static AlertManager alertManager = null;
	public static boolean setupWiz = false;

	public static boolean directlyConnectedFromMgrToSensor = false;
	public static boolean DebugMode = false;
	public static boolean SingleSensorMode = true;

	public static RefreshRT refreshRT = null;
	public static RefreshSessions refreshRTSessions = null;
	public static boolean sensorVersionNode = false;
	public static int sensorVersionNodeIndex = 0;
	public static String LogType = "IPS_Attack_Family";
	public static String LogTypeInGraph = "IPS_Attack_Family";
	public static String LogTypeInRealTime = "IPS_Attack_Family";
	public static String PGDatabaseName = "igwlog_2";
	public static String PGDatabaseUserName = "dbuser";
	public static String PGDatabasePassword = "CHANGE_ME";
	public static DialogWizard wizard = null;
	public static WindowSplash1 splash = null;

	public static boolean enterpriseMode = true;
	public static boolean LoginSuccess = false;

	public static boolean InCategoryStatsScreen = false;
	public static boolean InRealTimeScreen = false;
	public static boolean InPacketCaputreScreen = false;
	public static boolean InAuditScreen = false;
	public static boolean InSensorsScreen = false;
	public static boolean InAlertsScreen = false;
	public static boolean InRuntimeSessionLogs = false;
	public static boolean InLearningScreen = false;
	public static boolean InHomeScreen = true;
	public static boolean InReportsScreen = false;

	/**
	 * traverseTree overwrites this with the last non-blank text found outside a sensor element of
	 * version.xml.
	 */
	public static String Version = "LVR.3.5.1.17";
	public static String DBVersion = "3.4.1.2";
	public static String BuildDate = "09/01/2009";
	/**
	 * Kept as a comma-and-space separated list ending in ", ". traverseTree appends each sensor's
	 * image version, and setVersions empties it before parsing.
	 */
	public static String CompatibleSensorVersions = "IPS.3.5.11.x, ";
	public static String CompatibleSWRuleVersion = "RLX.10.2.1.x";
	public static int ConfigPort = 2009;
	public static String UIString = "com.belvibex.iips.plaf.IntruProLookAndFeel";

	/**
	 * HTML fragments that callers concatenate when building report and dialog text. newLineStr is
	 * also the line joiner used when connectToDatabaseOld reassembles the schema script.
	 */
	public static String startHtmlTag = "<html>";
	public static String endHtmlTag = "</html>";
	public static String breakTag = "<br>";
	public static String startHeadTag = "<head>";
	public static String endHeadTag = "</head>";
	public static String startBodyTag = "<body>";
	public static String endBodyTag = "</body>";
	public static String startTableTag = "<table>";
	public static String startTableWithBorderTag = "<table border='1' cellpadding='0' cellspacing='0'>";
	public static String endTableTag = "</table>";
	public static String startTableRowTag = "<tr height='25'>";
	public static String endTableRowTag = "</tr>";
	public static String startTableCellTag = "<td>";
	public static String endTableCellTag = "</td>";
	public static String startParagraphTag = "<p>";
	public static String endParagraphTag = "</p>";
	public static String startPreTag = "<pre>";
	public static String endPreTag = "</pre>";
	public static String newLineStr = "\r\n";
	public static String startLiTag = "<li>";
	public static String endLiTag = "</li>";
	public static String startUlTag = "<ul>";
	public static String endUlTag = "</ul>";
	public static String fontFaceTag = "<font face=\"MS Sanserif\">";
	public static String fontEndTag = "</font>";
	public static String startBoldTag = "<b>";
	public static String endBoldTag = "</b>";
	public static String startH1Tag = "<h1>";
	public static String endH1Tag = "</h1>";
	public static String startH2Tag = "<h2>";
	public static String endH2Tag = "</h2>";
	public static String startHrTag = "<hr>";
	public static String endHrTag = "</hr>";
	public static String htmlSpace = "&nbsp;";

	public static String company = "intoto";

	public static boolean withLic = true;
	/**
	 * Base name for both the classpath resource bundle and the prefix of language files in the
	 * working directory that PrepareLanguageArrayList and setLocale look for.
	 */
	public static String resBundleName = "lang-" + RuntimeVars.company;
	/**
	 * Loaded during class initialisation. If the bundle cannot be found, the
	 * MissingResourceException fails class initialisation and no member of this class can be used.
	 */
	public static ResourceBundle lang = ResourceBundle.getBundle(
			RuntimeVars.resBundleName, new Locale("", "", ""));

	public static String partnorID = "Intotoeval";

	public static DialogOk dbErrorDialog = null;
	public static int mailQueueLength = 100;

	/**
	 * Selects which main window getFrame returns: "manager", "loglistener", or, for any other
	 * value, the signature frame.
	 */
	public static String component = "manager";
	public static boolean connFromConfController = false;

	public static PacketCapture selectedCapObjForDownload = null;
	public static DialogProgressBar pb = null;
	public static String loginName = "";
	public static String ruleVersion = "";
	/**
	 * Shared audit helper used by addSystemActivity, the licence checks and the signature-file
	 * export, which runs its query through this object's getResultSet.
	 */
	public static AuditLogs auditLogs = new AuditLogs();
	public static TableStatus tableStatus = new TableStatus();
	public static String DatabaseVersion = "";
	public static Timestamp loginTime = null;
	public static Timestamp logListenerUpTime = null;
	public static Timestamp configUpTime = null;
	public static boolean configFirstTime = false;
	public static boolean logFirstTime = false;
	public static Vector logVector = new Vector();
	public static Vector sessionLogVector = new Vector();
	public static String AttackLogs = "IPS_Attack_Family";
	public static String TrafficAnomalyLogs = "FW_Traffic_Anomaly_Family";
	public static String AppDetectionLogs = "Application_Recognition_Family";
	public static String ProtocolAnomalyLogs = "IPS_Protocol_Anomaly_Family";
	public static String CloseSessionLogs = "Session_End_Event_Family";
	public static String ActiveSessionLogs = "Session_Open_Event_Family";
	public static Vector alertDefinitions = new Vector();
	public static Vector alertDefinitionsTimeBased = new Vector();
	public static Vector SourceDestIP = new Vector();
	public static boolean performingTestDBConnection = false;
	public static boolean fromSplashScreen = false;
	/**
	 * These statics are not changed by checkDatabase or createDatabase: both declare locals named
	 * DBType and DBName that shadow them.
	 */
	public static String DBType = "";
	public static String DBName = "";
	public static String DBUserName = "";
	public static String DBPassword = "";
	public static String DBServerIP = "";
	public static String DBPort = "";


	/**
	 * Returns the running component's main frame, or a new, never-shown JFrame while that frame is
	 * still null. Cursor calls made before start-up therefore do not throw but also have no
	 * visible effect.
	 */
	public static JFrame getFrame() {
		if (component.equals("manager")) {

			if (RuntimeVars.frameMain != null)
				return RuntimeVars.frameMain;
			else
				return new JFrame();
		}

		else if (component.equals("loglistener")) {

			if (RuntimeVars.frameLogMain != null)
				return RuntimeVars.frameLogMain;
			else
				return new JFrame();
		}

		else {

			if (RuntimeVars.frameSigMain != null)
				return RuntimeVars.frameSigMain;
			else
				return new JFrame();
		}

	}

	/**
	 * Paired with setDefaultCursor. The connect methods set the busy cursor on entry and reset it
	 * on each of their return paths.
	 */
	public static void setBusyCursor() {
		getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public static void setHandCursor() {
		getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	public static void setDefaultCursor() {
		getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Parses version.xml into SensorVersions, CompatibleSensorVersions, CompatibleSWRuleVersion
	 * and Version. Any exception, including a missing file, replaces the version list with one
	 * built-in fallback entry and resets CompatibleSensorVersions to match it.
	 */
	public static void setVersions() {
		sensorVersionNode = false;
		try {
			Document doc = IntruProDOMParserBean.getDocument("version.xml");
			// Emptied before traversal so the parsed image versions replace the built-in default
			// string instead of being appended to it.
			CompatibleSensorVersions = "";
			traverseTree(doc);
		} catch (Exception ex) {
			ex.printStackTrace();
			GlobalOptions.GlobalLog.severe("Failed!  parsing the version.xml file...");
			SensorVersionObject verObj = new SensorVersionObject("IPS.3.4.11.x",
					"RLX.10.2.1.x", "TAR.3.4.x");
			// On failure the vector is cleared first, so entries from an earlier successful parse
			// are discarded and only the fallback remains.
			SensorVersions.removeAllElements();
			SensorVersions.add(verObj);
			CompatibleSensorVersions = "IPS.3.4.11.x, ";
		}
	}

	/**
	 * Synchronized on the class, so two callers cannot interleave the two deletes. The final log
	 * line is written whenever connect() returns false or both deletes finish; only an exception
	 * returns before it.
	 */
	public synchronized static void DeleteAllSessionLogs() {

		DatabaseAccess db = new DatabaseAccess();
		GlobalOptions.GlobalLog.info("Start deleting all Session logs...");
		if (db.connect()) {
			try {
				// Active-session rows are deleted before the remaining session logs, using the
				// queries DatabaseQueryBuilder supplies for each.
				String query = DatabaseQueryBuilder
						.queryForDeleteActiveSessionLogs();
				db.doUpdateQuery(query);

				query = DatabaseQueryBuilder.queryForDeleteAllSessionLogs();
				db.doUpdateQuery(query);

				db.disconnect();
			} catch (Exception exe) {
				exe.printStackTrace();
				return;
			}
		}

		GlobalOptions.GlobalLog.info("Deleted All Session logs...");
	}

	/**
	 * Recursive DOM walk that works as a small state machine. A sensor element starts a new
	 * SensorVersionObject and sets sensorVersionNode, and a manager element clears it. Text read
	 * while the flag is set fills image, signature and hardware versions in that order; other text
	 * overwrites Version. The flag is cleared only by a manager element, so text after a sensor
	 * element but before the next manager element still counts as sensor data.
	 */
	private static void traverseTree(Node node) throws Exception {
		if (node == null) {
			return;
		}

		int type = node.getNodeType();
		switch (type) {
		case Node.ELEMENT_NODE: {
			String elementName = node.getNodeName();
			// Element names are compared exactly and case-sensitively; "Sensor" would not start a
			// new version object.
			if (elementName.equals("sensor")) {
				sensorVersionNode = true;
				SensorVersionObj = new SensorVersionObject();
			}
			if (elementName.equals("manager")) {
				sensorVersionNode = false;
			}

			NodeList childNodes = node.getChildNodes();
			if (childNodes != null) {
				int length = childNodes.getLength();

				for (int loopIndex = 0; loopIndex < length; loopIndex++) {
					traverseTree(childNodes.item(loopIndex));
				}
			}

			break;
		}

		case Node.TEXT_NODE: {
			String data = node.getNodeValue().trim();
			// Whitespace between elements trims to an empty string and is skipped. Text that still
			// contains a line break after trimming is skipped as well, so only single-line values
			// count.
			if ((data.indexOf("\n") < 0) && (data.length() > 0)) {
				if (sensorVersionNode) {
					// The counter cycles 1, 2, 3 per sensor. For
					// <sensor><a>A</a><b>B</b><c>C</c></sensor>, image is A, signature is B and
					// hardware is C, and the object is stored after C. The counter is set back to
					// 0 only at the third value.
					sensorVersionNodeIndex++;

					if (sensorVersionNodeIndex == 1) {
						SensorVersionObj.setImageVersion(data);
						CompatibleSensorVersions = CompatibleSensorVersions +data+", ";
					}

					else if (sensorVersionNodeIndex == 2) {
						SensorVersionObj.setSignatureFileVersion(data);
						// Overwritten by every sensor element, so after parsing it holds the
						// signature version of the last sensor in the file.
						CompatibleSWRuleVersion = data;
					}

					else {
						SensorVersionObj.setHardwareFileVersion(data);
						sensorVersionNodeIndex = 0;
						SensorVersions.add(SensorVersionObj);
					}
				}

				else {
					Version = data;
				}
			}
			break;
		}

		// The document node carries no text of its own; the walk continues from its root element.
		case Node.DOCUMENT_NODE: {
			Document doc = (Document) node;
			traverseTree(doc.getDocumentElement());
			break;

		}
		}
	}

	/**
	 * Chooses the UI bundle from the iips.language property, whose part before "_" becomes the
	 * default Locale. English uses the classpath bundle; any other language reads a .properties
	 * file from the working directory. On any exception it shows a modal dialog, resets the two
	 * language properties in memory (without saving them) and falls back to the classpath bundle.
	 */
	public static void setLocale() {
		try {
			String langName = GlobalOptions.GlobalProp.getProperty(
					"iips.language", "English_");
			String langISOCode = GlobalOptions.GlobalProp.getProperty(
					"iips.languageISOCode", "");

			// The locale is built from the text before the first "_". "English_" gives new
			// Locale("English"), not an ISO code.
			Locale locale = new Locale(langName.substring(0, langName
					.indexOf("_")));

			Locale.setDefault(locale);

			if (!langName.equalsIgnoreCase("English_")) {
				GlobalOptions.GlobalLog
						.info("2 letter ISO language code for '" + langName
								+ "' is : #" + langISOCode + "#");
				GlobalOptions.GlobalLog.info("Bundle name is : #" + resBundleName + "_"
						+ langISOCode + "#");
				// Other languages load resBundleName + "_" + the code + ".properties" from the
				// working directory, the file the language menu lists.
				FileInputStream langIn = new FileInputStream(resBundleName + "_" + langISOCode + ".properties");
				lang = new PropertyResourceBundle(langIn);
				langIn.close();
			} else
				lang = ResourceBundle.getBundle(resBundleName);

		} catch (Exception exe) {
			String langName = GlobalOptions.GlobalProp.getProperty(
					"iips.language", "English_");
			exe.printStackTrace();
			new DialogOk(
					frameMain,
					"Language file error",
					"The "
							+ langName.substring(0, langName.indexOf("_"))
							+ " language file is missing or corrupted!  Loading English language. Error is:"
							+ exe.getMessage(), true).setVisible(true);
			GlobalOptions.GlobalProp.setProperty("iips.language", "English_");
			GlobalOptions.GlobalProp.setProperty("iips.languageISOCode", "");
			Locale.setDefault(new Locale("English"));
			lang = ResourceBundle.getBundle(resBundleName);
		}

		// productName is set after lang is final, so it always comes from the bundle chosen above,
		// or from the fallback.
		if (GlobalOptions.propFileName.equals("manager.int"))
			productName = getNativeLangString("ModuleName_Manager");
		else
			productName = getNativeLangString("ModuleName_Log");
	}

	/**
	 * Callers always receive a string: a missing key shows a modal dialog (once per lookup) and
	 * yields "Corrupted String" instead of null or an exception.
	 */
	public static String getNativeLangString(String key) {
		try {

			return lang.getString(key);
		} catch (Exception exe) {
			exe.printStackTrace();
			new DialogOk(
					frameMain,
					"Language file corrupted, key is missing",
					"The language file is corrputed! The key '"
							+ key
							+ "' must be missing. The application will continue, but might not work correctly. The error is,"
							+ exe.getMessage(), true).setVisible(true);
			return "Corrupted String";
		}
	}

	public static void getProperties() {
	}

	/**
	 * Returns the shared array itself; writing into it changes the categories seen by every later
	 * caller.
	 */
	public static String[] getPortmapCategories() {
		return PortmapCategories;
	}

	public static String[] getAlertPropCategories() {
		return AlertPropCategories;
	}

	/**
	 * Needs Sensors loaded by loadSensorIDs or getSensors; a null array throws here. The first
	 * matching id wins.
	 */
	public static String getSensorFromID(int id) {
		for (int i = 0; i < Sensors.length; i++) {
			if (Sensors[i].getId() == id)
				return Sensors[i].getName();
		}

		return Sensor_entry_not_found;
	}

	/**
	 * Needs ApplicationNames loaded by loadApplicationNames. A miss returns the localized
	 * not-found text, which getServiceName detects by its "entry not found" substring only if the
	 * bundle's text contains it.
	 */
	public static String getApplicationNameFromID(int id) {
		for (int i = 0; i < ApplicationNames.length; i++) {
			if (ApplicationNames[i].getId() == id)
				return ApplicationNames[i].getName();
		}

		return getNativeLangString("Application_Name_entry_not_found");
	}

	/**
	 * Returns 0 for an unknown id, the same as for the sensor in the first position, so callers
	 * cannot tell a miss from a match at index 0.
	 */
	public static int getSensorIdxFromID(int id) {
		for (int i = 0; i < Sensors.length; i++) {
			if (Sensors[i].getId() == id)
				return i;
		}

		return 0;
	}

	/**
	 * Case-insensitive name match; like getSensorIdxFromID, a miss gives 0.
	 */
	public static int getSensorIdxFromName(String name) {
		for (int i = 0; i < Sensors.length; i++) {
			if (Sensors[i].getName().equalsIgnoreCase(name))
				return i;
		}

		return 0;
	}

	/**
	 * Unlike the index lookups, a miss returns -1 here, since 0 could be a real sensor id.
	 */
	public static int getSensorFromName(String name) {
		for (int i = 0; i < Sensors.length; i++) {
			if (Sensors[i].getName().equalsIgnoreCase(name))
				return Sensors[i].getId();
		}

		return -1;
	}

	/**
	 * The application name lookups return -1 (id and index) or null (object) on a miss, with names
	 * compared case-insensitively.
	 */
	public static int getApplicationIDFromName(String name) {
		for (int i = 0; i < ApplicationNames.length; i++) {
			if (ApplicationNames[i].getName().equalsIgnoreCase(name))
				return ApplicationNames[i].getId();
		}

		return -1;
	}

	public static int getApplicationIndexFromName(String name) {
		for (int i = 0; i < ApplicationNames.length; i++) {
			if (ApplicationNames[i].getName().equalsIgnoreCase(name))
				return i;
		}

		return -1;
	}

	public static SimpleObject getApplicationFromName(String name) {
		for (int i = 0; i < ApplicationNames.length; i++) {
			if (ApplicationNames[i].getName().equalsIgnoreCase(name))
				return ApplicationNames[i];
		}

		return null;
	}

	/**
	 * Static field whose name equals the RuleCategories class. In expression context the simple
	 * name means this field, which getCategories refills with the rows it reads.
	 */
	public static Vector RuleCategories;

	/**
	 * Reloads categories from the database on every call and rebuilds Categories in row order. On
	 * an exception it logs only the message and returns whatever Categories holds at that point.
	 */
	public static SimpleObject[] getCategories() {
		RuleCategories categories = new RuleCategories();
		try {
			int id;
			String name;
			RuleCategories = categories.retrieveAll();
			Enumeration enumCategoryName = RuleCategories.elements();
			int i = 0;

			Categories = new SimpleObject[RuleCategories.size()];

			while (enumCategoryName.hasMoreElements()) {
				categories = (RuleCategories) enumCategoryName.nextElement();

				id = new Integer(categories.getCategoryID()).intValue();
				name = categories.getCategoryName();

				Categories[i] = new SimpleObject(id, name);

				i++;
			}
		}

		catch (Exception e) {
			GlobalOptions.GlobalLog.info(e.getMessage());
		}

		return Categories;
	}

	/**
	 * Each call queries the database again through loadSensorIDs before returning the array.
	 */
	public static SimpleObject[] getSensors() {
		loadSensorIDs();
		return Sensors;
	}

	/**
	 * With withLic set, only sensors whose licence text parses as unexpired are returned.
	 * Otherwise every sensor is returned, as from getSensors.
	 */
	public static SimpleObject[] getLicensedSensors() {
		if (withLic) {
			loadLicensedSensorIDs();
			return LicensedSensors;
		} else {
			loadSensorIDs();
			return Sensors;
		}
	}

	public static SimpleObject[] getApplicationNames() {
		loadApplicationNames();
		return ApplicationNames;
	}

	public static SimpleObject[] getSnet() {
		return Snet;
	}

	/**
	 * Static field named like the RuleFamilies class. getFamilies and getSignatureFamilies both
	 * refresh it with the full family rows.
	 */
	public static Vector RuleFamilies;

	/**
	 * Reloads all families on each call and rebuilds Families in row order. On an exception it
	 * logs the message and returns Families as it stands.
	 */
	public static SimpleObject[] getFamilies() {
		RuleFamilies families = new RuleFamilies();
		try {
			int id;
			String name;
			RuleFamilies = families.retrieveAll();
			Enumeration enumFamilyName = RuleFamilies.elements();
			int i = 0;

			Families = new SimpleObject[RuleFamilies.size()];

			while (enumFamilyName.hasMoreElements()) {
				families = (RuleFamilies) enumFamilyName.nextElement();

				id = new Integer(families.getFamilyID()).intValue();
				name = families.getFamilyname();

				Families[i] = new SimpleObject(id, name);

				i++;
			}

		}

		catch (Exception e) {
			GlobalOptions.GlobalLog.info(e.getMessage());
		}
		return Families;

	}

	/**
	 * Also refreshes the RuleFamilies field. The array holds exactly the families kept, whether or
	 * not all three excluded names are present in the table.
	 */
	public static SimpleObject[] getSignatureFamilies() {
		int id;
		String name;
		Vector row;
		RuleFamilies families = new RuleFamilies();
		try {
			RuleFamilies = families.retrieveAll();
			// A second retrieveAll gives the rows to iterate. The enumeration is taken from this
			// vector before the variable is reused below, so reassigning row inside the loop does
			// not disturb iteration.
			row = families.retrieveAll();
			Enumeration enumFamilyName = row.elements();
			int i = 0;

			// the three anomaly/portscan families are not signature families
			SignatureFamilies = new SimpleObject[row.size()];

			while (enumFamilyName.hasMoreElements()) {
				row = new Vector();
				families = (RuleFamilies) enumFamilyName.nextElement();

				id = new Integer(families.getFamilyID()).intValue();
				name = families.getFamilyname();

				// i counts only kept families, so skipped names leave no gaps. For example, 10
				// rows including "PORTSCAN" and "Traffic Anomaly" end with i = 8.
				if (name.equalsIgnoreCase("Traffic Anomaly")
						|| name.equalsIgnoreCase("Protocol Anomaly")
						|| name.equalsIgnoreCase("PORTSCAN"))
					continue;

				SignatureFamilies[i] = new SimpleObject(id, name);

				i++;
			}
			// Trims the oversized buffer to the i kept entries, so length equals the number of
			// signature families; 10 rows with 2 skipped give an 8-element array.
			SimpleObject[] kept = new SimpleObject[i];
			System.arraycopy(SignatureFamilies, 0, kept, 0, i);
			SignatureFamilies = kept;

		}

		catch (Exception e) {
			GlobalOptions.GlobalLog.info(e.getMessage());
		}
		return SignatureFamilies;
	}

	/**
	 * Returns a position in the trimmed SignatureFamilies array, or 0 when the id is absent, which
	 * equals the first family's position.
	 */
	public static int getSignatureFamilyIndexFromID(int id) {
		for (int i = 0; i < SignatureFamilies.length; i++) {
			if (SignatureFamilies[i].getId() == id)
				return i;
		}
		return 0;
	}

	public static SimpleObject[] getPAPriorities() {
		return PAPriorities;
	}

	public static SimpleObject[] getTAPriorities() {
		return TAPriorities;
	}

	public static SimpleObject[] getProtocolAnomalyThreat() {
		return ProtocolAnomalyRules;
	}

	/**
	 * Every branch assigns 1, so the result is 1 for any non-null threat text. A null threat
	 * throws NullPointerException at the first equalsIgnoreCase.
	 */
	public static int getProtocolAnomalyThreatVal(String threat) {

		int selectedIndex = 1;

		if (threat.equalsIgnoreCase("")) {
			selectedIndex = 1;
		} else if (threat.equalsIgnoreCase("")) {
			selectedIndex = 1;
		} else if (threat.equalsIgnoreCase("")) {
			selectedIndex = 1;
		} else if (threat.equalsIgnoreCase("")) {
			selectedIndex = 1;
		} else {
			selectedIndex = 1;
		}

		return selectedIndex;
	}

	/**
	 * getPAThreatEditableFromID returns "NotFixed" for every id, so the first test never returns
	 * false. The answer depends only on the inclusive range: 22050 gives false, while 21999 and
	 * 22101 give true.
	 */
	public static boolean isThreatLevelEditable(int ruleid) {
		if (getPAThreatEditableFromID(ruleid).equalsIgnoreCase("Fixed"))
			return false;

		if (ruleid >= 22001 && ruleid <= 22100)
			return false;

		return true;
	}

	public static SimpleObject[] getPacketDirection() {
		return PacketDirection;
	}

	public static SimpleObject[] getConnDirection() {
		return ConnDir;
	}

	public static String[] getPriorities() {
		return Priorities;
	}

	public static String[] getTA_Priorities() {
		return TA_Priorities;
	}

	public static String[] getPrioritiesForPAStr() {
		return PAPrioritiesStr;
	}

	public static String[] getStatsCategories() {
		return StatsCategories;
	}

	public static String[] getDBTypes() {
		return DBTypes;
	}

	public static String getFamilyFromID(int id) {
		for (int i = 0; i < Families.length; i++) {
			if (Families[i].getId() == id)
				return Families[i].getName();
		}

		return "";
	}

	/**
	 * A miss yields a new (0, "") object, so callers can read the name without a null check.
	 */
	public static SimpleObject getPAPrioritiesFromID(int id) {
		for (int i = 0; i < PAPriorities.length; i++) {
			if (PAPriorities[i].getId() == id)
				return PAPriorities[i];
		}

		return new SimpleObject(0, "");
	}

	public static String getTAPrioritiesFromID(int id) {
		for (int i = 0; i < TAPriorities.length; i++) {
			if (TAPriorities[i].getId() == id)
				return TAPriorities[i].getName();
		}

		return "";
	}

	public static String getNetTypeNameFromID(int id) {
		for (int i = 0; i < NetType.length; i++) {
			if (NetType[i].getId() == id)
				return NetType[i].getName();
		}

		return "";
	}

	public static SimpleObject getLogCategoryNameFromID(int id) {
		for (int i = 0; i < LogCategories.length; i++) {
			if (LogCategories[i].getId() == id)
				return LogCategories[i];
		}

		return new SimpleObject(0, "");
	}

	/**
	 * Ignores its argument and returns "NotFixed" for every id; the ProtocolAnomalyRules table is
	 * not consulted.
	 */
	public static String getPAThreatEditableFromID(int id) {
		return "NotFixed";
	}

	public static String getPacketDirectionFromID(int id) {
		for (int i = 0; i < PacketDirection.length; i++) {
			if (PacketDirection[i].getId() == id)
				return PacketDirection[i].getName();
		}

		return "";
	}

	public static String getListTypeFromID(int id) {
		for (int i = 0; i < ListType.length; i++) {
			if (ListType[i].getId() == id)
				return ListType[i].getName();
		}

		return "";
	}

	public static String getConnectionDirectionFromID(int id) {
		for (int i = 0; i < ConnDir.length; i++) {
			if (ConnDir[i].getId() == id)
				return ConnDir[i].getName();
		}

		return "";
	}

	/**
	 * The try turns a null Families array (getFamilies not yet called) into 0. A name that is not
	 * found also gives 0.
	 */
	public static int getFamilyFromName(String name) {
		try {
			for (int i = 0; i < Families.length; i++) {
				if (Families[i].getName().equalsIgnoreCase(name))
					return Families[i].getId();
			}
			return 0;
		} catch (Exception ex) {
			GlobalOptions.GlobalLog.info(ex.getMessage());
			return 0;
		}
	}

	/**
	 * The name-to-id lookups return 0 on a miss. For TAPriorities, NetType, PacketDirection and
	 * ListType, 0 is also a real id (emergency, self, common, White List), so an unknown name maps
	 * to that entry.
	 */
	public static int getPAPrioritiesFromName(String name) {
		for (int i = 0; i < PAPriorities.length; i++) {
			if (PAPriorities[i].getName().equalsIgnoreCase(name))
				return PAPriorities[i].getId();
		}

		return 0;
	}

	public static int getTAPrioritiesFromName(String name) {
		for (int i = 0; i < TAPriorities.length; i++) {
			if (TAPriorities[i].getName().equalsIgnoreCase(name))
				return TAPriorities[i].getId();
		}

		return 0;
	}

	public static int getNetTypeFromName(String name) {
		for (int i = 0; i < NetType.length; i++) {
			if (NetType[i].getName().equalsIgnoreCase(name))
				return NetType[i].getId();
		}

		return 0;
	}

	public static int getPacketDirectionFromName(String name) {
		for (int i = 0; i < PacketDirection.length; i++) {
			if (PacketDirection[i].getName().equalsIgnoreCase(name))
				return PacketDirection[i].getId();
		}

		return 0;
	}

	/**
	 * Sets PktDir in Rules<sensorIdStr> (e.g. "5" gives Rules5) from the $DEF_INBOUND,
	 * $DEF_OUTBOUND and $DEF_COMMON macros in the rule text, as the ids of PacketDirection. With
	 * the properties left at their defaults, inbound becomes 1 and outbound 2. Any other property
	 * value maps to common, 0.
	 */
	public static void UpdatePacketDirection(String sensorIdStr) {
		try {

			DatabaseAccess dbAccess = new DatabaseAccess();

			if (dbAccess.connect()) {
				String DollarInbound = GlobalOptions.GlobalProp.getProperty(
						"intoto.gobalValues.inbound", "inbound");
				// Only the exact default value "inbound" selects id 1. Any other configured value
				// maps the inbound macro to 0, the common direction.
				if (DollarInbound.equals("inbound"))
					DollarInbound = "1";
				else
					DollarInbound = "0";

				String DollarOutbound = GlobalOptions.GlobalProp.getProperty(
						"intoto.gobalValues.outbound", "outbound");
				if (DollarOutbound.equals("outbound"))
					DollarOutbound = "2";
				else
					DollarOutbound = "0";
				String DollarCommon = "0";

				// Each macro gets two updates. The first covers rules without user text (UserDef =
				// '') by their DefaultRule, the second covers rules whose user text carries the
				// macro whatever their default. User text therefore decides when present.
				String query1 = "" + "Update " + Rules + ""
						+ sensorIdStr + " Set PktDir="
						+ DollarInbound
						+ " where DefaultRule like '%pktdir:$DEF_INBOUND%' AND UserDef=''";
				dbAccess.doUpdateQuery(query1);

				query1 = "" + "Update " + Rules + ""
						+ sensorIdStr + " Set PktDir="
						+ DollarInbound
						+ " where UserDef like '%pktdir:$DEF_INBOUND%'";
				dbAccess.doUpdateQuery(query1);

				query1 = "" + "Update " + Rules + ""
						+ sensorIdStr + " Set PktDir="
						+ DollarOutbound
						+ " where DefaultRule like '%pktdir:$DEF_OUTBOUND%' AND UserDef=''";
				dbAccess.doUpdateQuery(query1);

				query1 = "" + "Update " + Rules + ""
						+ sensorIdStr + " Set PktDir="
						+ DollarOutbound
						+ " where UserDef like '%pktdir:$DEF_OUTBOUND%'";
				dbAccess.doUpdateQuery(query1);

				// The order is inbound, outbound, then common, and a later update overwrites an
				// earlier one. A rule whose text holds both the inbound and common macros ends
				// with PktDir 0.
				query1 = "" + "Update " + Rules + ""
						+ sensorIdStr + " Set PktDir=" + DollarCommon
						+ " where DefaultRule like '%pktdir:$DEF_COMMON%' AND UserDef=''";
				dbAccess.doUpdateQuery(query1);

				query1 = "" + "Update " + Rules + ""
						+ sensorIdStr + " Set PktDir=" + DollarCommon
						+ " where UserDef like '%pktdir:$DEF_COMMON%'";
				dbAccess.doUpdateQuery(query1);

				query1 = "";
				dbAccess.disconnect();

			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			GlobalOptions.GlobalLog
					.severe("Error while updating pktDir column for all the rules using dollar macros: "
							+ ex.getErrorCode());
		}
	}

	public static int getListTypeFromName(String name) {
		for (int i = 0; i < ListType.length; i++) {
			if (ListType[i].getName().equalsIgnoreCase(name))
				return ListType[i].getId();
		}

		return 0;
	}

	/**
	 * Needs Categories, which connectToDatabase fills via getCategories. A miss returns 0.
	 */
	public static int getCategoryFromName(String name) {
		GlobalOptions.GlobalLog.info("Finding category for:" + name);
		for (int i = 0; i < Categories.length; i++) {
			if (Categories[i].getName().equalsIgnoreCase(name))
				return Categories[i].getId();
		}
		return 0;
	}

	public static String getCategoryFromID(int id) {
		for (int i = 0; i < Categories.length; i++) {
			if (Categories[i].getId() == id)
				return Categories[i].getName();
		}
		return "";
	}

	/**
	 * Matches on the suffix of the trimmed text, so "x SRV-FIN" gives "Server Fin" and "x
	 * SESS-CLOSE" gives "Closed". Anything unmatched, including an empty string, gives "Reset".
	 */
	public static String getTAStateFromProtocol(String id) {

		if (id.trim().endsWith("TCP-SYN"))
			return ConnState[0];

		else if (id.trim().endsWith("SYN-ACK"))
			return ConnState[1];

		else if (id.trim().endsWith("EST"))
			return ConnState[2];

		else if (id.trim().endsWith("SRV-FIN"))
			return ConnState[4];

		else if (id.trim().endsWith("CLI-FIN"))
			return ConnState[5];

		else if (id.trim().endsWith("SESS-CLOSE"))
			return ConnState[3];

		else
			return ConnState[6];
	}

	/**
	 * Same mapping as getTAStateFromProtocol, except that an established session is reported as
	 * "Active" instead of "Established".
	 */
	public static String getSessionStateFromProtocol(String id) {

		if (id.trim().endsWith("TCP-SYN"))
			return ConnState[0];

		else if (id.trim().endsWith("SYN-ACK"))
			return ConnState[1];

		else if (id.trim().endsWith("EST"))
			return "Active";

		else if (id.trim().endsWith("SRV-FIN"))
			return ConnState[4];

		else if (id.trim().endsWith("CLI-FIN"))
			return ConnState[5];

		else if (id.trim().endsWith("SESS-CLOSE"))
			return ConnState[3];

		else
			return ConnState[6];
	}

	/**
	 * Reads the four connection properties, each defaulting to an empty string, and passes them to
	 * the four-argument connectToDatabase.
	 */
	public static boolean connectToDatabase() {
		String url = GlobalOptions.GlobalProp.getProperty(DatabaseURL,
				EmptyString);
		String username = GlobalOptions.GlobalProp.getProperty(
				DatabaseUsername, EmptyString);
		String password = GlobalOptions.GlobalProp.getProperty(
				DatabasePassword, EmptyString);
		String driver = GlobalOptions.GlobalProp.getProperty(DatabaseDriver,
				EmptyString);
		return connectToDatabase(driver, url, username, password);
	}

	/**
	 * Connects, logs driver details, then scans the table names. If any expected table is missing
	 * it runs the bundled schema script for the current database type before loading sensors and
	 * configuration. tableRules starts true, so a missing Rules table alone does not trigger the
	 * script.
	 */
	public static boolean connectToDatabaseOld(String driver, String url,
			String username, String password) {
		try {
			RuntimeVars.setBusyCursor();
			// The old connection is closed, but the field keeps the closed object until
			// getConnection below replaces it.
			if (DbGlobal.cm != null) {
				try {
					DbGlobal.cm.close();
				} catch (Exception exe) {
					exe.printStackTrace();
				}
			}

			Class.forName(driver);

			DbGlobal.cm = DriverManager.getConnection(url, username, password);


			DatabaseMetaData metaData = DbGlobal.cm.getMetaData();

			GlobalOptions.GlobalLog.info("Database version : "
					+ metaData.getDatabaseProductVersion());
			GlobalOptions.GlobalLog.info("Driver Name : "
					+ metaData.getDriverName());
			GlobalOptions.GlobalLog.info("Driver Version : "
					+ metaData.getDriverMajorVersion() + "."
					+ metaData.getDriverMinorVersion());

			ResultSet trs = null;
			metaData.getTableTypes();
			String[] types = { "TABLE" };
			// Lists tables of every schema and name ("%" patterns) in the current catalog. Column
			// 3 of a JDBC getTables row is TABLE_NAME.
			trs = metaData.getTables(DbGlobal.cm.getCatalog(), "%", "%", types);

			boolean tableAlertReports = false;
			boolean tableAlerts = false;
			boolean tableAlertsLogs = false;
			boolean tableLogs = false;
			boolean tablePortmap = false;
			boolean tablePortscan = false;
			boolean tableRules = true;
			boolean tableSensors = false;

			do {
				if (!trs.next())
					break;

				String nm = trs.getString(3);
				trs.getString(5);


				// Case-insensitive comparison, so the check works whichever case the server
				// reports table names in.
				if (nm.compareToIgnoreCase(AlertReports) == 0)
					tableAlertReports = true;
				else if (nm.compareToIgnoreCase(Alerts) == 0)
					tableAlerts = true;
				else if (nm.compareToIgnoreCase(AlertsLogs) == 0)
					tableAlertsLogs = true;
				else if (nm.compareToIgnoreCase(Logs) == 0)
					tableLogs = true;
				else if (nm.compareToIgnoreCase(Portmap) == 0)
					tablePortmap = true;
				else if (nm.compareToIgnoreCase(Portscan) == 0)
					tablePortscan = true;
				else if (nm.compareToIgnoreCase(Sensors_Table_Str) == 0)
					tableSensors = true;
				else if (nm.compareToIgnoreCase(Rules) == 0)
					tableRules = true;
			} while (true);

			if (!(tableAlertReports && tableAlerts && tableAlertsLogs
					&& tableLogs && tablePortmap && tablePortscan && tableRules
					&& tableSensors)) {
				try {

					String line = "";
					String sql = "";
					String fileString = "";

					if (DatabaseAccess.isMySQL()) {
						fileString = mysqliipsschema;
					} else if (DatabaseAccess.isPgSQL()) {
						fileString = pgsqliipsschema;
					}

					// A relative name resolves against this class's package on the classpath.
					URL fileURL = RuntimeVars.class.getResource(fileString);
					BufferedReader br = new BufferedReader(new InputStreamReader(
							fileURL.openStream()));

					while ((line = br.readLine()) != null) {
						sql += line + newLineStr;
					}
					br.close();

					GlobalOptions.GlobalLog.info("Creating schema now...");
					DatabaseAccess dbAccess = new DatabaseAccess();
					// Splits the whole script on ';' with delimiters dropped. Statements must not
					// contain ';' inside literals or bodies, and blank pieces such as trailing
					// newlines are skipped below.
					StringTokenizer stSql = new StringTokenizer(sql, ";", false);
					if (dbAccess.connect()) {
						while (stSql.hasMoreTokens()) {
							String query = stSql.nextToken();
							if (!query.trim().equals("")) {
								dbAccess.doUpdateQuery(query);
							}
						}
					}
				} catch (FileNotFoundException ex) {
					RuntimeVars.setDefaultCursor();
					new DialogOk(frameMain, getNativeLangString("Could_Not_Find_Database_Schema")
							+ "...", getNativeLangString("Could_Not_Find_Database_Schema")
							+ ", " + getNativeLangString("Error_")
							+ ex.getMessage(), true).setVisible(true);
					GlobalOptions.GlobalLog
							.severe("Could not find Database Schema, Error: "
									+ ex.getMessage());
					// Exits the JVM with status 0 once the modal dialog is dismissed, so start-up
					// does not continue without a schema.
					System.exit(0);
				} catch (IOException ioEx) {
					new DialogOk(frameMain, getNativeLangString("Could_Not_Open_Database_Schema")
							+ "...", getNativeLangString("Could_Not_Open_Database_Schema")
							+ ", " + getNativeLangString("Error_")
							+ ioEx.getMessage(), true).setVisible(true);
					GlobalOptions.GlobalLog
							.severe("Could not open Database Schema, Error: "
									+ ioEx.getMessage());
					System.exit(0);
				}
			}

			loadSensorIDs();
			GlobalOptions.loadConfiguration();
		} catch (SQLException sqlEx) {
			RuntimeVars.setDefaultCursor();
			sqlEx.printStackTrace(System.out);
			DatabaseAccess dbAccess = new DatabaseAccess();
			dbAccess.dbConnection(sqlEx.getMessage());
			return dbAccess.connect();
		} catch (ClassNotFoundException classEx) {
			RuntimeVars.setDefaultCursor();
			classEx.printStackTrace(System.out);
			new DialogOk(frameMain, getNativeLangString("Database_Connection_Failed")
					+ "...", getNativeLangString("Database_Connection_Failed")
					+ ": " + classEx.getMessage(), true).setVisible(true);

			return false;
		}
		RuntimeVars.setDefaultCursor();
		return true;
	}

	/**
	 * Replaces the shared DbGlobal.cm. The previous connection is closed first, so anything still
	 * holding it loses it, and a failure while closing is only printed. DbGlobal.cm stays null
	 * until a new connection is made. On success the cursor is reset, sensors and configuration
	 * are reloaded, and true is returned.
	 */
	public static boolean connectToDatabase(String driver, String url,
			String username, String password) {
		try {
			RuntimeVars.setBusyCursor();
			if (DbGlobal.cm != null) {
				try {
					DbGlobal.cm.close();
				} catch (Exception exe) {
					exe.printStackTrace();
				}
				DbGlobal.cm = null;
			}

			// Loads and registers the driver class. An unknown name raises ClassNotFoundException,
			// handled at the end, where DbGlobal.cm is already null.
			Class.forName(driver);

			// Logs URL and user name only; the password is not written to the log.
			GlobalOptions.GlobalLog.info("DM get conn... url ::: " + url
					+ ", username : " + username);
			DbGlobal.cm = DriverManager.getConnection(url, username, password);


			DatabaseMetaData metaData = DbGlobal.cm.getMetaData();
			DatabaseVersion = metaData.getDatabaseProductVersion();
			GlobalOptions.GlobalLog.info("Database version : "
					+ DatabaseVersion);
			GlobalOptions.GlobalLog.info("Driver Name : "
					+ metaData.getDriverName());
			GlobalOptions.GlobalLog.info("Driver Version : "
					+ metaData.getDriverMajorVersion() + "."
					+ metaData.getDriverMinorVersion());
			GlobalOptions.GlobalLog.info("URL: " + url);

			// Runs over the new connection before any table creation. On failure the connection is
			// closed and false returned, with a dialog parented to the main frame or, before that
			// exists, to a new splash window. DbGlobal.cm keeps the closed connection.
			if (!tableStatus.checkSensorCreatedTables()) {
				DbGlobal.cm.close();
				RuntimeVars.setDefaultCursor();
				if (frameMain != null) {
					new DialogOk(frameMain, getNativeLangString("Database_Connection_Failed")
							+ "...", getNativeLangString("Database_Connection_Failed")
							+ ": " + "Not a valid Database", true)
							.setVisible(true);
					return false;
				} else {
					new DialogOk(new WindowSplash1(),
							getNativeLangString("Database_Connection_Failed")
									+ "...",
							getNativeLangString("Database_Connection_Failed")
									+ ": " + "Not a valid Database", true)
							.setVisible(true);
					return false;
				}
			}
			// Missing tables are created only after the database has passed the validity check
			// above, never on an unrelated database.
			tableStatus.checkAndCreateTables();
			loadSensorIDs();
			// The alert reports name log categories by id.
			getCategories();
			// Runs last, once the connection, tables, sensor list and categories are in place.
			GlobalOptions.loadConfiguration();
			RuntimeVars.setDefaultCursor();
			return true;
		} catch (SQLException sqlEx) {
			RuntimeVars.setDefaultCursor();
			GlobalOptions.GlobalLog
					.severe("here................" + sqlEx.getMessage());
			DatabaseAccess dbAccess = new DatabaseAccess();
			// After an SQLException, the message goes to DatabaseAccess.dbConnection. The value
			// returned is true only when dbConnection has made a new connection.
			dbAccess.dbConnection(sqlEx.getMessage());
			return dbAccess.connect();
		} catch (ClassNotFoundException classEx) {
			RuntimeVars.setDefaultCursor();
			GlobalOptions.GlobalLog.severe(classEx.getMessage());
			if (frameMain != null) {
				new DialogOk(frameMain, getNativeLangString("Database_Connection_Failed")
						+ "...", getNativeLangString("Database_Connection_Failed")
						+ ": " + classEx.getMessage(), true).setVisible(true);
			} else {
				new DialogOk(new WindowSplash1(),
						getNativeLangString("Database_Connection_Failed")
								+ "...",
						getNativeLangString("Database_Connection_Failed")
								+ ": " + classEx.getMessage(), true)
						.setVisible(true);
			}

			return false;
		}
	}

	/**
	 * Stores the six connection settings, then derives the driver class and JDBC URL from the
	 * values just stored. Setting the type, IP, port and name first matters because those two
	 * lookups read them back. saveProperties persists everything.
	 */
	private static void saveDBInfo(String dbType, String dbIP, String dbPort,
			String dbName, String dbUser, String dbPasswd) {
		GlobalOptions.GlobalProp.setProperty("DatabaseType", dbType);
		GlobalOptions.GlobalProp.setProperty("DatabaseIP", dbIP);
		GlobalOptions.GlobalProp.setProperty("DatabasePort", dbPort);
		GlobalOptions.GlobalProp.setProperty("DatabaseName", dbName);
		GlobalOptions.GlobalProp.setProperty("DatabaseUsername", dbUser);
		GlobalOptions.GlobalProp.setProperty("DatabasePassword", dbPasswd);
		GlobalOptions.GlobalProp.setProperty("DatabaseDriver",
				DatabaseDefaults.getClass(GlobalOptions.GlobalProp
						.getProperty("DatabaseType")));
		GlobalOptions.GlobalProp.setProperty("DatabaseURL",
				DatabaseDefaults.getURL(GlobalOptions.GlobalProp
						.getProperty("DatabaseType"), GlobalOptions.GlobalProp
						.getProperty("DatabaseIP"), GlobalOptions.GlobalProp
						.getProperty("DatabasePort"),
						GlobalOptions.GlobalProp.getProperty("DatabaseName")));

		GlobalOptions.saveProperties();
	}

	/**
	 * Builds a complete new array and assigns Sensors only after the loop. An SQLException
	 * therefore leaves the previous array in place rather than a half-filled one.
	 */
	public static void loadSensorIDs() {
		Sensors tmpSensor = new Sensors();
		int idx;

		try {
			Vector allsensors = tmpSensor.retrieveAll();
			boolean tmp = allsensors.isEmpty();
			Enumeration enumSensor = allsensors.elements();

			SimpleObject[] sensorsList = new SimpleObject[allsensors.size()];

			idx = 0;
			while (enumSensor.hasMoreElements()) {
				Vector row = new Vector();
				tmpSensor = (Sensors) enumSensor.nextElement();
				sensorsList[idx++] = new SimpleObject(tmpSensor.getSensorid(),
						tmpSensor.getSensorname());
			}

			Sensors = sensorsList;
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Builds a one-element sensor list with id 1 and the name from the SensorName property,
	 * without touching the database.
	 */
	public static void loadSensorIDsOld() {
		Sensors tmpSensor = new Sensors();
		int idx;

		try {
			SimpleObject[] sensorsList = new SimpleObject[1];
			idx = 0;

			tmpSensor.setSensorname(GlobalOptions.GlobalProp.getProperty(
					"SensorName", EmptyString));

			sensorsList[idx] = new SimpleObject(1, tmpSensor.getSensorname());

			Sensors = sensorsList;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Parses the master cabinet XML under the working directory's sigFiles folder. Any failure is
     * printed and not reported to the caller.
     */
    public static void loadCabFile()
    {
        try
        {
            CabParseUpdate.parseCabXMLRules("sigFiles//masterCab.xml");
        }

        catch (Exception ex)
        {
            ex.printStackTrace();

        }
    }
    
	/**
	 * Keeps sensors whose LicStatus holds a "valid upto" date that has not passed. The array keeps
	 * one slot per sensor row; skipped sensors leave null slots at the end, so three sensors with
	 * one expired give [a, b, null].
	 */
	public static void loadLicensedSensorIDs() {
		Sensors tmpSensor = new Sensors();
		int idx;

		try {
			Vector allsensors = tmpSensor.retrieveAll();
			boolean tmp = allsensors.isEmpty();
			Timestamp currentTime = new Timestamp(Calendar.getInstance()
					.getTimeInMillis());

			Enumeration enumSensor = allsensors.elements();

			SimpleObject[] sensorsList = new SimpleObject[allsensors.size()];

			idx = 0;
			while (enumSensor.hasMoreElements()) {
				Vector row = new Vector();
				tmpSensor = (Sensors) enumSensor.nextElement();
				String query = tmpSensor.getLicStatus();

				if (query.indexOf("valid upto") != -1) {
					// Assumes the status begins with "valid upto " (11 characters) and has at
					// least one more space-separated word after the date. The date is the text
					// from index 11 up to the last space.
					query = query.substring(11, query.lastIndexOf(" "));
					// Appending a zero time makes Timestamp.valueOf accept the date-only text and
					// yields midnight at the start of that day. The licence therefore counts as
					// expired for the whole of its last listed day.
					query = query + " " + "0:0:0";
					Timestamp LicTime = Timestamp.valueOf(query);
					if (currentTime.after(LicTime)) {
						GlobalOptions.GlobalLog.info("License Expired: "
								+ tmpSensor.getSensorname());
						continue;
					}

					sensorsList[idx++] = new SimpleObject(
							tmpSensor.getSensorid(), tmpSensor.getSensorname());
				} else {
					GlobalOptions.GlobalLog.info("No License Sensor: "
							+ tmpSensor.getSensorname());
				}
			}

			LicensedSensors = sensorsList;
		}

		catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Issues a row count on the sensors table and discards the number. An SQLException is only
	 * printed.
	 */
	public static void JustPingDB() {
		Sensors tmpSensor = new Sensors();
		try {
			int rowsCount = tmpSensor.count();
		} catch (SQLException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Pairs each sensor id with its IP address instead of its name. It returns null when the
	 * SQLException happens before the array is allocated.
	 */
	public static SimpleObject[] getSensorIPs() {
		Sensors tmpSensor = new Sensors();
		int idx;
		SimpleObject[] sensorsList = null;

		try {
			Vector allsensors = tmpSensor.retrieveAll();
			int rowsCount = allsensors.size();

			boolean tmp = allsensors.isEmpty();
			Enumeration enumSensor = allsensors.elements();

			sensorsList = new SimpleObject[allsensors.size()];

			idx = 0;
			while (enumSensor.hasMoreElements()) {
				Vector row = new Vector();
				tmpSensor = (Sensors) enumSensor.nextElement();

				sensorsList[idx++] = new SimpleObject(tmpSensor.getSensorid(),
						tmpSensor.getSensorip());
			}

		} catch (SQLException ex) {
			ex.printStackTrace();
		}

		return sensorsList;

	}

	/**
	 * Needs ReportItemsNames loaded by loadAttackReportItems. A miss yields "Not Found".
	 */
	public static String getReportItemNameFromID(int id) {
		for (int i = 0; i < ReportItemsNames.length; i++) {
			if (ReportItemsNames[i].getId() == id)
				return ReportItemsNames[i].getName();
		}

		return "Not Found";
	}

	/**
	 * Rebuilds ApplicationNames from all application rows and replaces the array only after the
	 * loop completes. An SQLException keeps the old array and logs the message.
	 */
	public static void loadApplicationNames() {
		Applicationname tmpAppNames = new Applicationname();
		int idx;
		try {
			Vector allsensors = tmpAppNames.retrieveAll();
			boolean tmp = allsensors.isEmpty();
			Enumeration enumSensor = allsensors.elements();

			SimpleObject[] AppNamesList = new SimpleObject[allsensors.size()];

			idx = 0;
			while (enumSensor.hasMoreElements()) {
				Vector row = new Vector();
				tmpAppNames = (Applicationname) enumSensor.nextElement();
				AppNamesList[idx] = new SimpleObject(tmpAppNames.getAid(),
						tmpAppNames.getAppname());
				idx++;
			}

			ApplicationNames = AppNamesList;

		}

		catch (SQLException ex) {
			GlobalOptions.GlobalLog.info(ex.getMessage());
		}
	}

	/**
	 * Same pattern as loadApplicationNames, for report items: build the full array, then swap it
	 * into ReportItemsNames.
	 */
	public static void loadAttackReportItems() {
		ReportItems tmpReportItems = new ReportItems();
		int idx;
		try {
			Vector allReportItems = tmpReportItems.retrieveAll();

			Enumeration enumReportItems = allReportItems.elements();

			SimpleObject[] ReportItemsList = new SimpleObject[allReportItems
					.size()];

			idx = 0;
			while (enumReportItems.hasMoreElements()) {
				tmpReportItems = (ReportItems) enumReportItems.nextElement();
				ReportItemsList[idx] = new SimpleObject(tmpReportItems
						.getItemID(), tmpReportItems.getItemName());
				idx++;
			}
			ReportItemsNames = ReportItemsList;
		} catch (SQLException ex) {
			GlobalOptions.GlobalLog.info(ex.getMessage());
		}
	}

	/**
	 * ApplicationNamesCount keeps its previous value, 0 before any success, when the count query
	 * fails.
	 */
	public static void loadApplicationNamesCount() {
		Applicationname tmpAppNames = new Applicationname();
		try {
			ApplicationNamesCount = tmpAppNames.count();
		} catch (SQLException ex) {
			GlobalOptions.GlobalLog.info(ex.getMessage());
		}
	}

	/**
	 * Creates the per-sensor copy of rules, port map, application names and patterns, timeouts and
	 * forwards, each named by appending ID. The SQL is chosen for MySQL or PostgreSQL. It then
	 * adds network variables, default timeouts and a port-scan row, and finally a default traffic
	 * profile. ID is used both as a table suffix and as a numeric SQL value, so it must be a plain
	 * integer.
	 */
	public static void createSensorSpecSchema(String ID) {
		String dropRules = "";
		String createRules = "";
		String dropSeq = "";
		String createSeq = "";
		String incrementVal = "";
		String createIdx1 = "";
		String createIdx2 = "";
		String createIdx3 = "";
		String dropPortMap = "";
		String createPortMap = "";
		String dropAppName = "";
		String createAppName = "";
		String dropAppPattern = "";
		String createAppPattern = "";
		String dropTimeout = "";
		String createTimeout = "";
		String dropForward = "";
		String createForward = "";

		if (DatabaseAccess.isMySQL()) {
			dropRules = " DROP TABLE IF EXISTS "
					+ Rules + "" + ID + "; ";
			// New rules inserted without an explicit RuleID start numbering at 300000. Rows copied
			// from RulesMaster keep their own RuleID values.
			createRules = " CREATE TABLE "
					+ Rules
					+ ""
					+ ID
					+ "( "
					+ "  RuleID int(11) NOT NULL AUTO_INCREMENT, "
					+ "  RuleName varchar(255) NOT NULL default '',"
					+ "  RuleDesc text NOT NULL," + "  LogDesc text NOT NULL,"
					+ "  DefaultRule text NOT NULL,"
					+ "  UserDef text NOT NULL,"
					+ "  CVEID varchar(255) NOT NULL default '',"
					+ "  BugTraqID varchar(255) NOT NULL default '',"
					+ "  NessusID varchar(255) NOT NULL default '',"
					+ "  Upload tinyint(4) NOT NULL default '0',"
					+ "  Category int(11) NOT NULL default '0',"
					+ "  Family int(11) NOT NULL default '0',"
					+ "  Probe int(1) NOT NULL default '0',"
					+ "  PktDir int(1) NOT NULL default '0',"
					+ "  Recmmd int(1) default '0',"
					+ "  AttackerId int(1) default '0',"
					+ "  PRIMARY KEY  (RuleID),"
					+ "  KEY CategoryName (Category)," + "  KEY Upload (Upload),"
					+ "  KEY FamilyName (Family)" + " ) TYPE=MyISAM AUTO_INCREMENT="
					+ "300000" + "; ";

		} else if (DatabaseAccess.isPgSQL()) {

			GlobalOptions.GlobalLog.info("Into the Dropping of PGSQL rules0\n");
			// For PostgreSQL the RuleID default draws from a per-sensor sequence starting at
			// 300000. The sequence must exist before the table that refers to it is created.
			dropRules = " DROP TABLE "
					+ Rules + "" + ID + "; ";
			dropSeq = "DROP SEQUENCE " + Rules + "" + ID
					+ "_RuleID_SEQ;";
			createSeq = "CREATE SEQUENCE " + Rules + "" + ID
					+ "_RuleID_SEQ START "
					 + "300000" +
					";";
			createRules = " CREATE TABLE "
					+ Rules
					+ ""
					+ ID
					+ " ( "
					+ "  RuleID numeric(11,0) DEFAULT NEXTVAL('"
					+ Rules
					+ ""
					+ ID
					+ "_RuleID_SEQ') NOT NULL, "
					+ "  RuleName varchar(255) NOT NULL default '',"
					+ "  RuleDesc text NOT NULL," + "  LogDesc text NOT NULL,"
					+ "  DefaultRule text NOT NULL,"
					+ "  UserDef text NOT NULL,"
					+ "  CVEID varchar(255) NOT NULL default '',"
					+ "  BugTraqID varchar(255) NOT NULL default '',"
					+ "  NessusID varchar(255) NOT NULL default '',"
					+ "  Upload smallint NOT NULL default 0,"
					+ "  Category numeric(11,0) NOT NULL default 0,"
					+ "  Family numeric(11,0) NOT NULL default 0,"
					+ "  Probe numeric(11,0) NOT NULL default 0,"
					+ "  PktDir numeric(11,0) NOT NULL default 0,"
					+ "  Recmmd smallint default 0,"
					+ "  AttackerId smallint default 0,"
					+ "  PRIMARY KEY  (RuleID)" + " );" ;

			createIdx1 = "CREATE INDEX CataName_Idx" + ID + " ON " + Rules
					+ "" + ID + "( Category );";
			createIdx2 = "CREATE INDEX FamName_Idx" + ID + " ON " + Rules + ""
					+ ID + "( Family );";
			createIdx3 = "CREATE INDEX Upload_Idx" + ID + " ON " + Rules + ""
					+ ID + "( Upload );";

		}

		// select * copies columns by position, so RulesMaster must have the same column order as
		// the table created above. The same holds for TimeoutMaster below.
		String insertRules = "insert into " + Rules + "" + ID
				+ " select * from RulesMaster;";
		  
		if (DatabaseAccess.isMySQL()) {
			dropPortMap = " DROP TABLE IF EXISTS "
					+ Portmap + "" + ID + "; ";
			createPortMap = " CREATE TABLE  "
					+ Portmap + ""
					+ ID
					+ "  ("
					+ " PortmapID int(11) NOT NULL auto_increment,"
					+
					" PortmapName varchar(255) NOT NULL default '',"
					+ " PortmapCatName varchar(255) NOT NULL default '',"
					+ " Protocol varchar(10) NOT NULL default '0',"
					+ " Port int(11) NOT NULL default '0',"
					+ " AddressType varchar(32) NOT NULL default '0',"
					+ " Address1 varchar(255) NOT NULL default '',"
					+ " Address2 varchar(255) NOT NULL default '',"
					+ " PktDir int(1) NOT NULL default '2',"
					+
					" PRIMARY KEY ( PortmapID )" + ") TYPE=MyISAM;";

		} else if (DatabaseAccess.isPgSQL()) {
			dropPortMap = " DROP TABLE "
					+ Portmap + "" + ID + "; ";

			createPortMap = " CREATE TABLE "
					+ Portmap
					+ ""
					+ ID
					+ " ("
					+ "PortmapID serial8 NOT NULL,"
					+ "PortmapName varchar(255) NOT NULL default '',"
					+ "PortmapCatName varchar(255) NOT NULL default '',"
					+ "Protocol varchar(10) NOT NULL default '0',"
					+ "Port numeric(11,0) NOT NULL default 0,"
					+ "AddressType varchar(32) NOT NULL default '0',"
					+ "Address1 varchar(255) NOT NULL default '',"
					+ "Address2 varchar(255) NOT NULL default '',"
					+ "PktDir smallint NOT NULL default 2,"
					+ "PRIMARY KEY  (PortmapID)" + ");";
		}

		String insertPortmap = "insert into " + Portmap + ""
				+ ID
				+ ""
				+ " (PortmapName,PortmapCatName,Protocol,Port,AddressType,Address1,Address2,PktDir) select PortmapName,PortmapCatName,Protocol,Port,AddressType,Address1,Address2,PktDir from PortmapMaster; ";

		if (DatabaseAccess.isMySQL()) {
			dropTimeout = " DROP TABLE IF EXISTS "
					+ "Timeout" + "" + ID + "; ";
			createTimeout = " CREATE TABLE "
					+ "Timeout" + ""
					+ ID
					+ "  ("
					+ " TimeoutID int(11) NOT NULL auto_increment,"
					+ " TimeoutName varchar(255) NOT NULL default '',"
					+ " TimeoutValue int(10) NOT NULL default '0',"
					+ " Protocol varchar(10) NOT NULL default '',"
					+ " Port int(5) NOT NULL default '0',"
					+ " Enabled int(1) NOT NULL default '1',"
					+ " PRIMARY KEY (TimeoutID)" + ") TYPE=MyISAM;";
		} else if (DatabaseAccess.isPgSQL()) {
			dropTimeout = " DROP TABLE "
					+ "Timeout" + "" + ID + "; ";

			createTimeout = " CREATE TABLE "
					+ "Timeout" + ""
					+ ID + " (" + "TimeoutID serial8 NOT NULL,"
					+ "TimeoutName varchar(255) NOT NULL default '',"
					+ "TimeoutValue numeric(10,0) NOT NULL default 0,"
					+ "Protocol varchar(10) NOT NULL default '',"
					+ "Port numeric(5,0) NOT NULL default 0,"
					+ "Enabled smallint NOT NULL default 1,"
					+ "PRIMARY KEY (TimeoutID)" + ");";
		}

		String insertTimeout = "insert into " + "Timeout" + ""
				+ ID + " select * from TimeoutMaster;";

		if (DatabaseAccess.isMySQL()) {
			dropForward = " DROP TABLE IF EXISTS "
					+ "Forward" + "" + ID + "; ";
			createForward = " CREATE TABLE "
					+ "Forward" + ""
					+ ID
					+ "  ("
					+ " ForwardID int(11) NOT NULL auto_increment,"
					+ " ForwardName varchar(255) NOT NULL default '',"
					+ " Snet varchar(255) NOT NULL default '',"
					+ " Range1 varchar(255) NOT NULL default '',"
					+ " Range2 varchar(255) NOT NULL default '',"
					+ " Enabled int(1) NOT NULL default '1',"
					+ " PRIMARY KEY (ForwardID)" + ") TYPE=MyISAM;";
		} else if (DatabaseAccess.isPgSQL()) {
			dropForward = " DROP TABLE "
					+ "Forward" + "" + ID + "; ";

			createForward = " CREATE TABLE "
					+ "Forward" + ""
					+ ID + " (" + "ForwardID serial8 NOT NULL,"
					+ "ForwardName varchar(255) NOT NULL default '',"
					+ "Snet varchar(255) NOT NULL default '',"
					+ "Range1 varchar(255) NOT NULL default '',"
					+ "Range2 varchar(255) NOT NULL default '',"
					+ "Enabled smallint NOT NULL default 1,"
					+ "PRIMARY KEY (ForwardID)" + ");";
		}

		if (DatabaseAccess.isMySQL()) {
			dropAppName = " DROP TABLE IF EXISTS "
					+ "ApplicationName" + "" + ID + "; ";
			createAppName = " CREATE TABLE  "
					+ "ApplicationName" + ""
					+ ID
					+ "  (" + " AID int(11) NOT NULL default '0',"
					+ " AppName varchar(100) NOT NULL default '',"
					+ " UserDefined int(1) NOT NULL default '1',"
					+ "PRIMARY KEY ( AID )" + ") TYPE=MyISAM;";
		} else if (DatabaseAccess.isPgSQL()) {
			dropAppName = " DROP TABLE "
					+ "ApplicationName" + "" + ID + "; ";

			createAppName = " CREATE TABLE "
					+ "ApplicationName" + ""
					+ ID + " (" + " AID numeric(11,0) NOT NULL default 0,"
					+ " AppName varchar(100) NOT NULL default '',"
					+ " UserDefined numeric(1,0) NOT NULL default 1,"
					+ "PRIMARY KEY (AID)" + ");";
		}

		String insertAppName = "insert into "
				+ "ApplicationName" + ""
				+ ID
				+ " (AID, AppName, UserDefined) select AID, AppName, UserDefined from ApplicationNameMaster; ";

		if (DatabaseAccess.isMySQL()) {
			dropAppPattern = " DROP TABLE IF EXISTS "
					+ "ApplicationPattern" + "" + ID + "; ";
			createAppPattern = " CREATE TABLE  "
					+ "ApplicationPattern" + "" + ID
					+ "  (" + " RID int(11) NOT NULL default '0',"
					+ " AID int(11) NOT NULL default '0',"
					+ " AppName varchar(100) NOT NULL default '',"
					+ " Snet varchar(20) NOT NULL default 'ALL',"
					+ " SourceIP varchar(15) NOT NULL default '',"
					+ " SourcePort varchar(50) NOT NULL default '0',"
					+ " DestIP varchar(15) NOT NULL default '',"
					+ " DestPort varchar(50) NOT NULL default '0',"
					+ " Protocol varchar(15) NOT NULL default '',"
					+ " PktDir int(1) NOT NULL default '0',"
					+ " Pattern varchar(250) NOT NULL default '',"
					+ " Enabled int(1) NOT NULL default '0',"
					+ " UserDefined int(1) NOT NULL default '1',"
					+ " PRIMARY KEY  ( RID ),"
					+ " KEY `AID` (`AID`)" + ") TYPE=MyISAM;";
		} else if (DatabaseAccess.isPgSQL()) {
			dropAppPattern = " DROP TABLE "
					+ "ApplicationPattern" + "" + ID + "; ";

			createAppPattern = " CREATE TABLE "
					+ "ApplicationPattern" + ""
					+ ID + " (" + " RID numeric(11,0) NOT NULL default 0,"
					+ " AID numeric(11,0) NOT NULL default 0,"
					+ " AppName varchar(100) NOT NULL default'',"
					+ " Snet varchar(20) NOT NULL default'ALL',"
					+ " SourceIP varchar(15) NOT NULL default'',"
					+ " SourcePort varchar(50) NOT NULL default '0',"
					+ " DestIP varchar(15) NOT NULL default'',"
					+ " DestPort varchar(50) NOT NULL default '0',"
					+ " Protocol varchar(15) NOT NULL default'',"
					+ " PktDir smallint NOT NULL default 1,"
					+ " Pattern varchar(250) NOT NULL default'',"
					+ " Enabled numeric(1, 0) NOT NULL default 0,"
					+ " UserDefined numeric(1,0) NOT NULL default 1,"
					+ " PRIMARY KEY(RID)" + ");";
		}

		String insertAppPattern = "insert into "
				+ "ApplicationPattern" + ""
				+ ID
				+ " (RID,AID,AppName,Snet,SourceIP,SourcePort,DestIP,DestPort,Protocol,PktDir,Pattern,Enabled,UserDefined) select RID,AID,AppName,Snet,SourceIP,SourcePort,DestIP,DestPort,Protocol,PktDir,Pattern,Enabled,UserDefined from ApplicationPatternMaster; ";

		// Four network variables get consecutive ids after the current maximum: a maximum of 40
		// gives 41 to 44. If maxId fails, nvid stays 0 and the ids become 1 to 4.
		Networkvariables nv = new Networkvariables();
		int nvid = 0;

		try {
			nvid = nv.maxId();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		nvid++;
		String insertExt_Cli_Net = "insert into "
				+ "NetworkVariables" + "" + " ( NVID,SensorID,NVName,NVType,NVValue ) values ("
				+ nvid + "," + ID + ",'externalClient',0,'ANY');";
		nvid++;
		String insertInt_Cli_Net = "insert into "
				+ "NetworkVariables" + "" + " ( NVID,SensorID,NVName,NVType,NVValue ) values ("
				+ nvid + "," + ID + ",'internalClient',0,'ANY');";
		nvid++;
		String insertExt_Ser_Net = "insert into "
				+ "NetworkVariables" + "" + " ( NVID,SensorID,NVName,NVType,NVValue ) values ("
				+ nvid + "," + ID + ",'externalServer',0,'ANY');";
		nvid++;
		String insertInt_Ser_Net = "insert into "
				+ "NetworkVariables" + "" + " ( NVID,SensorID,NVName,NVType,NVValue ) values ("
				+ nvid + "," + ID + ",'internalServer',0,'ANY');";

		// The DefaultTimeouts row uses the sensor id as both its TimeoutID and its SensorID, with
		// fixed values of 60, 60, 60, 60, 30 and 20.
		String insertDefaultTimeouts = "insert into "
				+ "DefaultTimeouts"
				+ ""
				+ " (TimeoutID, General, TCP, UDP, ICMP, TcpPreConnEst, tcpreset, SensorID) values ("
				+ ID + ", 60, 60, 60, 60, 30, 20, " + ID + ");";

		// nvid is reused for the port-scan row: max + 1 on success. If maxId throws, the increment
		// is skipped and RecID is 0.
		Portscan pScan = new Portscan();
		nvid = 0;
		try {
			nvid = pScan.maxId();
			nvid++;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		int enabled = 0;
		String snet = "All";
		String rate = "100";
		String sampletime = "1";
		// Here Portscan is the String field (the table name); in new Portscan() above, the same
		// word denotes the imported class.
		String insertPortScanRecord = "insert into "+ Portscan+ ""+ " (RecID,SensorID,Enabled,Snet,Rate,SampleTime ) values ("
				+ nvid + "," + ID + "," + enabled + ","
				+ DatabaseAccess.formatString(snet) + ","
				+ DatabaseAccess.formatString(rate) + ","
				+ DatabaseAccess.formatString(sampletime) + " )";

		DatabaseAccess dbAccess = new DatabaseAccess();

		// If connect() fails nothing is executed and the caller is not told.
		if (dbAccess.connect()) {
			try {
				if (DatabaseAccess.isMySQL()) {
					dbAccess.doUpdateQuery(dropRules);
					dbAccess.doUpdateQuery(createRules);
					dbAccess.doUpdateQuery(insertRules);

					dbAccess.doUpdateQuery(dropPortMap);
					dbAccess.doUpdateQuery(createPortMap);
					dbAccess.doUpdateQuery(insertPortmap);

					dbAccess.doUpdateQuery(dropAppName);
					dbAccess.doUpdateQuery(createAppName);
					dbAccess.doUpdateQuery(insertAppName);

					dbAccess.doUpdateQuery(dropAppPattern);
					dbAccess.doUpdateQuery(createAppPattern);
					dbAccess.doUpdateQuery(insertAppPattern);

					dbAccess.doUpdateQuery(dropTimeout);
					dbAccess.doUpdateQuery(createTimeout);
					dbAccess.doUpdateQuery(insertTimeout);

					dbAccess.doUpdateQuery(dropForward);
					dbAccess.doUpdateQuery(createForward);

					dbAccess.doUpdateQuery(insertDefaultTimeouts);

					dbAccess.doUpdateQuery(insertPortScanRecord);

					dbAccess.doUpdateQuery(insertExt_Cli_Net);

					dbAccess.doUpdateQuery(insertInt_Cli_Net);

					dbAccess.doUpdateQuery(insertExt_Ser_Net);

					dbAccess.doUpdateQuery(insertInt_Ser_Net);

				} else if (DatabaseAccess.isPgSQL()) {
					// PostgreSQL drops the table before its sequence because the RuleID column
					// default depends on that sequence. The sequence is created before the table,
					// and indexes come before the copy.
					dbAccess.doUpdateQuery(dropRules);
					dbAccess.doUpdateQuery(dropSeq);
					dbAccess.doUpdateQuery(createSeq);
					dbAccess.doUpdateQuery(createRules);
					dbAccess.doUpdateQuery(createIdx1);
					dbAccess.doUpdateQuery(createIdx2);
					dbAccess.doUpdateQuery(createIdx3);
					dbAccess.doUpdateQuery(insertRules);
					dbAccess.doUpdateQuery(dropPortMap);
					dbAccess.doUpdateQuery(createPortMap);
					dbAccess.doUpdateQuery(insertPortmap);

					dbAccess.doUpdateQuery(dropAppName);
					dbAccess.doUpdateQuery(createAppName);
					dbAccess.doUpdateQuery(insertAppName);

					dbAccess.doUpdateQuery(dropAppPattern);
					dbAccess.doUpdateQuery(createAppPattern);
					dbAccess.doUpdateQuery(insertAppPattern);

					dbAccess.doUpdateQuery(dropTimeout);
					dbAccess.doUpdateQuery(createTimeout);
					dbAccess.doUpdateQuery(insertTimeout);

					dbAccess.doUpdateQuery(dropForward);
					dbAccess.doUpdateQuery(createForward);

					dbAccess.doUpdateQuery(insertDefaultTimeouts);

					dbAccess.doUpdateQuery(insertPortScanRecord);

					dbAccess.doUpdateQuery(insertExt_Cli_Net);

					dbAccess.doUpdateQuery(insertInt_Cli_Net);

					dbAccess.doUpdateQuery(insertExt_Ser_Net);

					dbAccess.doUpdateQuery(insertInt_Ser_Net);

				}

				// Reached only when every statement above succeeded. An SQLException stops at the
				// failing statement and skips the remaining ones and the default profile.
				createDefaultProfile(Integer.parseInt(ID));
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Inserts an enabled "Default Profile" with profile id max + 1. Two queries then supply a
	 * profile id for the default services and a starting filter id for the default traffic
	 * filters. Any exception, including an empty result, is only printed.
	 */
	private static void createDefaultProfile(int sid) {

		try {
			Trafficprofile profileObj = new Trafficprofile();
			profileObj.setEnabled(1);
			profileObj.setProfilename("Default Profile");
			profileObj.setSensorid(sid);
			profileObj.setTwindow("");
			profileObj.setProfileid(0);
			int id = profileObj.maxId();
			id++;
			profileObj.setProfileid(id);
			profileObj.insert();

			DatabaseAccess dbAccess = new DatabaseAccess();
			if (dbAccess.connect()) {

				String query = DatabaseQueryBuilder
						.queryForPanelLearningReportJButton1_actionPerformed();
				ResultSet r = dbAccess.executeQuery(query);
				r.next();

				// The first column of the first row is used without checking that next() found a
				// row; an empty result throws and ends up in the catch below.
				int genPid = r.getInt(1);

				PanelTAProfile.insertDefaultServies(sid, genPid);

				query = DatabaseQueryBuilder
						.queryForDialogTAInAddEditjButtonOkMaxFilterID();
				r = dbAccess.executeQuery(query);
				r.next();

				int maxFilterId = r.getInt(1);
				// A maximum filter id of 0 means no filters exist yet; 399999 is passed on instead
				// as the base for the new filters.
				if (maxFilterId == 0)
					maxFilterId = 399999;

				PanelTAProfile.insertDefaultTAFilters(sid, genPid, maxFilterId);

				r.close();
				query = "";
			}

		} catch (Exception exe) {
			exe.printStackTrace();
		}
	}

	/**
	 * Drops the six per-sensor tables and deletes the sensor's rows from the shared tables in the
	 * fixed order below. The first SQLException stops the sequence, so later tables keep their
	 * rows.
	 */
	public static void dropSensorSpecSchema(String ID) {

		DatabaseAccess dbAccess = new DatabaseAccess();

		String dropRules = "";
		String dropPortMap = "";
		String dropAppName = "";
		String dropAppPattern = "";
		String dropTimeout = "";
		String dropForward = "";
		String deleteTAfilters = "delete from TrafficFilters where SensorID="
				+ ID;
		String deleteDefaultTimeouts = "delete from DefaultTimeouts where SensorID="
				+ ID;
		String deleteNetworkVariables = "delete from NetworkVariables where SensorID="
				+ ID;
		String deleteTAServices = "delete from TrafficServices where SensorID="
				+ ID;
		String deleteTAProfile = "delete from TrafficProfile where SensorID="
				+ ID;
		String deleteLearnedthrslds = "delete from Learnedthrslds where SensorID="
				+ ID;
		String deletePacketCapture = "delete from PacketCapture where SensorID="
				+ ID;
		String deletePortscan = "delete from Portscan where SensorID=" + ID;
		String deleteTCPBuffering = "delete from TCPBuffering where SensorID="
				+ ID;
		String deleteTrafficlearnedgeneralinfo = "delete from Trafficlearnedgeneralinfo where SensorID="
				+ ID;
		String deleteTrafficlearnedservices = "delete from Trafficlearnedservices where SensorID="
				+ ID;
		String deleteTrafficlearnedthrslds = "delete from Trafficlearnedthrslds where SensorID="
				+ ID;
		String deleteTrafficlearneduri = "delete from Trafficlearneduri where SensorID="
				+ ID;
		String deleteTrafficlearningproperties = "delete from Trafficlearningproperties where SensorID="
				+ ID;
		String deleteActivesessionlogs = "delete from Activesessionlogs where SensorID="
				+ ID;
		String deleteTrafficsessionlogs = "delete from Trafficsessionlogs where SensorID="
				+ ID;
		String deleteTrafficuri = "delete from Trafficuri where SensorID=" + ID;
		String deleteNetstats = "delete from Netstats where SensorID=" + ID;
		String deleteSystemlogs = "delete from Systemlogs where SensorID=" + ID;
		String deleteLogs = "delete from Logs where SensorID=" + ID;

		if (DatabaseAccess.isMySQL()) {

			dropRules = " DROP TABLE IF EXISTS " + Rules
					+ "" + ID + "; ";

			// Portmap + ID without the empty-string join gives the same name as in
			// createSensorSpecSchema.
			dropPortMap = " DROP TABLE IF EXISTS " + Portmap
					+ ID + "; ";

			dropAppName = " DROP TABLE IF EXISTS " + "ApplicationName"
					+ ID + "; ";

			dropAppPattern = " DROP TABLE IF EXISTS "
					+ "ApplicationPattern" + "" + ID + "; ";
			dropTimeout = " DROP TABLE IF EXISTS " + "Timeout"
					+ "" + ID + "; ";

			dropForward = " DROP TABLE IF EXISTS " + "Forward" + ""
					+ ID + "; ";
		} else if (DatabaseAccess.isPgSQL()) {
			dropRules = " DROP TABLE "
					+ Rules
					+ ""
					+ ID + "; ";

			dropPortMap = " DROP TABLE "
					+ Portmap
					+ ID + "; ";
			dropAppName = " DROP TABLE "
					+ "ApplicationName" + ""
					+ ID + "; ";
			dropAppPattern = " DROP TABLE "
					+ "ApplicationPattern" + ""
					+ ID + "; ";
			dropTimeout = " DROP TABLE "
					+ "Timeout"
					+ "" + ID + "; ";
			dropForward = " DROP TABLE "
					+ "Forward"
					+ "" + ID + "; ";
		}

		if (dbAccess.connect()) {
			try {
				dbAccess.doUpdateQuery(dropRules);
				dbAccess.doUpdateQuery(dropPortMap);
				dbAccess.doUpdateQuery(dropAppName);
				dbAccess.doUpdateQuery(dropAppPattern);
				dbAccess.doUpdateQuery(dropTimeout);
				dbAccess.doUpdateQuery(dropForward);
				dbAccess.doUpdateQuery(deleteTAfilters);
				dbAccess.doUpdateQuery(deleteDefaultTimeouts);
				dbAccess.doUpdateQuery(deleteNetworkVariables);
				dbAccess.doUpdateQuery(deleteTAServices);
				dbAccess.doUpdateQuery(deleteTAProfile);
				dbAccess.doUpdateQuery(deleteLearnedthrslds);
				dbAccess.doUpdateQuery(deletePacketCapture);
				dbAccess.doUpdateQuery(deletePortscan);
				dbAccess.doUpdateQuery(deleteTCPBuffering);

				dbAccess.doUpdateQuery(deleteTrafficlearnedgeneralinfo);
				dbAccess.doUpdateQuery(deleteTrafficlearnedservices);
				dbAccess.doUpdateQuery(deleteTrafficlearnedthrslds);
				dbAccess.doUpdateQuery(deleteTrafficlearneduri);
				dbAccess.doUpdateQuery(deleteTrafficlearningproperties);

				dbAccess.doUpdateQuery(deleteActivesessionlogs);
				dbAccess.doUpdateQuery(deleteTrafficsessionlogs);
				dbAccess.doUpdateQuery(deleteTrafficuri);
				dbAccess.doUpdateQuery(deleteNetstats);
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Stamps LastUpdated with the current time on every sensors row whose SensorIP equals ip.
	 * Quotes in ip are doubled so they stay inside the SQL literal.
	 */
	public static void SetSensorLogOrKeepAliveLastUpdated(String ip) {

		DatabaseAccess db = new DatabaseAccess();
		Timestamp curTime = new Timestamp(Calendar.getInstance()
				.getTimeInMillis());
		if (db.connect()) {

			String query = "Update " + Sensors_Table_Str
					+ " set " + "LastUpdated" + "="
					+ DatabaseAccess.formatTimeStamp(curTime) + " where "
					+ "SensorIP" + "='" + ip.replace("'", "''") + "'" + ";";

			try {

				if (db.doUpdateQuery(query)) {
					query = "";
				}

				db.disconnect();

			} catch (Exception ex) {
				GlobalOptions.GlobalLog.severe("Failed: Update "
						+ Sensors_Table_Str + " set "
						+ "LastUpdated" + "="
						+ DatabaseAccess.formatTimeStamp(curTime) + " where "
						+ "SensorIP" + "='" + ip + "'" + ";");

				ex.printStackTrace();
			}

		}
	}

	/**
	 * Sets LastUpdated to now for every sensor row, with no where clause.
	 */
	public static void ResetSensorLogOrKeepAliveLastUpdated() {

		DatabaseAccess db = new DatabaseAccess();
		Timestamp curTime = new Timestamp(Calendar.getInstance()
				.getTimeInMillis());
		if (db.connect()) {

			String query = "Update " + Sensors_Table_Str
					+ " set " + "LastUpdated" + "="
					+ DatabaseAccess.formatTimeStamp(curTime) + ";";

			try {

				if (db.doUpdateQuery(query)) {
					query = "";
				}

				db.disconnect();

			} catch (Exception ex) {
				GlobalOptions.GlobalLog.severe("Failed: Update "
						+ Sensors_Table_Str + " set "
						+ "LastUpdated" + "="
						+ DatabaseAccess.formatTimeStamp(curTime) + ";");

				ex.printStackTrace();
			}

		}
	}

	/**
	 * True only when another manager's address is recorded (not null and not the text "null"),
	 * differs from this host's address, and the sensor was updated within the last three minutes.
	 * Missing data or an UnknownHostException gives false.
	 */
	public static boolean isAlreadyConnected(Sensors tempSensor) {

		if (tempSensor.getMgrip() != null
				&& tempSensor.getLastupdated() != null) {
			if (tempSensor.getMgrip().equalsIgnoreCase("null"))
				return false;

			// another manager counts as connected if it updated the sensor within the last 3 minutes
			Calendar c = Calendar.getInstance();
			c.setTime(tempSensor.getLastupdated());
			c.add(Calendar.MINUTE, 3);
			Timestamp t = new Timestamp(c.getTimeInMillis());

			Timestamp curTime = new Timestamp(Calendar.getInstance()
					.getTimeInMillis());

			try {
				// Inet6Address.getLocalHost is the static method inherited from InetAddress, so it
				// returns this host's main address, which may be IPv4. Updated at 10:00 and
				// checked at 10:02 by another host gives true; checked at 10:04 gives false.
				if (!tempSensor.getMgrip().trim().equalsIgnoreCase(
						Inet6Address.getLocalHost().getHostAddress())
						&& curTime.before(t))
					return true;
				else
					return false;
			} catch (UnknownHostException ex) {
				ex.printStackTrace();
			}

		}
		return false;
	}

	/**
	 * Rebuilds the list on every call. "English_" comes first, then one "<display
	 * language>_<code>" entry for each file in the working directory whose name starts with
	 * resBundleName + "_". For example, "lang-intoto_de.properties" gives code "de" and, under an
	 * English default locale, "German_de". A matching name without a '.' throws StringIndexOutOfBoundsException.
	 */
	public static void PrepareLanguageArrayList() {
		LangAndISO2codeList = new ArrayList();

		LangAndISO2codeList.add("English_");

		// Language files are looked up in the process's working directory, not on the classpath.
		String langDirPath = System.getProperty("user.dir");

		File languageFile = new File(langDirPath);

		// If the working directory cannot be listed as a directory, the list holds only
		// "English_".
		if (languageFile.isDirectory()) {
			File[] filesList = languageFile.listFiles();
			for (int i = 0; i < filesList.length; i++) {

				File langFile = filesList[i];

				if (langFile.getName().startsWith(resBundleName + "_")) {

					// Takes the text between the first '_' and the first '.' of the file name.
					// This assumes resBundleName itself contains no '_'.
					String localeCode = langFile.getName().substring(
							langFile.getName().indexOf("_") + 1,
							langFile.getName().indexOf("."));

					Locale localeTemp = new Locale(localeCode);
					LangAndISO2codeList.add(localeTemp.getDisplayLanguage()
							+ "_" + localeCode);
				}
			}

		}

		String languageInProps = GlobalOptions.GlobalProp.getProperty(
				"iips.language", "English_");

	}

	/**
	 * Rebuilds the language list and returns the display names, the text before each entry's first
	 * '_': "English_" gives "English" and "German_de" gives "German". Order after English follows
	 * File.listFiles, which is unspecified.
	 */
	public static String[] getLanguagesList() {
		PrepareLanguageArrayList();

		String[] languages;
		languages = new String[LangAndISO2codeList.size()];

		for (int i = 0; i < LangAndISO2codeList.size(); i++) {

			String langNameToDisplayInMenu = LangAndISO2codeList.get(i)
					.toString();
			langNameToDisplayInMenu = langNameToDisplayInMenu.substring(0,
					langNameToDisplayInMenu.indexOf("_"));

			languages[i] = langNameToDisplayInMenu;
		}
		return languages;
	}

	/**
	 * Increments the rule-version counter of the shared sensorObj in place; it does not touch the
	 * database.
	 */
	public static void IncrementSensorRuleVersion() {

		sensorObj.setRuleVersionIncrement(sensorObj
				.getRuleVersionIncrement() + 1);

	}

	/**
	 * Finds the list entry whose display name equals selected (ignoring case) and takes the text
	 * after its '_' as the ISO code. English or no match leaves the code empty. It stores
	 * "<selected>_" and the code, then asks whether to shut down. Properties are saved either way,
	 * and the new language takes effect when setLocale next runs.
	 */
	public static void setLanguage(String selected) {

		String langISOCode = "";

		for (int i = 0; i < LangAndISO2codeList.size(); i++) {
			String langNameToDisplayInMenu = LangAndISO2codeList.get(i)
					.toString();
			if (!langNameToDisplayInMenu.equalsIgnoreCase("English_")) {
				if (selected.equalsIgnoreCase(langNameToDisplayInMenu
						.substring(0, langNameToDisplayInMenu.indexOf("_")))) {

					langISOCode = langNameToDisplayInMenu.substring(
							langNameToDisplayInMenu.indexOf("_") + 1,
							langNameToDisplayInMenu.length());

					GlobalOptions.GlobalLog
							.info("Its 2 letter ISO code is :: "
									+ langISOCode);

				}
			}
		}

		GlobalOptions.GlobalProp.setProperty("iips.language", selected + "_");
		GlobalOptions.GlobalProp
				.setProperty("iips.languageISOCode", langISOCode);


		DialogMsgBox confirmation = new DialogMsgBox(
				frameMain, getNativeLangString("Shutdown_Application"), getNativeLangString("Do_you_want_to1"),
				771);
		confirmation.setVisible(true);

		// On YES the login session's audit records are closed with the current time as logout
		// before the JVM exits with status 0.
		if (confirmation.getButtonAction().equals("YES")) {
			GlobalOptions.saveProperties();
			try {
				Timestamp logoutTime = new Timestamp((new Date()).getTime());
				// frameMain's own audit object is used here, not the static auditLogs. frameMain
				// must be built, or the resulting exception is only printed before exit.
				frameMain.auditLogs.updateLoginDetail(loginTime, logoutTime);
				frameMain.auditLogs.updateBootDetails("Manager", loginTime,
						logoutTime);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			System.exit(0);
		} else {
			GlobalOptions.saveProperties();
		}

	}


	/**
	 * Records a system activity stamped with the current time through the shared auditLogs.
	 * Failures are printed and swallowed.
	 */
	public static void addSystemActivity(String message, String description) {
		try {

			Timestamp curTime = new Timestamp(Calendar.getInstance()
					.getTimeInMillis());

			auditLogs.addNewSystemActivity(message, curTime, description);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Connects to a server-level database (the "mysql" database for MySQL, igwlog_2 for
	 * PostgreSQL) so createDatabase can create the configured database. An unknown type returns
	 * false; a missing DatabaseType property throws inside the try and also gives false.
	 */
	public static boolean checkDatabase() {
		String host = GlobalOptions.GlobalProp.getProperty("DatabaseIP");
		String port = GlobalOptions.GlobalProp.getProperty("DatabasePort");
		String DBType = GlobalOptions.GlobalProp.getProperty("DatabaseType");

		String mySqlURL = DatabaseDefaults.getURL("mySQL", host, port, "mysql");
		String mySqlDriver = DatabaseDefaults.getClass("mySQL");
		String postgresURL = DatabaseDefaults.getURL("pgSQL", host, port,
				"igwlog_2");
		String postgresDriver = DatabaseDefaults.getClass("pgSQL");

		boolean existFlag = false;

		try {
			if (DBType.equalsIgnoreCase("mySQL")) {
				existFlag = createDatabase(mySqlURL, mySqlDriver, "mySQL");
			} else if (DBType.equalsIgnoreCase("pgSQL")) {
				existFlag = createDatabase(postgresURL, postgresDriver, "pgSQL");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return existFlag;

	}

	/**
	 * The whole URL is lower-cased before connecting, host and database name included, so
	 * mixed-case database names reach the driver in lower case. Any failure returns null instead
	 * of throwing.
	 */
	public static Connection getNewDatabaseConnection(String DBURL,
			String DBDriver) {

		String username = GlobalOptions.GlobalProp.getProperty(
				DatabaseUsername, EmptyString);
		String password = GlobalOptions.GlobalProp.getProperty(
				DatabasePassword, EmptyString);

		try {
			GlobalOptions.GlobalLog.info("Driver = " + DBDriver);
			GlobalOptions.GlobalLog.info("DBURL = " + DBURL);
			DBURL = DBURL.toLowerCase();
			Class.forName(DBDriver);

			Connection con = DriverManager.getConnection(DBURL, username,
					password);
			GlobalOptions.GlobalLog.info("New Connection created successfully:");
			return con;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Creates the database named by the DatabaseName property over a server-level connection
	 * stored in DbGlobal.cm. It then reconnects to the new database, saves its driver and URL, and
	 * returns true. Every failure, including a null connection, is logged with the "already exist"
	 * message and returns false.
	 */
	public static boolean createDatabase(String DBURL, String DBDriver,
			String DBType) {

		String host = GlobalOptions.GlobalProp.getProperty("DatabaseIP");
		String port = GlobalOptions.GlobalProp.getProperty("DatabasePort");
		String DBName = GlobalOptions.GlobalProp.getProperty("DatabaseName");

		try {
			DbGlobal.cm = getNewDatabaseConnection(DBURL, DBDriver);

			Statement stmt = DbGlobal.cm.createStatement();

			String query = "create database " + DBName;

			GlobalOptions.GlobalLog.info("Query  : " + query);

			try {
				stmt.executeUpdate(query);
			} finally {
				// The finally block closes the statement and the server-level connection even when
				// CREATE DATABASE fails; the exception still propagates to the outer catch.
				stmt.close();
				DbGlobal.cm.close();
			}


			// The URL is rebuilt with the new database's name, so the stored DatabaseURL points at
			// it rather than at the server-level database used to create it.
			DBURL = DatabaseDefaults.getURL(DBType, host, port, DBName);

			DbGlobal.cm = getNewDatabaseConnection(DBURL, DBDriver);

			GlobalOptions.GlobalProp.setProperty(DatabaseDriver, DBDriver);
			GlobalOptions.GlobalProp.setProperty(DatabaseURL, DBURL);
			GlobalOptions.GlobalLog.info("Driver = " + DBDriver);
			GlobalOptions.GlobalLog.info("DBURL = " + DBURL);
			GlobalOptions.saveProperties();

			return true;
		} catch (Exception e) {
			GlobalOptions.GlobalLog
					.info("Database with this name already exist: "
							+ e.getMessage());
			return false;
		}
	}

    public static boolean createUploadingFilesFromDB(String VendorName)
    {
        String query = "";
        try
        {

            DatabaseAccess db = new DatabaseAccess();
            boolean flag = false;

            if (db.connect())
            {
                query = "Select * from SigFiles where VendorName = '"
                        + VendorName.replace("'", "''") + "'";
                ResultSet rs = auditLogs.getResultSet(query);

                while (rs.next())
                {
                    String fileName = rs.getString(3);
                    byte[] content = rs.getBytes(4);
                    fileName = "sigFiles" + (System.getProperty("file.separator"))
                            + VendorName
                            + (System.getProperty("file.separator")) + fileName;
                    flag = createUploadingFilesFromDB(fileName, content);
                    GlobalOptions.GlobalLog.info("Creating Files From DB ...." +
                     fileName + "=" + flag);
                }

                return true;
            }

            else
                return false;
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Same export as the vendor variant for the 'cabinet' rows, written directly into the sigFiles
     * folder.
     */
    public static boolean createCabinetFileFromDB()
    {
        String query = "";
        try
        {

            DatabaseAccess db = new DatabaseAccess();
            boolean flag = false;

            if (db.connect())
            {
                query = "Select * from SigFiles where VendorName = 'cabinet'";
                ResultSet rs = auditLogs.getResultSet(query);

                while (rs.next())
                {
                    String fileName = rs.getString(3);
                    byte[] content = rs.getBytes(4);
                    fileName = "sigFiles" + (System.getProperty("file.separator"))
                            + fileName;
                    flag = createUploadingFilesFromDB(fileName, content);
                    GlobalOptions.GlobalLog.info("Creating Cabinet File From DB ...." +
                     fileName + "=" + flag);
                }

                return true;
            }

            else
                return false;
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;

    }

	/**
	 * Writes content to fileName, replacing any existing file. Null or empty content returns false
	 * without touching the disk, and any I/O error is logged and gives false.
	 */
	public static boolean createUploadingFilesFromDB(String fileName,
			byte content[]) {

		if (content != null && content.length > 0) {
			try {
				File fname = new File(fileName);

				FileOutputStream fout = new FileOutputStream(fname);

				for (int i = 0; i < content.length; i++)
					fout.write(content[i]);
				fout.close();
				return true;
			} catch (Exception e) {
				GlobalOptions.GlobalLog.severe("Error is : " + e.getMessage());
				return false;
			}
		} else
			return false;

	}

	/**
	 * Builds an HTML list of licence notices, one per sensor that is expired, expiring soon or
	 * unlicensed, and records each notice as a system activity. Sensors with no notice add
	 * nothing. It returns null when the connection or the query fails.
	 */
	public static String checkLicenseStatusForAllSensors() {
		DatabaseAccess db = new DatabaseAccess();
		String LicenseDetails = "";
		LicenseDetails = "<html>Sensor(s) License Information <br><ul>";
		if (db.connect()) {
			Timestamp currentTime = new Timestamp(Calendar.getInstance()
					.getTimeInMillis());
			String query = "Select " + "SensorName" + "," + "LicStatus" + " from " + Sensors_Table_Str + ";";
			GlobalOptions.GlobalLog.info("Query is : " + query);

			String msg = "";

			try {

				ResultSet rs = db.executeQuery(query);
				while (rs.next()) {
					String sensorName = rs.getString(1);

					String licTime = rs.getString(2);
					if (licTime.indexOf("valid upto") != -1) {
						licTime = licTime.substring(11, licTime
								.lastIndexOf(" "));
						licTime = licTime + " " + "0:0:0";
						Timestamp LicTime = Timestamp.valueOf(licTime);
						if (currentTime.after(LicTime)) {
							msg = "" + getNativeLangString("License_for_the_sensor")
									+ " "
									+ sensorName
									+ " "
									+ getNativeLangString("License_expired")
									+ " "
									+ LicTime.toString();
							auditLogs.addNewSystemActivity(getNativeLangString("License_Information"),
									currentTime, msg);
						} else {
							long dMillis = LicTime.getTime()
									- currentTime.getTime();
							// Whole days are truncated: 9.9 days gives 9 and warns, 10.2 gives 10
							// and 1.5 gives 1, and neither of those warns. 1000 * 60 * 60 * 24 is
							// 86,400,000, which fits in an int before the cast.
							long dDays = dMillis / (long) (1000 * 60 * 60 * 24);
							if (dDays < 10 && dDays > 1) {
								msg = "" + getNativeLangString("License_for_the_sensor")
										+ " "
										+ sensorName
										+ " "
										+ getNativeLangString("License_going_to_expire")
										+ " " + dDays + " days";
								auditLogs.addNewSystemActivity(getNativeLangString("License_Information"),
										currentTime, msg);
							} else
								msg = "";
						}
					} else {
						msg = "" + getNativeLangString("No_License") + " "
								+ sensorName;
						auditLogs.addNewSystemActivity(getNativeLangString("License_Information"),
								currentTime, msg);

					}
					GlobalOptions.GlobalLog.info("License Status :" + msg);
					if (!msg.equals(""))
						LicenseDetails = LicenseDetails + "<li>" + msg;

				}

				LicenseDetails = LicenseDetails + "</ul></html>";

				return LicenseDetails;

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

		}

		return null;
	}

	/**
	 * java.util.Timer with a non-daemon thread, created when the class loads. Tasks scheduled on
	 * it run on that thread, not on the Swing event thread.
	 */
	public static Timer LicenseTimer = new Timer();

	public static Date LicenseRepeatDate = new Date();

	/**
	 * First check after 5 seconds, then every 24 hours at a fixed rate. Each call schedules
	 * another task on the same timer, so calling it twice doubles the checks.
	 */
	public static void startLicenseTimer() {

		int delay = 5000;
		long LicRepeatTime = 1000 * 60 * 60 * 24;
		GlobalOptions.GlobalLog.info("In License Timer");
		LicenseTimer.scheduleAtFixedRate(new TimerTask() {
			public void run() {

				String status = checkLicenseStatusForAllSensors();
				GlobalOptions.GlobalLog.info("Inside License Timer" + status);

				// The empty-report string must stay identical to what
				// checkLicenseStatusForAllSensors returns for no notices, or an empty dialog would
				// appear.
				if (status != null
						&& !status
								.equals("<html>Sensor(s) License Information <br><ul></ul></html>")) {

					new DialogOk(RuntimeVars.frameMain, "License Information",
							status, false).setVisible(true);

				}
			}
		},
				delay, LicRepeatTime);
GlobalOptions.GlobalLog.info("Out of License Timer");

	}

	/**
	 * Checks one sensor by name (quotes doubled for SQL). Unlike the all-sensors check, a valid
	 * licence outside the 2-to-9-day warning window returns "" immediately. An unknown name yields
	 * the wrapper with an empty list.
	 */
	public static String checkLicenseStatusForSensor(String sensorName) {
		DatabaseAccess db = new DatabaseAccess();
		String LicenseDetails = "";
		LicenseDetails = "<html>Sensor(s) License Information <br><ul>";
		if (db.connect()) {
			Timestamp currentTime = new Timestamp(Calendar.getInstance()
					.getTimeInMillis());
			String query = "Select " + "LicStatus" + " from " + Sensors_Table_Str
					+" where "
					+ "SensorName" + " = '" + sensorName.replace("'", "''") + "'"	+ ";";
			GlobalOptions.GlobalLog.info("Query is : " + query);

			String msg = "";

			try {

				ResultSet rs = db.executeQuery(query);
				while (rs.next()) {

					String licTime = rs.getString(1);
					if (licTime.indexOf("valid upto") != -1) {
						licTime = licTime.substring(11, licTime
								.lastIndexOf(" "));
						licTime = licTime + " " + "0:0:0";
						Timestamp LicTime = Timestamp.valueOf(licTime);
						if (currentTime.after(LicTime)) {
							msg = "" + getNativeLangString("License_for_the_sensor")
									+ " "
									+ sensorName
									+ " "
									+ getNativeLangString("License_expired")
									+ " "
									+ LicTime.toString();
							auditLogs.addNewSystemActivity(getNativeLangString("License_Information"),
									currentTime, msg);
						} else {
							long dMillis = LicTime.getTime()
									- currentTime.getTime();
							long dDays = dMillis / (long) (1000 * 60 * 60 * 24);
							if (dDays < 10 && dDays > 1) {
								msg = "" + getNativeLangString("License_for_the_sensor")
										+ " "
										+ sensorName
										+ " "
										+ getNativeLangString("License_going_to_expire")
										+ " " + dDays + " days";
								auditLogs.addNewSystemActivity(getNativeLangString("License_Information"),
										currentTime, msg);
							} else
								return "";
						}
					} else {
						msg = "" + getNativeLangString("No_License") + " " + sensorName;
						auditLogs.addNewSystemActivity(getNativeLangString("License_Information"),
								currentTime, msg);

					}
					GlobalOptions.GlobalLog.info("License Status :" + msg);
					LicenseDetails = LicenseDetails + "<li>" + msg;

				}

				LicenseDetails = LicenseDetails + "</ul></html>";

				return LicenseDetails;

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

		}

		return null;
	}

	/**
	 * The local DefaultCaret subclass empties adjustVisibility, so moving the caret no longer
	 * scrolls the text component to keep it in view.
	 */
	public static final void makeCaretQuiet(final JTextComponent c) {

		final class QuietCaret extends DefaultCaret {
			protected void adjustVisibility(Rectangle r) {
			}

		}
		c.setCaret(new QuietCaret());

	}

	/**
	 * Codes 0 to 7 map to fixed action names. Any other code, such as 9, falls back to "Disconnect
	 * Session", the same text as code 4.
	 */
	public static String getAttackTypeFromInt(int action_type) {


		if (action_type == 0)
			return "Minor";
		if (action_type == 1)
			return "Ignored";
		else if (action_type == 2)
			return "Reported";
		else if (action_type == 3)
			return "Dropped Packet";
		else if (action_type == 4)
			return "Disconnect Session";
		else if (action_type == 5)
			return "Blocked";
		else if (action_type == 6)
			return "Limit";
		else if (action_type == 7)
			return "Notify";
		else
			return "Disconnect Session";

	}

	/**
	 * Code 1 returns "Notify " with a trailing space; codes outside 0 to 3 give "None".
	 */
	public static String getAttackTypeFromIntTALogs(int action_type) {
		if (action_type == 0)
			return "None";
		if (action_type == 1)
			return "Notify ";
		else if (action_type == 2)
			return "Limit";
		else if (action_type == 3)
			return "Block";
		else
			return "None";
	}

	/**
	 * Inverse of getProtocolFromString for the numbers it knows; any other number gives "OTHERS",
	 * while the string direction gives -1.
	 */
	public static String getProtocolFromInt(int protocol) {


		if (protocol == 0)
			return "IP";
		else if (protocol == 1)
			return "ICMP";
		else if (protocol == 2)
			return "IGMP";
		else if (protocol == 6)
			return "TCP";
		else if (protocol == 4)
			return "IPIP";
		else if (protocol == 17)
			return "UDP";
		else if (protocol == 80)
			return "HTTP";
		else if (protocol == 25)
			return "SMTP";
		else if (protocol == 50)
			return "ESP";
		else if (protocol == 51)
			return "AH";
		else if (protocol == 89)
			return "OSPF";
		else if (protocol == 9)
			return "IGRP";
		else if (protocol == 47)
			return "GRE";
		else
			return "OTHERS";
	}

	/**
	 * Null until startScheduler succeeds. Every job method checks SchedulerOn before touching it.
	 */
	private static Scheduler IPSReportScheduler;

	public static boolean SchedulerOn = false;

	/**
	 * Obtains the scheduler from Quartz's StdSchedulerFactory with its default configuration and
	 * starts it. SchedulerOn records the outcome and is also returned.
	 */
	public static boolean startScheduler() {

		try {
			SchedulerFactory schedulerFactory = new StdSchedulerFactory();

			IPSReportScheduler = schedulerFactory.getScheduler();

			IPSReportScheduler.start();
			SchedulerOn = true;
			return SchedulerOn;
		} catch (SchedulerException e) {
			SchedulerOn = false;
			e.printStackTrace();
			GlobalOptions.GlobalLog.info(e.getMessage());
			return SchedulerOn;
		}

	}

	/**
	 * Returns true only if a running scheduler was shut down. With waitForJobsToComplete true,
	 * Quartz blocks until jobs already executing finish.
	 */
	public static boolean stopScheduler(boolean waitForJobsToComplete) {
		try {
			if (SchedulerOn) {
				IPSReportScheduler.shutdown(waitForJobsToComplete);
				SchedulerOn = false;
				return true;
			} else {
				return false;
			}

		} catch (SchedulerException e) {
			GlobalOptions.GlobalLog.info(e.getMessage());
			return false;
		}

	}

	/**
	 * For an auto-scheduled report, registers one job and cron trigger per comma-separated
	 * schedule id, each named report name + schedule name. Report "Daily" with schedules "Morning"
	 * and "Night" gives DailyMorning and DailyNight. A report that is not auto-scheduled still
	 * returns true. Any exception, such as a duplicate name or a bad cron expression, returns
	 * false, and jobs added for earlier ids stay registered.
	 */
	public static boolean addReportingJob(int ReportID) {
		try {
			if (SchedulerOn) {
				Reports rep = new Reports();
				Schedules sch = new Schedules();
				rep.retrieveByKey(ReportID);
				if (rep.getAutoSchedule() == 1) {
					StringTokenizer tk = new StringTokenizer(rep
							.getScheduleID(), ",");

					while (tk.hasMoreTokens()) {
						sch.retrieveByKey(Integer.parseInt(tk.nextToken()));

						// Names are joined with no separator, so report "AB" with schedule "C" and
						// report "A" with schedule "BC" produce the same job name.
						JobDetail jobDetail = new JobDetail(
								rep.getReportName() + sch.getScheduleName(),
								IPSReportingGroup, ReportingJob.class);

						// Ids are stored as strings in the job data map, so the job reading them
						// must parse them back.
						jobDetail.getJobDataMap().put("ReportID",
								"" + rep.getReportID());
						jobDetail.getJobDataMap().put("ScheduleID",
								"" + sch.getScheduleID());

						CronTrigger cTrigger = new CronTrigger(rep
								.getReportName()
								+ sch.getScheduleName(), IPSReportingGroup);
						cTrigger.setStartTime(new Date());

						cTrigger.setCronExpression(sch.getCronExpression());

						IPSReportScheduler.scheduleJob(jobDetail, cTrigger);
					}
					return true;
				}

				else
					return true;

			} else {
				return false;
			}

		} catch (Exception e) {
			GlobalOptions.GlobalLog.info(e.getMessage());
			return false;
		}

	}

	/**
	 * Walks all reports, and for the one with ReportID deletes the job for each of its schedules
	 * if that name is currently registered. Quartz's deleteJob also removes the job's triggers.
	 */
	public static void removeReportingJob(int ReportID) {
		try {
			if (SchedulerOn) {
				Reports rep = new Reports();
				Schedules sch = new Schedules();
				String[] jobNames = IPSReportScheduler
						.getJobNames(IPSReportingGroup);


				Vector allReports = rep.retrieveAll();
				for (int i = 0; i < allReports.size(); i++) {
					String repName = ((Reports) allReports.get(i))
							.getReportName();
					String scheduleIds = ((Reports) allReports.get(i))
							.getScheduleID();
					StringTokenizer tk = new StringTokenizer(scheduleIds, ",");

					while (tk.hasMoreTokens()) {
						int SID = Integer.parseInt(tk.nextToken());
						if (((Reports) allReports.get(i)).getReportID() == ReportID) {
							sch.retrieveByKey(SID);

							for (int j = 0; j < jobNames.length; j++) {
								if (jobNames[j].equals(repName
										+ sch.getScheduleName())) {
									IPSReportScheduler.deleteJob(repName
											+ sch.getScheduleName(),
											IPSReportingGroup);
								}
							}
						}
					}
				}

			} else {
				return;
			}
		} catch (Exception e) {
			GlobalOptions.GlobalLog.info(e.getMessage());
			return;
		}

	}

	/**
	 * For every report using the schedule, a registered job is deleted and re-created with the
	 * schedule's current cron expression, keeping the same name and data. Reports using the
	 * schedule but with no registered job are left unscheduled.
	 */
	public static void alterJobHavingSchedule(int scheduleID) {
		try {
			if (SchedulerOn) {
				Reports rep = new Reports();
				Schedules sch = new Schedules();
				String[] jobNames = IPSReportScheduler
						.getJobNames(IPSReportingGroup);


				Vector allReports = rep.retrieveAll();
				for (int i = 0; i < allReports.size(); i++) {
					String repName = ((Reports) allReports.get(i))
							.getReportName();
					String scheduleIds = ((Reports) allReports.get(i))
							.getScheduleID();
					StringTokenizer tk = new StringTokenizer(scheduleIds, ",");

					while (tk.hasMoreTokens()) {
						int SID = Integer.parseInt(tk.nextToken());
						if (SID == scheduleID) {
							sch.retrieveByKey(SID);

							for (int j = 0; j < jobNames.length; j++) {
								if (jobNames[j].equals(repName
										+ sch.getScheduleName())) {

									IPSReportScheduler.deleteJob(repName
											+ sch.getScheduleName(),
											IPSReportingGroup);

									JobDetail jobDetail = new JobDetail(
											repName + sch.getScheduleName(),
											IPSReportingGroup,
											ReportingJob.class);
									jobDetail.getJobDataMap()
											.put("ReportID",
													""
															+ ((Reports) allReports
																	.get(i))
																	.getReportID());
									jobDetail.getJobDataMap().put("ScheduleID",
											"" + sch.getScheduleID());

									CronTrigger cTrigger = new CronTrigger(
											repName + sch.getScheduleName(),
											IPSReportingGroup);
									cTrigger.setStartTime(new Date());

									cTrigger.setCronExpression(sch
											.getCronExpression());

									IPSReportScheduler.scheduleJob(jobDetail,
											cTrigger);
								}
							}
						}
					}
				}

			} else {
				return;
			}
		} catch (Exception e) {
			GlobalOptions.GlobalLog.info(e.getMessage());
			return;
		}

	}

	/**
	 * Calls addReportingJob for every report and ignores each result. It returns true unless
	 * loading the report list throws.
	 */
	public static boolean scheduleAllReportingJobs() {
		if (SchedulerOn) {
			Reports rep = new Reports();
			try {
				Vector v = rep.retrieveAll();
				for (int i = 0; i < v.size(); i++) {
					addReportingJob(((Reports) v.get(i)).getReportID());

				}
				return true;
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Case-insensitive; unknown names give -1, so it is the inverse of getProtocolFromInt for the
	 * listed names.
	 */
	public static int getProtocolFromString(String protocol) {
		if (protocol.equalsIgnoreCase("IP"))
			return 0;
		else if (protocol.equalsIgnoreCase("ICMP"))
			return 1;
		else if (protocol.equalsIgnoreCase("IGMP"))
			return 2;
		else if (protocol.equalsIgnoreCase("TCP"))
			return 6;
		else if (protocol.equalsIgnoreCase("IPIP"))
			return 4;
		else if (protocol.equalsIgnoreCase("UDP"))
			return 17;
		else if (protocol.equalsIgnoreCase("HTTP"))
			return 80;
		else if (protocol.equalsIgnoreCase("SMTP"))
			return 25;
		else if (protocol.equalsIgnoreCase("ESP"))
			return 50;
		else if (protocol.equalsIgnoreCase("AH"))
			return 51;
		else if (protocol.equalsIgnoreCase("OSPF"))
			return 89;
		else if (protocol.equalsIgnoreCase("IGRP"))
			return 9;
		else if (protocol.equalsIgnoreCase("GRE"))
			return 47;
		else
			return -1;

	}

	/**
	 * Stops the scheduler without waiting for running jobs. Afterwards SchedulerOn is false, so
	 * job methods do nothing until startScheduler runs again.
	 */
	public static boolean flushAllReportingJobs() {
		if (SchedulerOn) {
			return stopScheduler(false);
		} else {
			return false;
		}
	}

	public static void setStatusBarText(String message) {
	}

	public static void setStatusBar(String message) {
	}

	public static void clearStatusBar(String message) {
	}

	/**
	 * Drops anything from the first ':' of protocol. A non-zero aid is resolved to an application
	 * name; otherwise "proto:port" is looked up in PortMapRecords, so ("TCP:x", 80, 0) looks up
	 * "TCP:80". A result containing "entry not found" is replaced by the raw "proto:port", and any
	 * exception gives the localized not-found text.
	 */
	public static String getServiceName(String protocol, int destPort, int aid) {
		try {
			String service = "";

			if (protocol.indexOf(":") != -1)
				protocol = protocol.substring(0, protocol.indexOf(":"));

			if (aid != 0)
				service = getApplicationNameFromID(aid);
			else {
				service = protocol + ":" + destPort;
				service = getPortMapName(service);
			}

			if (service.indexOf("entry not found") != -1)
				service = protocol + ":" + destPort;

			return service;

		} catch (Exception e) {
			return getNativeLangString("Application_Name_entry_not_found");
		}
	}

	public static String getPortMapName(String key) {
		try {
			// A missing key makes get return null and toString throw; the catch then returns the
			// key itself, so unmapped services show as "proto:port".
			String portMapName = PortMapRecords.get(key).toString();

			if (portMapName == null)
				return key;
			return portMapName;
		} catch (Exception ex) {
			return key;
		}
	}

	/**
	 * Keyed by "protocol:port" text such as "TCP:80", read by getPortMapName. Hashtable
	 * synchronizes single calls, but not sequences of them.
	 */
	public static Hashtable PortMapRecords = new Hashtable();
	public static Hashtable rulesHash = new Hashtable();

	/**
	 * Set by loadApplicationNamesCount; 0 until that succeeds.
	 */
	public static int ApplicationNamesCount;

	public static int returnCharCount(String str, char c) {
		int count = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == c)
				count++;
		}
		return count;
	}

	public static String getIPAddressFromLong(long no) {
		StringBuffer ipAddr = new StringBuffer(15);
		for (int shift = 24; shift > 0; shift -= 8) {
			ipAddr.append(Long.toString((no >>> shift) & 0xff));
			ipAddr.append('.');
		}
		ipAddr.append(Long.toString(no & 0xff));
		return ipAddr.toString();
	}

	public static long getLongFromIPAddress(String ipAddr) {
		String[] quads = ipAddr.split("\\.");
		if (4 != quads.length) {
			try {
				// The exception is caught on the spot, so an invalid count is only printed and
				// parsing continues. Fewer than four parts then throws
				// ArrayIndexOutOfBoundsException below, and extra parts are ignored.
				throw new Exception("invalid ip addr:'" + ipAddr + "'");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		long ipnum = 16777216l * Long.parseLong(quads[0])
				+ 65536l * Long.parseLong(quads[1])
				+ 256l * Long.parseLong(quads[2])
				+ 1l * Long.parseLong(quads[3]);


		return ipnum;

	}
	
}
