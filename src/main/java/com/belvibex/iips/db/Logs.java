/*
 * Maps rows of the log tables to Java objects and runs the SQL that reads, writes, deletes, counts
 * and aggregates them. Most database methods call connect() from DatabaseAccess, build a SQL
 * string, run it through executeQuery, doUpdateQuery or a JDBC statement on _con, and then call
 * disconnect(). Results come back as booleans, int counts, Vectors or Lists of new Logs objects,
 * filled by one of the getFromResultSet readers or by setters for grouped columns. The global
 * RuntimeVars.LogType chooses both the reader used by getFromResultSet_LV and the table name in
 * several queries, so it must be set before those methods run. The reporting methods share the
 * instance fields query, logsArrayList and logsResultSet, and each call overwrites them.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.Utility;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Each instance is both one log row and the object that runs queries. Aggregate methods return new
 * instances in which only the grouped columns and the count are set. Every other field keeps its
 * initial value: an empty string for most text fields, null for snet and attacktime, and zero for
 * numbers.
 */
public class Logs extends DatabaseAccess implements Serializable {
    /**
     * Usually the row's LogID. getDetailsLogMessagesForEachFamily reuses it to hold a group count
     * instead of an id.
     */
    protected int logid;
    protected int logtype;
    protected int ruleid;
    protected int sensorid;
    /**
     * Has no initializer, unlike most other string fields, so it stays null until a reader or
     * setSnet assigns it.
     */
    protected String snet;
    protected int pktdir;
    protected int conndir;
    protected String rulename = "";
    protected String logdesc = "";
    protected int family;
    protected int category;
    protected String destip = "";
    protected String priority = "";
    protected String actiontype = "";
    protected String sourceip = "";
    protected int ipid;
    protected String protocol = "";
    protected int packetlength;
    protected int timetolive;
    /**
     * For traffic-anomaly rows, getFromResultSetForTrafficLogs stores the source network-type name
     * here and the destination one in tcpoptions.
     */
    protected String ipoption = "";
    protected int sourceport;
    protected int destport;
    protected String tcpoptions = "";
    protected String tcpflags = "";
    protected String applicationdata = "";
    protected String datadump = "";
    /**
     * Null until a reader or setAttacktime assigns it. Update and insert methods pass it as is to
     * formatTimeStamp or formatTimeStampWithoutQuote.
     */
    protected Timestamp attacktime;
    protected String victimip = "";
    protected String AttackerIP = "";
    protected int thresholdtype;
    protected int thresholdvalue;
    /**
     * The full reader and the alert reader fill this field, but neither update statement nor any
     * insert path writes it back to the database.
     */
    protected int logcategory;
    /**
     * Not a table column. The top-ten methods store the per-group "cnt" value here.
     */
    protected int count;
    /**
     * Filled from the "rulecnt" alias by getTopTenAttackers and getTopTenAttackersForFamily. It is
     * a long, but the value is read with getInt and widened.
     */
    protected long noofIncidents;
    /**
     * Scratch holder for the SQL text of count(), familyCount(), familyName() and the reporting
     * methods. The CRUD methods declare a local query that shadows this field.
     */
    String query = "";
    /**
     * Each reporting call assigns a new ArrayList here and returns that same object, so a list
     * returned earlier is not emptied by a later call.
     */
    List logsArrayList;
    /**
     * Holds the last result set opened by a reporting method or by execute(). The next such call
     * replaces it.
     */
    ResultSet logsResultSet;
    /**
     * Shared by deleteAll and exceuteUpdateQuery. Each of them assigns a fresh Statement from _con
     * before using it.
     */
    private Statement stmt;

    /**
     * Column labels passed to the ResultSet getters. Each must match a label in the result being
     * read, or JDBC throws SQLException for the unknown column.
     */
    private static final String LogID_Str = "LogID";
    private static final String AttackTime_Str = "AttackTime";
    private static final String RuleName_Str = "RuleName";
    private static final String RuleID_Str = "RuleID";
    private static final String SourceIP_Str = "SourceIP";
    private static final String SourcePort_Str = "SourcePort";
    private static final String DestIP_Str = "DestIP";
    private static final String DestPort_Str = "DestPort";
    private static final String Priority_Str = "Priority";
    private static final String ActionType_Str = "ActionType";
    private static final String SensorID_Str = "SensorID";
    private static final String Family_Str = "Family";
    private static final String Category_Str = "Category";
    private static final String LogCategory_Str = "LogCategory";
    private static final String AttackerIP_Str = "AttackerIP";
    private static final String VictimIP_Str = "VictimIP";
    private static final String ThresholdValue_Str = "ThresholdValue";
    private static final String ThresholdType_Str = "ThresholdType";
    private static final String DataDump_Str = "DataDump";
    private static final String ApplicationData_Str = "ApplicationData";
    private static final String TCPFlags_Str = "TCPFlags";
    private static final String TCPOptions_Str = "TCPOptions";
    private static final String IPOption_Str = "IPOption";
    private static final String TimeToLive_Str = "TimeToLive";
    private static final String PacketLength_Str = "PacketLength";
    private static final String Protocol_Str = "Protocol";
    private static final String IPID_Str = "IPID";
    private static final String LogDesc_Str = "LogDesc";
    private static final String ConnDir_Str = "ConnDir";
    private static final String PktDir_Str = "PktDir";
    private static final String Snet_Str = "Snet";
    private static final String LogType_Str = "LogType";

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setLogid(int logid) {
        this.logid = logid;
    }

    public int getLogid() {
        return logid;
    }

    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }

    public int getLogtype() {
        return logtype;
    }

    public void setRuleid(int ruleid) {
        this.ruleid = ruleid;
    }

    public int getRuleid() {
        return ruleid;
    }

    public void setSensorid(int sensorid) {
        this.sensorid = sensorid;
    }

    public int getSensorid() {
        return sensorid;
    }

    public void setSnet(String snet) {
        this.snet = snet;
    }

    public String getSnet() {
        return snet;
    }

    public void setPktdir(int pktdir) {
        this.pktdir = pktdir;
    }

    public int getPktdir() {
        return pktdir;
    }

    public void setConndir(int conndir) {
        this.conndir = conndir;
    }

    public int getConndir() {
        return conndir;
    }

    public void setRulename(String rulename) {
        this.rulename = rulename;
    }

    public String getRulename() {
        return rulename;
    }

    public void setLogdesc(String logdesc) {
        this.logdesc = logdesc;
    }

    public String getLogdesc() {
        return logdesc;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public int getFamily() {
        return family;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setDestip(String destip) {
        this.destip = destip;
    }

    public String getDestip() {
        return destip;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getPriority() {
        return priority;
    }

    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }

    public String getActiontype() {
        return actiontype;
    }

    public void setSourceip(String sourceip) {
        this.sourceip = sourceip;
    }

    public String getSourceip() {
        return sourceip;
    }

    public void setIpid(int ipid) {
        this.ipid = ipid;
    }

    public int getIpid() {
        return ipid;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setPacketlength(int packetlength) {
        this.packetlength = packetlength;
    }

    public int getPacketlength() {
        return packetlength;
    }

    public void setTimetolive(int timetolive) {
        this.timetolive = timetolive;
    }

    public int getTimetolive() {
        return timetolive;
    }

    public void setIpoption(String ipoption) {
        this.ipoption = ipoption;
    }

    public String getIpoption() {
        return ipoption;
    }

    public void setSourceport(int sourceport) {
        this.sourceport = sourceport;
    }

    public int getSourceport() {
        return sourceport;
    }

    public void setDestport(int destport) {
        this.destport = destport;
    }

    public int getDestport() {
        return destport;
    }

    public void setTcpoptions(String tcpoptions) {
        this.tcpoptions = tcpoptions;
    }

    public String getTcpoptions() {
        return tcpoptions;
    }

    public void setTcpflags(String tcpflags) {
        this.tcpflags = tcpflags;
    }

    public String getTcpflags() {
        return tcpflags;
    }

    public void setApplicationdata(String applicationdata) {
        this.applicationdata = applicationdata;
    }

    public String getApplicationdata() {
        return applicationdata;
    }

    public void setDatadump(String datadump) {
        this.datadump = datadump;
    }

    public String getDatadump() {
        return datadump;
    }

    public void setAttacktime(Timestamp attacktime) {
        this.attacktime = attacktime;
    }

    public Timestamp getAttacktime() {
        return attacktime;
    }

    public void setVictimip(String victimip) {
        this.victimip = victimip;
    }

    public void setAttackerIP(String ip) {
        this.AttackerIP = ip;
    }

    public void setThresholdType(int tt) {
        this.thresholdtype = tt;
    }

    public void setThresholdValue(int tv) {
        this.thresholdvalue = tv;
    }

    public String getVictimip() {
        return victimip;
    }

    public String getAttackerIP() {
        return this.AttackerIP;
    }

    public int getThresholdtype() {
        return this.thresholdtype;
    }

    public int getThresholdvalue() {
        return this.thresholdvalue;
    }

    public void setLogCategory(int logcategory) {
        this.logcategory = logcategory;
    }

    public int getLogCategory() {
        return logcategory;
    }

    /**
     * Returns the rule-count value copied from "rulecnt" by the attacker reports. It is 0 on
     * instances built by other methods.
     */
    public long getNoofIncidents() {
        return noofIncidents;
    }

    public void setNoofIncidents(long noofIncidents) {
        this.noofIncidents = noofIncidents;
    }

    /**
     * Reads every one of the 32 labelled columns of a full Logs row into this object. For SQL
     * NULL, getInt gives 0 and getString and getTimestamp give null. Used by the "select * from
     * Logs" retrievals, so the table must carry every label listed in the constants.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {

        logid = r.getInt(LogID_Str);
        logtype = r.getInt(LogType_Str);
        ruleid = r.getInt(RuleID_Str);
        sensorid = r.getInt(SensorID_Str);
        snet = r.getString(Snet_Str);
        pktdir = r.getInt(PktDir_Str);
        conndir = r.getInt(ConnDir_Str);
        rulename = r.getString(RuleName_Str);
        logdesc = r.getString(LogDesc_Str);
        family = r.getInt(Family_Str);
        category = r.getInt(Category_Str);
        destip = r.getString(DestIP_Str);
        priority = r.getString(Priority_Str);
        actiontype = r.getString(ActionType_Str);
        sourceip = r.getString(SourceIP_Str);
        ipid = r.getInt(IPID_Str);
        protocol = r.getString(Protocol_Str);
        packetlength = r.getInt(PacketLength_Str);
        timetolive = r.getInt(TimeToLive_Str);
        ipoption = r.getString(IPOption_Str);
        sourceport = r.getInt(SourcePort_Str);
        destport = r.getInt(DestPort_Str);
        tcpoptions = r.getString(TCPOptions_Str);
        tcpflags = r.getString(TCPFlags_Str);
        applicationdata = r.getString(ApplicationData_Str);
        datadump = r.getString(DataDump_Str);
        attacktime = r.getTimestamp(AttackTime_Str);
        victimip = r.getString(VictimIP_Str);
        // Assigned through this because the field name starts with an uppercase letter and matches
        // the constant's column name.
        this.AttackerIP = r.getString(AttackerIP_Str);
        thresholdtype = r.getInt(ThresholdType_Str);
        thresholdvalue = r.getInt(ThresholdValue_Str);
        logcategory = r.getInt(LogCategory_Str);

    }

    /**
     * Chooses a column-mapping reader from RuntimeVars.LogType, ignoring case. RuntimeVars.LogType
     * must be non-null, because equalsIgnoreCase is called on it. For example, the
     * protocol-anomaly type and any unmatched type both end in getFromResultSetForAttackLogs.
     */
    public void getFromResultSet_LV(ResultSet r) throws SQLException {

        // The traffic-anomaly table uses its own column names and numeric IP encoding, so it needs
        // the separate reader.
        if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.TrafficAnomalyLogs)) {
            getFromResultSetForTrafficLogs(r);
        } else if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.AppDetectionLogs)) {
            getFromResultSetForAppDetectionLogs(r);
        } else if (RuntimeVars.LogType.equalsIgnoreCase(RuntimeVars.ProtocolAnomalyLogs)) {
            getFromResultSetForAttackLogs(r);
        } else {
            getFromResultSetForAttackLogs(r);
        }
    }

    /**
     * Reads a traffic-anomaly row whose schema differs from Logs. Filter columns map onto the rule
     * fields, and fields with no counterpart (family, category, ipid, packet data) keep their
     * previous values.
     */
    public void getFromResultSetForTrafficLogs(ResultSet r) throws SQLException {
        logid = r.getInt(LogID_Str);
        // FilterID and FilterDesc land in ruleid and rulename, and mesgdesc lands in logdesc, so
        // callers can show every log type through the same getters.
        ruleid = r.getInt("FilterID");
        rulename = r.getString("FilterDesc");
        logdesc = r.getString("mesgdesc");
        // IP addresses are stored as numbers in this table and are turned into text by
        // RuntimeVars.getIPAddressFromLong. A NULL column reads as 0 through getLong before
        // conversion.
        destip = RuntimeVars.getIPAddressFromLong(r.getLong(DestIP_Str));
        // Msgpri is a numeric id, and RuntimeVars.getTAPrioritiesFromID turns it into the priority
        // text used elsewhere.
        priority = RuntimeVars.getTAPrioritiesFromID(r.getInt("Msgpri"));
        actiontype = r.getString(ActionType_Str);
        sourceip = RuntimeVars.getIPAddressFromLong(r.getLong(SourceIP_Str));
        protocol = r.getString(Protocol_Str);
        sourceport = r.getInt(SourcePort_Str);
        destport = r.getInt(DestPort_Str);
        // The timestamp column is logtimestamp rather than AttackTime, and the VSGId value is
        // stored in snet.
        attacktime = r.getTimestamp("logtimestamp");
        snet = r.getString("VSGId");

        // Integer.parseInt throws on a NULL or non-numeric string. The catch logs the problem and
        // clears both names, even if the source conversion had already succeeded.
        try {
            ipoption = RuntimeVars.getNetTypeNameFromID(Integer.parseInt(r.getString("srcnettype")));
            tcpoptions = RuntimeVars.getNetTypeNameFromID(Integer.parseInt(r.getString("dstnettype")));
        } catch (Exception e) {
            GlobalOptions.GlobalLog.severe("srcnettype & dstnettype error" + e.getMessage());
            ipoption = "";
            tcpoptions = "";
        }

    }

    /**
     * Reads an application-detection row: 16 columns, with snet taken from VSGName. Fields this
     * schema lacks, such as family, category and packet details, are left as they were.
     */
    public void getFromResultSetForAppDetectionLogs(ResultSet r) throws SQLException {
        logid = r.getInt(LogID_Str);
        ruleid = r.getInt(RuleID_Str);
        sensorid = r.getInt(SensorID_Str);
        snet = r.getString("VSGName");
        pktdir = r.getInt(PktDir_Str);
        conndir = r.getInt(ConnDir_Str);
        rulename = r.getString(RuleName_Str);
        logdesc = r.getString(LogDesc_Str);
        destip = r.getString(DestIP_Str);
        priority = r.getString(Priority_Str);
        actiontype = r.getString(ActionType_Str);
        sourceip = r.getString(SourceIP_Str);
        protocol = r.getString(Protocol_Str);
        sourceport = r.getInt(SourcePort_Str);
        destport = r.getInt(DestPort_Str);
        attacktime = r.getTimestamp(AttackTime_Str);
    }

    /**
     * Reads the same columns as getFromResultSet except LogType, the two threshold columns and
     * LogCategory. snet comes from VSGName instead of Snet.
     */
    public void getFromResultSetForAttackLogs(ResultSet r) throws SQLException {
        logid = r.getInt(LogID_Str);
        ruleid = r.getInt(RuleID_Str);
        sensorid = r.getInt(SensorID_Str);
        snet = r.getString("VSGName");
        pktdir = r.getInt(PktDir_Str);
        conndir = r.getInt(ConnDir_Str);
        rulename = r.getString(RuleName_Str);
        logdesc = r.getString(LogDesc_Str);
        family = r.getInt(Family_Str);
        category = r.getInt(Category_Str);
        destip = r.getString(DestIP_Str);
        priority = r.getString(Priority_Str);
        actiontype = r.getString(ActionType_Str);
        sourceip = r.getString(SourceIP_Str);
        ipid = r.getInt(IPID_Str);
        protocol = r.getString(Protocol_Str);
        packetlength = r.getInt(PacketLength_Str);
        timetolive = r.getInt(TimeToLive_Str);
        ipoption = r.getString(IPOption_Str);
        sourceport = r.getInt(SourcePort_Str);
        destport = r.getInt(DestPort_Str);
        tcpoptions = r.getString(TCPOptions_Str);
        tcpflags = r.getString(TCPFlags_Str);
        applicationdata = r.getString(ApplicationData_Str);
        datadump = r.getString(DataDump_Str);
        attacktime = r.getTimestamp(AttackTime_Str);
        victimip = r.getString(VictimIP_Str);
        this.AttackerIP = r.getString(AttackerIP_Str);
    }

    /**
     * Reads exactly the 25 columns selected by retrieveAllLikeKeyByRange(int). The large text
     * columns (RuleName, LogDesc, the options, ApplicationData, DataDump) are not selected, so
     * reading them here would throw.
     */
    public void getFromResultSet_FieldsForAlertFinder(ResultSet r) throws SQLException {

        logid = r.getInt(LogID_Str);
        logtype = r.getInt(LogType_Str);
        ruleid = r.getInt(RuleID_Str);
        sensorid = r.getInt(SensorID_Str);
        snet = r.getString(Snet_Str);
        pktdir = r.getInt(PktDir_Str);
        conndir = r.getInt(ConnDir_Str);
        family = r.getInt(Family_Str);
        category = r.getInt(Category_Str);
        destip = r.getString(DestIP_Str);
        priority = r.getString(Priority_Str);
        actiontype = r.getString(ActionType_Str);
        sourceip = r.getString(SourceIP_Str);
        ipid = r.getInt(IPID_Str);
        protocol = r.getString(Protocol_Str);
        packetlength = r.getInt(PacketLength_Str);
        timetolive = r.getInt(TimeToLive_Str);
        sourceport = r.getInt(SourcePort_Str);
        destport = r.getInt(DestPort_Str);
        attacktime = r.getTimestamp(AttackTime_Str);
        victimip = r.getString(VictimIP_Str);
        this.AttackerIP = r.getString(AttackerIP_Str);
        thresholdtype = r.getInt(ThresholdType_Str);
        thresholdvalue = r.getInt(ThresholdValue_Str);
        logcategory = r.getInt(LogCategory_Str);
    }

    /**
     * Loads one row by LogID from the table named by RuntimeVars.LogType into this object, using
     * the type-specific reader. Returns false when connect fails or no row matches, and in that
     * case the fields are left unchanged.
     */
    public boolean retrieveByKey(int logid) throws SQLException {
        boolean TGstatus = false;

        if (connect() == true) {
            String query = "";
            // This log type is stored in a table whose name differs from the type string, so the
            // name is mapped by hand. Every other type string is used directly as the table name.
            if (RuntimeVars.LogType.equalsIgnoreCase("Application_Recognition_Family")) {
                query = "select * from IPS_Attack_Family where LogID=" + logid;
            } else {
                query = "select * from " + RuntimeVars.LogType + " where LogID=" + logid;
            }
            ResultSet r = executeQuery(query);
            // Only the first row is read. LogID is expected to identify one row.
            if (r.next()) {
                getFromResultSet_LV(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Despite the "Like" in its name, this matches LogID exactly. Each matching row becomes a new
     * Logs object. The Vector is empty when nothing matches or the connection fails.
     */
    public Vector retrieveAllLikeKey(int logid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();

        if (connect() == true) {
            String query = "select * from Logs where LogID=" + logid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Logs curRow = new Logs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Fetches recent rows for alert processing, starting at LogID start (inclusive). Each row goes
     * into a new Logs object through the alert reader.
     */
    public Vector retrieveAllLikeKeyByRange(int start) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();

        if (connect() == true) {
            // The column list must stay in step with getFromResultSet_FieldsForAlertFinder, which
            // reads these labels and no others.
            String query = "select LogID,LogType,RuleID,SensorID,Snet,PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,DestPort,AttackTime,VictimIP,AttackerIP,ThresholdType,ThresholdValue,LogCategory from Logs where LogId >= " + start;

            // Only rows from the last hour are kept, using the time syntax of the detected
            // dialect. If the database is neither MySQL nor PostgreSQL, no time filter is added
            // and only the LogId bound applies.
            if (DatabaseAccess.isMySQL()) {
                query += " AND AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW()";
            } else if (DatabaseAccess.isPgSQL()) {
                query += " AND AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW()";
            }

            // Ascending order with a 3000-row cap means the last element of the returned Vector
            // holds the largest LogID in the batch. Any rows beyond the cap are not returned by
            // this call.
            query += " ORDER BY Logs.LogId ASC Limit 3000;";

            ResultSet r = executeQuery(query);

            while (r.next()) {
                Logs curRow = new Logs();
                curRow.getFromResultSet_FieldsForAlertFinder(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Writes every column except LogCategory from this object's fields to the Logs row whose LogID
     * equals the logid field. Returns the doUpdateQuery result, or false when connect fails.
     */
    public boolean updateByKey() throws SQLException {
        boolean TGstatus = false;

        if (connect() == true) {
            // LogID appears both in SET and in WHERE with the same value, so the key itself never
            // changes here. LogCategory is not in the SET list and keeps its stored value.
            String query = "update Logs set " + "LogID=" + logid + "," + "LogType=" + logtype + "," + "RuleID=" + ruleid + "," + "SensorID=" + sensorid + "," + "Snet=" + formatString(snet) + "," + "PktDir=" + pktdir + "," + "ConnDir=" + conndir + "," + "RuleName=" + formatString(rulename) + "," + "LogDesc=" + formatString(logdesc) + "," + "Family=" + family + "," + "Category=" + category + "," + "DestIP=" + formatString(destip) + "," + "Priority=" + formatString(priority) + "," + "ActionType=" + formatString(actiontype) + "," + "SourceIP=" + formatString(sourceip) + "," + "IPID=" + ipid + "," + "Protocol=" + formatString(protocol) + "," + "PacketLength=" + packetlength + "," + "TimeToLive=" + timetolive + "," + "IPOption=" + formatString(ipoption) + "," + "SourcePort=" + sourceport + "," + "DestPort=" + destport + "," + "TCPOptions=" + formatString(tcpoptions) + "," + "TCPFlags=" + formatString(tcpflags) + "," + "ApplicationData=" + formatString(applicationdata) + "," + "DataDump=" + formatString(datadump) + "," + "AttackTime=" + formatTimeStamp(attacktime) + "," + "VictimIP=" + formatString(victimip) + "," + "AttackerIP=" + formatString(this.AttackerIP) + "," + "ThresholdType=" + thresholdtype + "," + "ThresholdValue=" + thresholdvalue + " where LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Deletes Logs rows with the given LogID and returns the doUpdateQuery result, or false
     * without a connection.
     */
    public boolean deleteByKey(int logid) throws SQLException {
        boolean TGstatus = false;

        if (connect() == true) {
            String query = "delete from Logs where LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Removes every row from Logs. Returns the number of rows executeUpdate reports, 0 when
     * connect fails, and -1 when any exception occurs; an exception is printed, not thrown.
     * Synchronized on this instance, since it writes the shared stmt field.
     */
    public synchronized int deleteAll() {
        int count = 0;
        try {
            if (connect() == true) {
                stmt = _con.createStatement();
                String query = "DELETE FROM Logs ";
                count = stmt.executeUpdate(query);
                disconnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            count = -1;
        }

        return count;
    }

    /**
     * Deletes the LogID from the table named by RuntimeVars.LogType and from logstemp, in that
     * order.
     */
    public boolean deleteByKeyFromLogsAndLogstemp(int logid) throws SQLException {
        boolean TGstatus = false;

        if (connect() == true) {
            String query = "delete from " + RuntimeVars.LogType + " where LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            query = "delete from logstemp where LogID=" + logid;
            // The status is overwritten, so the returned value reflects only the logstemp delete.
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Returns the number of Logs rows with this LogID: 0 when none match, and -1 only when connect
     * fails.
     */
    public int countByKey(int logid) throws SQLException {
        int count = -1;

        if (connect() == true) {
            String query = "select count(*) from Logs where LogID=" + logid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Uses the same equality test as countByKey, so for the same id both return the same count.
     * Returns -1 when connect fails.
     */
    public int countLikeKey(int logid) throws SQLException {
        int count = -1;

        if (connect() == true) {
            String query = "select count(*) from Logs where LogID=" + logid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Looks up a row by LogID, Priority, ActionType, RuleID and SensorID, all compared with
     * equality. Only the first match is copied into this object, and the method returns true only
     * then.
     */
    public boolean retrieveByIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        boolean TGstatus = false;

        if (connect() == true) {
            String query = "select * from Logs where LogID=" + logid + " and Priority=" + formatString(priority) + " and ActionType=" + formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                getFromResultSet(r);
                TGstatus = true;
            }
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Like retrieveByIndex, but Priority and ActionType are compared with LIKE. A % in those
     * arguments, such as "H%", then matches every priority starting with H, provided formatString
     * leaves it in place. All matches are returned as new Logs objects.
     */
    public Vector retrieveAllLikeIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();

        if (connect() == true) {
            String query = "select * from Logs where LogID=" + logid + " and Priority like " + formatString(priority) + " and ActionType like " + formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);

            while (r.next()) {
                Logs curRow = new Logs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Updates the row identified by the current logid, priority, actiontype, ruleid and sensorid
     * fields. The same fields are written back by SET, so they must already hold the row's stored
     * key values, or no row matches.
     */
    public boolean updateByIndex() throws SQLException {
        boolean TGstatus = false;

        if (connect() == true) {
            String query = "update Logs set " + "LogID=" + logid + "," + "LogType=" + logtype + "," + "RuleID=" + ruleid + "," + "SensorID=" + sensorid + "," + "Snet=" + formatString(snet) + "," + "PktDir=" + pktdir + "," + "ConnDir=" + conndir + "," + "RuleName=" + formatString(rulename) + "," + "LogDesc=" + formatString(logdesc) + "," + "Family=" + family + "," + "Category=" + category + "," + "DestIP=" + formatString(destip) + "," + "Priority=" + formatString(priority) + "," + "ActionType=" + formatString(actiontype) + "," + "SourceIP=" + formatString(sourceip) + "," + "IPID=" + ipid + "," + "Protocol=" + formatString(protocol) + "," + "PacketLength=" + packetlength + "," + "TimeToLive=" + timetolive + "," + "IPOption=" + formatString(ipoption) + "," + "SourcePort=" + sourceport + "," + "DestPort=" + destport + "," + "TCPOptions=" + formatString(tcpoptions) + "," + "TCPFlags=" + formatString(tcpflags) + "," + "ApplicationData=" + formatString(applicationdata) + "," + "DataDump=" + formatString(datadump) + "," + "AttackTime=" + formatTimeStamp(attacktime) + "," + "VictimIP=" + formatString(victimip) + "," + "AttackerIP=" + formatString(this.AttackerIP) + "," + "ThresholdType=" + thresholdtype + "," + "ThresholdValue=" + thresholdvalue + " where LogID=" + logid + " and Priority=" + formatString(priority) + " and ActionType=" + formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Deletes rows matching all five key values exactly. Returns the doUpdateQuery result, or
     * false without a connection.
     */
    public boolean deleteByIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        boolean TGstatus = false;

        if (connect() == true) {
            String query = "delete from Logs where LogID=" + logid + " and Priority=" + formatString(priority) + " and ActionType=" + formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Counts rows matching all five key values exactly. Returns -1 only when connect fails.
     */
    public int countByIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        int count = -1;

        if (connect() == true) {
            String query = "select count(*) from Logs where LogID=" + logid + " and Priority=" + formatString(priority) + " and ActionType=" + formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Counts with LIKE on Priority and ActionType and equality on the numeric keys, so wildcards
     * in the two strings widen the count.
     */
    public int countLikeIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        int count = -1;

        if (connect() == true) {
            String query = "select count(*) from Logs where LogID=" + logid + " and Priority like " + formatString(priority) + " and ActionType like " + formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * The where argument is appended after "where" as is, so it must be a complete SQL condition,
     * for example "Priority='High'". Each matching row is read in full with getFromResultSet.
     */
    public Vector retrieveAllWhere(String where) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();

        if (connect() == true) {
            String query = "select * from Logs where " + where;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Logs curRow = new Logs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Loads every Logs row into memory as full Logs objects. The Vector is empty on an empty table
     * or when connect fails.
     */
    public Vector retrieveAll() throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();

        if (connect() == true) {
            String query = "select * from Logs";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                Logs curRow = new Logs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }

    /**
     * Inserts this object's fields as a new Logs row through a built SQL string. LogID is set to
     * DEFAULT, so the database assigns the id and the logid field is ignored.
     */
    public boolean insert_Old() throws SQLException {
        boolean TGstatus = false;
        try {
            if (this.connect() == true) {
                // The column order must match the value order below one for one; LogCategory is in
                // neither list.
                String query = "insert into Logs ( "
                        + "LogID"
                        + ",LogType"
                        + ",RuleID"
                        + ",SensorID"
                        + ",Snet"
                        + ",PktDir"
                        + ",ConnDir"
                        + ",RuleName"
                        + ",LogDesc"
                        + ",Family"
                        + ",Category"
                        + ",DestIP"
                        + ",Priority"
                        + ",ActionType"
                        + ",SourceIP"
                        + ",IPID"
                        + ",Protocol"
                        + ",PacketLength"
                        + ",TimeToLive"
                        + ",IPOption"
                        + ",SourcePort"
                        + ",DestPort"
                        + ",TCPOptions"
                        + ",TCPFlags"
                        + ",ApplicationData"
                        + ",DataDump"
                        + ",AttackTime"
                        + ",VictimIP"
                        + ",AttackerIP"
                        + ",ThresholdType"
                        + ",ThresholdValue"
                        + ") values ("
                        + " DEFAULT" + ","
                        + logtype + ","
                        + ruleid + ","
                        + sensorid + ","
                        + formatString(snet) + ","
                        + pktdir + ","
                        + conndir + ","
                        + formatString(rulename) + ","
                        + formatString(logdesc) + ","
                        + family + ","
                        + category + ","
                        + formatString(destip) + ","
                        + formatString(priority) + ","
                        + formatString(actiontype) + ","
                        + formatString(sourceip) + ","
                        + ipid + ","
                        + formatString(protocol) + ","
                        + packetlength + ","
                        + timetolive + ","
                        + formatString(ipoption) + ","
                        + sourceport + ","
                        + destport + ","
                        + formatString(tcpoptions) + ","
                        + formatString(tcpflags) + ","
                        + formatString(applicationdata) + ","
                        + formatString(datadump) + ","
                        + formatTimeStamp(attacktime) + ","
                        + formatString(victimip) + ","
                        + formatString(this.AttackerIP) + ","
                        + thresholdtype + ","
                        + thresholdvalue
                        + " )";
                TGstatus = doUpdateQuery(query);
                this.disconnect();

            }
        } catch (SQLException exe) {
            // Only an SQLException whose message contains "sequence" triggers the retry. Any other
            // SQLException is rethrown as a new SQLException carrying only the message.
            if (exe.getMessage().indexOf("sequence") == -1) {
                throw new SQLException(exe.getMessage());
            } else {
                try {
                    // The retry keeps the key and address fields but replaces LogDesc,
                    // ApplicationData and DataDump with a fixed notice, and sends IPOption,
                    // TCPOptions and TCPFlags as empty strings.
                    String query = "insert into Logs ( "
                            + "LogID"
                            + ",LogType"
                            + ",RuleID"
                            + ",SensorID"
                            + ",Snet"
                            + ",PktDir"
                            + ",ConnDir"
                            + ",RuleName"
                            + ",LogDesc"
                            + ",Family"
                            + ",Category"
                            + ",DestIP"
                            + ",Priority"
                            + ",ActionType"
                            + ",SourceIP"
                            + ",IPID"
                            + ",Protocol"
                            + ",PacketLength"
                            + ",TimeToLive"
                            + ",IPOption"
                            + ",SourcePort"
                            + ",DestPort"
                            + ",TCPOptions"
                            + ",TCPFlags"
                            + ",ApplicationData"
                            + ",DataDump"
                            + ",AttackTime"
                            + ",VictimIP"
                            + ",AttackerIP"
                            + ",ThresholdType"
                            + ",ThresholdValue"
                            + " ) values ( "
                            + "DEFAULT" + ","
                            + logtype + ","
                            + ruleid + ","
                            + sensorid + ","
                            + formatString(snet) + ","
                            + pktdir + ","
                            + conndir + ","
                            + formatString(rulename) + ","
                            + formatString("Truncated the log message by Log Listener") + ","
                            + family + ","
                            + category + ","
                            + formatString(destip) + ","
                            + formatString(priority) + ","
                            + formatString(actiontype) + ","
                            + formatString(sourceip) + ","
                            + ipid + ","
                            + formatString(protocol) + ","
                            + packetlength + ","
                            + timetolive + ","
                            + formatString("") + ","
                            + sourceport + ","
                            + destport + ","
                            + formatString("") + ","
                            + formatString("") + ","
                            + formatString("Truncated the log message by Log Listener") + ","
                            + formatString("Truncated the log message by Log Listener") + ","
                            + formatTimeStamp(attacktime) + ","
                            + formatString(victimip) + ","
                            + formatString(this.AttackerIP) + ","
                            + thresholdtype + ","
                            + thresholdvalue
                            + " )";
                    TGstatus = doUpdateQuery(query);
                    disconnect();
                } catch (Exception exeInner) {
                    // getStackTrace only returns the trace without printing it. A failed retry is
                    // silent, and the method still returns true.
                    exeInner.getStackTrace();
                    TGstatus = true;
                }
            }
        }
        return TGstatus;
    }

    /**
     * Builds, but does not run, the same INSERT as insert_Old, except that the LogID value is the
     * logid argument instead of DEFAULT. It needs no connection, and the caller decides how to
     * execute the string.
     */
    public String getInsertLogQuery(int logid) {
        String query = "insert into Logs ("
                + "LogID"
                + ",LogType"
                + ",RuleID"
                + ",SensorID"
                + ",Snet"
                + ",PktDir"
                + ",ConnDir"
                + ",RuleName"
                + ",LogDesc"
                + ",Family"
                + ",Category"
                + ",DestIP"
                + ",Priority"
                + ",ActionType"
                + ",SourceIP"
                + ",IPID"
                + ",Protocol"
                + ",PacketLength"
                + ",TimeToLive"
                + ",IPOption"
                + ",SourcePort"
                + ",DestPort"
                + ",TCPOptions"
                + ",TCPFlags"
                + ",ApplicationData"
                + ",DataDump"
                + ",AttackTime"
                + ",VictimIP"
                + ",AttackerIP"
                + ",ThresholdType"
                + ",ThresholdValue"
                + ") values ( "
                + logid + ","
                + logtype + ","
                + ruleid + ","
                + sensorid + ","
                + formatString(snet) + ","
                + pktdir + ","
                + conndir + ","
                + formatString(rulename) + ","
                + formatString(logdesc) + ","
                + family + ","
                + category + ","
                + formatString(destip) + ","
                + formatString(priority) + ","
                + formatString(actiontype) + ","
                + formatString(sourceip) + ","
                + ipid + ","
                + formatString(protocol) + ","
                + packetlength + ","
                + timetolive + ","
                + formatString(ipoption) + ","
                + sourceport + ","
                + destport + ","
                + formatString(tcpoptions) + ","
                + formatString(tcpflags) + ","
                + formatString(applicationdata) + ","
                + formatString(datadump) + ","
                + formatTimeStamp(attacktime) + ","
                + formatString(victimip) + ","
                + formatString(this.AttackerIP) + ","
                + thresholdtype + ","
                + thresholdvalue
                + " )";

        return query;
    }

    /**
     * Inserts this object's fields through the inherited insertLog. Returns its result, or false
     * when connect fails. The exception handling mirrors insert_Old.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        try {
            if (this.connect() == true) {
                // Arguments follow the column order of the other inserts, minus LogID. The
                // timestamp is preformatted with formatTimeStampWithoutQuote before it is handed
                // over.
                TGstatus = this.insertLog(logtype,
                        ruleid,
                        sensorid,
                        snet,
                        pktdir,
                        conndir,
                        rulename,
                        logdesc,
                        family,
                        category,
                        destip,
                        priority,
                        actiontype,
                        sourceip,
                        ipid,
                        protocol,
                        packetlength,
                        timetolive,
                        ipoption,
                        sourceport,
                        destport,
                        tcpoptions,
                        tcpflags,
                        applicationdata,
                        datadump,
                        formatTimeStampWithoutQuote(attacktime),
                        victimip,
                        this.AttackerIP,
                        thresholdtype,
                        thresholdvalue);
                this.disconnect();

            }
        } catch (SQLException exe) {
            // A "sequence" error retries with the same replacements as insert_Old: fixed notice
            // text in the three descriptive fields and empty option and flag strings. Other
            // SQLExceptions are rethrown with only their message.
            if (exe.getMessage().indexOf("sequence") == -1) {
                throw new SQLException(exe.getMessage());
            } else {
                try {

                    TGstatus = this.insertLog(logtype,
                            ruleid,
                            sensorid,
                            snet,
                            pktdir,
                            conndir,
                            rulename,
                            "Truncated the log message by Log Listener",
                            family,
                            category,
                            destip,
                            priority,
                            actiontype,
                            sourceip,
                            ipid,
                            protocol,
                            packetlength,
                            timetolive,
                            "",
                            sourceport,
                            destport,
                            "",
                            "",
                            "Truncated the log message by Log Listener",
                            "Truncated the log message by Log Listener",
                            formatTimeStampWithoutQuote(attacktime),
                            victimip,
                            this.AttackerIP,
                            thresholdtype,
                            thresholdvalue);
                    disconnect();
                } catch (Exception exeInner) {
                    // As in insert_Old, any failure of the retry is swallowed and reported as
                    // true.
                    exeInner.getStackTrace();
                    TGstatus = true;
                }
            }
        }
        return TGstatus;
    }

    /**
     * Returns the total number of Logs rows, or -1 when connect fails. Writes its SQL into the
     * shared query field.
     */
    public int count() throws SQLException {
        int count = -1;

        if (connect() == true) {
            query = "select count(*) from Logs";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Counts the rows of RuleFamilies, returning -1 without a connection.
     */
    public int familyCount() throws SQLException {
        int count = -1;

        if (connect() == true) {
            query = "select count(*) from RuleFamilies";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }

    /**
     * Returns the familyName for familyId i. Returns null when no row matches or connect fails.
     */
    public String familyName(int i) throws SQLException {
        String name = null;

        if (connect() == true) {
            query = "select familyName from RuleFamilies where familyId =" + i + "";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                name = r.getString(1);
            }
            disconnect();
        }
        return name;
    }

    /**
     * Ranks groups of VictimIP, RuleId, Category, Family and ActionType among rows with
     * LogCategory 1 by their row count, and returns the top 10 as partial Logs objects. The where
     * fragment follows "AND", so it must be a complete condition.
     */
    public List getTopTenVictimsBasedonUniqueIncidents(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {

            // Both branches build the same text, so the result does not depend on the dialect.
            if (DatabaseAccess.isPgSQL()) {
                query = "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt From Logs where LogCategory = 1 AND " + where + " GROUP BY LogCategory ,VictimIP,RuleId,Category,Family,ActionType ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt From Logs where LogCategory = 1 AND " + where + " GROUP BY LogCategory ,VictimIP,RuleId,Category,Family,ActionType ORDER BY cnt DESC LIMIT 10";
            }

            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                // The labels differ in case from the selected names. JDBC matches column labels
                // without regard to case, so "ruleid" finds RuleId.
                curRow.setVictimip(logsResultSet.getString("VictimIP"));
                curRow.setRuleid(logsResultSet.getInt("ruleid"));
                curRow.setCategory(logsResultSet.getInt("category"));
                curRow.setFamily(logsResultSet.getInt("family"));
                curRow.setActiontype(logsResultSet.getString("actiontype"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Family-specific version of the victim ranking. For familyid 18 it groups LogCategory 4 rows
     * by SourceIP instead of LogCategory 1 rows of that family by VictimIP.
     */
    public List getTopTenVictimsBasedonUniqueIncidents(int familyid, String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            if (familyid == 18) {
                query = "SELECT SourceIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt From Logs where LogCategory = 4 AND " + where + " GROUP BY LogCategory ,SourceIP,RuleId,Category,Family,ActionType ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt From Logs where LogCategory = 1 and Family = " + familyid + " AND " + where + " GROUP BY LogCategory ,VictimIP,RuleId,Category,Family,ActionType ORDER BY cnt DESC LIMIT 10";
            }
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                // In the family-18 case the SourceIP value is still stored through setVictimip, so
                // callers read both cases through getVictimip.
                if (familyid == 18) {
                    curRow.setVictimip(logsResultSet.getString("SourceIP"));
                } else {
                    curRow.setVictimip(logsResultSet.getString("VictimIP"));
                }
                curRow.setRuleid(logsResultSet.getInt("ruleid"));
                curRow.setCategory(logsResultSet.getInt("category"));
                curRow.setFamily(logsResultSet.getInt("family"));
                curRow.setActiontype(logsResultSet.getString("actiontype"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Ranks VictimIP, Protocol and DestPort combinations among LogCategory 1 rows by row count.
     * Returns up to 10, each holding the victim, protocol, port and count.
     */
    public List getTopTenVictimsBasedonService(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            query = "SELECT VictimIP,count(logid) as cnt ,Protocol,DestPort  From Logs where LogCategory = 1 AND " + where + "  GROUP BY LogCategory ,VictimIP,Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setVictimip(logsResultSet.getString("VictimIP"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                curRow.setProtocol(logsResultSet.getString("protocol"));
                curRow.setDestport(logsResultSet.getInt("destport"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Per-family version of the service ranking. Family 18 switches to LogCategory 4 grouped by
     * SourceIP, and that value is again stored through setVictimip.
     */
    public List getTopTenVictimsBasedonService(int familyId, String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {

            if (familyId == 18) {
                query = "SELECT SourceIP, count(logid) as cnt ,Protocol,DestPort From Logs where LogCategory = 4 AND " + where + "  GROUP BY LogCategory ,SourceIP,Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT VictimIP, count(logid) as cnt ,Protocol,DestPort From Logs where LogCategory = 1  and Logs.family = " + familyId + " AND " + where + "  GROUP BY LogCategory ,VictimIP,Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            }
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                if (familyId == 18) {
                    curRow.setVictimip(logsResultSet.getString("SourceIP"));
                } else {
                    curRow.setVictimip(logsResultSet.getString("VictimIP"));
                }
                curRow.setCount(logsResultSet.getInt("cnt"));
                curRow.setProtocol(logsResultSet.getString("protocol"));
                curRow.setDestport(logsResultSet.getInt("destport"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Counts how many distinct RuleIDs this attacker IP has in logs. GROUP BY gives one row per
     * rule, and the loop counts rows, not the per-rule totals. Example: rules 5, 5 and 7 form two
     * groups, so the result is 2.
     */
    public int getNoofUniqueIncidents(String attackerIP) throws SQLException {
        int noofUniqueincidents = 0;
        if (connect() == true) {
            String queryNoofUniqueIncidents = "select count(ruleid) from logs where attackerip=? group by ruleid";
            // attackerIP is bound as a parameter rather than concatenated. Returns 0 when connect
            // fails or the IP has no rows.
            PreparedStatement ps = _con.prepareStatement(queryNoofUniqueIncidents);
            ps.setString(1, attackerIP);
            ResultSet r3 = ps.executeQuery();

            while (r3.next()) {
                noofUniqueincidents++;
            }
            return noofUniqueincidents;
        }
        return noofUniqueincidents;
    }

    /**
     * With ruleid fixed, the grouping yields at most one row. Its count is returned, for example 3
     * when the attacker has three rows for that rule, or 0 when there are none.
     */
    public int getNoofUniqueIncidents(String attackerIP, int ruleid) throws SQLException {
        int noofUniqueincidents = 0;
        if (connect() == true) {
            String queryNoofUniqueIncidents = "select count(ruleid) from logs where attackerip=? and ruleid=" + ruleid + " group by ruleid";
            PreparedStatement ps = _con.prepareStatement(queryNoofUniqueIncidents);
            ps.setString(1, attackerIP);
            ResultSet r3 = ps.executeQuery();

            while (r3.next()) {
                noofUniqueincidents = r3.getInt(1);
            }
            return noofUniqueincidents;
        }
        return noofUniqueincidents;
    }

    /**
     * Ranks AttackerIP values among LogCategory 1 rows by row count and returns up to 10. rulecnt
     * uses count(ruleid), which counts rows with a non-null RuleID rather than distinct rules.
     */
    public List getTopTenAttackers(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            // Both branches produce identical SQL.
            if (DatabaseAccess.isPgSQL()) {
                query = "SELECT AttackerIP, count(LogID) AS cnt,count(ruleid) as rulecnt From Logs where LogCategory = 1 AND " + where + " GROUP BY AttackerIP ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT AttackerIP, count(LogID) AS cnt,count(ruleid) as rulecnt From Logs where LogCategory = 1 AND " + where + " GROUP BY AttackerIP ORDER BY cnt DESC LIMIT 10";
            }
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                // A failure while reading one row is printed and that row is skipped, so the list
                // can hold fewer than the fetched rows.
                try {
                    Logs curRow = new Logs();
                    curRow.setAttackerIP(logsResultSet.getString("AttackerIP"));
                    curRow.setCount(logsResultSet.getInt("cnt"));
                    curRow.setNoofIncidents(logsResultSet.getInt("rulecnt"));

                    logsArrayList.add(curRow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            disconnect();

        }
        return logsArrayList;
    }

    /**
     * Ranks Protocol and DestPort pairs among LogCategory 1 rows by row count. Returns up to 10
     * entries holding protocol, port and count.
     */
    public List getTopTenAttackedServices(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            query = "SELECT Protocol,DestPort,count(LogID) AS cnt From Logs where LogCategory = 1 AND " + where + "  GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setProtocol(logsResultSet.getString("Protocol"));
                curRow.setDestport(logsResultSet.getInt("DestPort"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();

        }
        return logsArrayList;
    }

    /**
     * Per-family attacker ranking. Family 18 groups LogCategory 4 rows by SourceIP; other ids
     * group LogCategory 1 rows of that family by AttackerIP. Either value is stored through
     * setAttackerIP.
     */
    public List getTopTenAttackersForFamily(int fid, String where) throws SQLException {

        logsArrayList = new ArrayList();
        if (connect() == true) {
            if (fid == 18) {
                query = "SELECT SourceIP , count(LogID) AS cnt,count(ruleid) as rulecnt From Logs where LogCategory = 4  AND " + where + " GROUP BY SourceIP ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT AttackerIP, count(LogID) AS cnt,count(ruleid) as rulecnt From Logs where LogCategory = 1  and Logs.family = " + fid + " AND " + where + " GROUP BY AttackerIP ORDER BY cnt DESC LIMIT 10";
            }
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                if (fid == 18) {
                    curRow.setAttackerIP(logsResultSet.getString("SourceIP"));
                } else {
                    curRow.setAttackerIP(logsResultSet.getString("AttackerIP"));
                }
                curRow.setCount(logsResultSet.getInt("cnt"));
                curRow.setNoofIncidents(logsResultSet.getInt("rulecnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Ranks victims of one family among LogCategory 1 rows with no extra filter. Only VictimIP and
     * the count are filled.
     */
    public List getTopTenVictimsForFamily(int i) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            query = "SELECT Logs.VictimIP, count(LogID) AS cnt From Logs where Logs.LogCategory = 1 and Logs.family = " + i + "  GROUP BY VictimIP ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setVictimip(logsResultSet.getString("VictimIP"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Per-family service ranking. Family 18 uses LogCategory 4 rows with no family condition;
     * other ids use LogCategory 1 rows of that family.
     */
    public List getTopTenAttackedServicesForFamily(int fid, String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            if (fid == 18) {
                query = "SELECT Protocol,DestPort,count(LogID) AS cnt From Logs where LogCategory = 4  AND  " + where + " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT Protocol,DestPort,count(LogID) AS cnt From Logs where LogCategory = 1 and Logs.family = " + fid + " AND  " + where + " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            }
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setProtocol(logsResultSet.getString("Protocol"));
                curRow.setDestport(logsResultSet.getInt("DestPort"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Ranks Protocol and DestPort among LogCategory 2 rows. Here where is appended right after
     * "LogCategory = 2 " with no connective, so it must be empty or begin with one, for example
     * "AND DestPort=80".
     */
    public List getTopTenServices(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            query = "SELECT Protocol,DestPort,count(LogID) AS cnt From Logs where LogCategory = 2 " + where + " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setProtocol(logsResultSet.getString("Protocol"));
                curRow.setDestport(logsResultSet.getInt("DestPort"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Ranks SourceIP among LogCategory 2 rows. The same rule applies: where must be empty or start
     * with a connective such as AND.
     */
    public List getTopTenSourceIP(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            query = "SELECT SourceIP, count(LogID) AS cnt From Logs where LogCategory = 2 " + where + " GROUP BY SourceIP ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setSourceip(logsResultSet.getString("SourceIP"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Runs the same SQL as getTopTenSourceIP and fills the same two fields, so both return equal
     * lists for the same where.
     */
    public List getDistinctLogDetails(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            query = "SELECT SourceIP, count(LogID) AS cnt From Logs where LogCategory = 2 " + where + " GROUP BY SourceIP ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setSourceip(logsResultSet.getString("SourceIP"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Runs any query and returns its rows as a String matrix of rows by columns. Returns null when
     * connect fails or an exception happens before the array is built.
     */
    public String[][] execute(String query) {
        String data[][] = null;
        try {
            if (connect() == true) {
                // A scroll-insensitive result set allows moving to the last row to learn the row
                // count before allocating the array.
                Statement stmt = _con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
                logsResultSet = stmt.executeQuery(query);
                ResultSetMetaData resultSetMetaData = logsResultSet.getMetaData();
                // last() places the cursor on the final row, so getRow gives the row count. With
                // no rows, getRow returns 0 and a zero-length array is built.
                logsResultSet.last();
                int noofRows = logsResultSet.getRow();
                int noofCols = resultSetMetaData.getColumnCount();
                // Rewinds so the next() loop starts again from the first row.
                logsResultSet.beforeFirst();
                data = new String[noofRows][noofCols];
                int index = 0;
                while (logsResultSet.next()) {
                    for (int i = 0; i < noofCols; i++) {
                        // JDBC columns start at 1 while the array starts at 0, hence i + 1.
                        data[index][i] = logsResultSet.getString(i + 1);
                    }
                    index++;
                }
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Groups log rows of one family by rule, category, addresses, priority and action, and returns
     * up to 2000 groups. Both subquery and where must be complete conditions, since each follows
     * "AND". The rows are not sorted.
     */
    public List getDetailsLogMessagesForEachFamily(int familyid, String where, String subquery) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {
            // As in the other family reports, id 18 selects LogCategory 4 rows without a family
            // condition.
            if (familyid == 18) {
                query = " Select count(LogID) AS cnt , RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype  from logs where LogCategory = 4  AND " + subquery + " AND " + where +
                        " group by RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype limit 2000";
            } else {
                query = " Select count(LogID) AS cnt , RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype  from logs where LogCategory = 1 And family = " + familyid + " AND " + subquery + " AND " + where +
                        " group by RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype limit 2000";
            }
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setRuleid(logsResultSet.getInt("RuleID"));
                curRow.setRulename(logsResultSet.getString("RuleName"));
                curRow.setCategory(logsResultSet.getInt("Category"));
                curRow.setDestip(logsResultSet.getString("DestIP"));
                curRow.setPriority(logsResultSet.getString("Priority"));
                curRow.setActiontype(logsResultSet.getString("ActionType"));
                curRow.setSourceip(logsResultSet.getString("SourceIP"));
                // The group count is stored in the logid field, so callers read it through
                // getLogid.
                curRow.setLogid(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Runs the caller's full query verbatim. The result must contain all 14 labels read below. A
     * null or empty query returns null, not an empty list.
     */
    public List getFullLogMessagesForEachFamily(String query) throws SQLException {
        if (query == null || query.isEmpty()) {
            return null;
        }
        logsArrayList = new ArrayList();
        if (connect() == true) {

            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setRuleid(logsResultSet.getInt("RuleID"));
                curRow.setPktdir(logsResultSet.getInt("PktDir"));
                curRow.setConndir(logsResultSet.getInt("ConnDir"));
                curRow.setRulename(logsResultSet.getString("RuleName"));
                curRow.setFamily(logsResultSet.getInt("Family"));
                curRow.setCategory(logsResultSet.getInt("Category"));
                curRow.setPriority(logsResultSet.getString("Priority"));
                curRow.setActiontype(logsResultSet.getString("ActionType"));
                curRow.setSourceip(logsResultSet.getString("SourceIP"));
                curRow.setSourceport(logsResultSet.getInt("SourcePort"));
                curRow.setDestport(logsResultSet.getInt("DestPort"));
                curRow.setDestip(logsResultSet.getString("DestIP"));
                curRow.setProtocol(logsResultSet.getString("Protocol"));
                curRow.setAttacktime(logsResultSet.getTimestamp("AttackTime"));
                logsArrayList.add(curRow);

            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Returns up to 2000 LogCategory 2 rows with their connection fields and time. where is
     * appended after "LogCategory = 2 ", so it must be empty or begin with a connective.
     */
    public List getFullLogMessagesForTALogs(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if (connect() == true) {

            query = " Select LogID,RuleID,ConnDir,PktDir,Family, Category,Priority,Protocol,SourceIP,SourcePort, DestIP,DestPort,ActionType,AttackTime from logs where LogCategory = 2 " + where + " limit 2000";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                Logs curRow = new Logs();
                curRow.setLogid(logsResultSet.getInt("LogID"));
                curRow.setRuleid(logsResultSet.getInt("RuleID"));
                curRow.setPktdir(logsResultSet.getInt("PktDir"));
                curRow.setConndir(logsResultSet.getInt("ConnDir"));
                curRow.setFamily(logsResultSet.getInt("Family"));
                curRow.setCategory(logsResultSet.getInt("Category"));
                curRow.setPriority(logsResultSet.getString("Priority"));
                curRow.setActiontype(logsResultSet.getString("ActionType"));
                curRow.setProtocol(logsResultSet.getString("Protocol"));
                curRow.setSourceip(logsResultSet.getString("SourceIP"));
                curRow.setSourceport(logsResultSet.getInt("SourcePort"));
                curRow.setDestip(logsResultSet.getString("DestIP"));
                curRow.setDestport(logsResultSet.getInt("DestPort"));
                curRow.setAttacktime(logsResultSet.getTimestamp("AttackTime"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }

    /**
     * Asks the database function checkLogIPIsInRange whether logIP lies between fromIP and toIP.
     * Only a returned integer of 1 counts as a match. Any exception is printed and yields false.
     */
    public boolean checkIPIsInRangePgSql(String fromIP, String toIP, String logIP) {
        boolean flag = false;
        try {
            if (this.connect()) {

                CallableStatement proc = _con.prepareCall("{ ? = call checkLogIPIsInRange(?,?,?) }");
                proc.registerOutParameter(1, java.sql.Types.INTEGER);
                // The addresses are passed with Types.OTHER instead of VARCHAR, which leaves the
                // type of each parameter to the server.
                proc.setObject(2, fromIP, java.sql.Types.OTHER);
                proc.setObject(3, toIP, java.sql.Types.OTHER);
                proc.setObject(4, logIP, java.sql.Types.OTHER);
                proc.execute();
                int id = proc.getInt(1);
                this.disconnect();
                if (id == 1) {
                    flag = true;
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean checkIPIsInRangeMySql(String fromIP, String toIP, String logIP) {
        boolean flag = false;
        try {
            if (this.connect()) {
                // BETWEEN includes both ends. INET_ATON yields NULL for text it cannot parse,
                // which makes IF choose '0'.
                String query = "SELECT IF( INET_ATON(?) between INET_ATON(?) AND INET_ATON(?) ,'1','0')";
                PreparedStatement ps = _con.prepareStatement(query);
                ps.setString(1, logIP);
                ps.setString(2, fromIP);
                ps.setString(3, toIP);
                ResultSet r = ps.executeQuery();
                if (r.next()) {
                    // The function returns '1' or '0' as text, which is parsed to an int before
                    // the comparison.
                    int id = Integer.parseInt(r.getString(1));
                    if (id == 1) {
                        flag = true;
                    }
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 1 when the filter matches the source IP, 2 when it matches the
     * destination IP, -1 otherwise. The filter may be a single IP, a
     * "from-to" range or a subnet.
     */
    public int IsThisMatchingLog(String sourceIP, String destIP, String filterIP) {
        // value stays -1 unless a source or destination match is found.
        String fromAndToIP[] = null;
        boolean flag = false;
        int value = -1;
        try {
            // A null filterIP makes trim throw, and the catch below returns -1.
            filterIP = filterIP.trim();
            // An empty filter sets flag but leaves value at -1, so it matches neither address.
            if (filterIP.equals("")) {
                flag = true;
                value = -1;
            } else {
                boolean hyphenFlag = false, slashFlag = false;
                // If both "-" and "/" appear, the hyphen branch wins.
                if (filterIP.trim().indexOf("-") != -1) {
                    hyphenFlag = true;
                }
                if (filterIP.trim().indexOf("/") != -1) {
                    slashFlag = true;
                }
                if (hyphenFlag || slashFlag) {
                    if (hyphenFlag) {
                        fromAndToIP = filterIP.split("-");
                    } else {
                        // Utility.getFromAndToIPFromSubnet must return exactly two addresses for
                        // the range test below to run.
                        fromAndToIP = Utility.getFromAndToIPFromSubnet(filterIP);
                    }
                    if (fromAndToIP.length == 2) {
                        // Any database not detected as MySQL takes the PostgreSQL function path.
                        if (DatabaseAccess.isMySQL()) {
                            // The source address is tested first. The destination is tested only
                            // when the source is out of range, so a range covering both addresses
                            // returns 1.
                            flag = checkIPIsInRangeMySql(fromAndToIP[0], fromAndToIP[1], sourceIP);
                            if (flag) {
                                value = 1;
                            } else {
                                flag = checkIPIsInRangeMySql(fromAndToIP[0], fromAndToIP[1], destIP);
                                if (flag) {
                                    value = 2;
                                }
                            }
                        } else {
                            flag = checkIPIsInRangePgSql(fromAndToIP[0], fromAndToIP[1], sourceIP);
                            if (flag) {
                                value = 1;
                            } else {
                                flag = checkIPIsInRangePgSql(fromAndToIP[0], fromAndToIP[1], destIP);
                                if (flag) {
                                    value = 2;
                                }
                            }
                        }
                    }
                } else {
                    // A plain filter is compared as an exact string. When it equals both
                    // addresses, the later check wins and the result is 2.
                    if (filterIP.equals(sourceIP)) {
                        value = 1;
                    }
                    if (filterIP.equals(destIP)) {
                        value = 2;
                    }
                }
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Runs any update statement through the shared stmt field. Errors are printed and swallowed,
     * and nothing is returned.
     */
    public void exceuteUpdateQuery(String query) {
        try {
            if (this.connect() == true) {

                stmt = _con.createStatement();
                stmt.executeUpdate(query);
                this.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads rows with getFromResultSet_LV and collects the distinct source IPs (FromType 1) or
     * destination IPs (any other value) as keys with empty-string values. The row Vector is added
     * under the key "DataVector".
     */
    public Hashtable retrieveLogs(String query, int FromType) {
        Hashtable distinctIPs = new Hashtable();
        try {
            Vector retRows = new Vector();

            if (this.connect() == true) {

                ResultSet r = executeQuery(query);
                while (r.next()) {
                    Logs curRow = new Logs();

                    curRow.getFromResultSet_LV(r);
                    retRows.addElement(curRow);

                    // Hashtable rejects null keys, so a row with a null address throws here. The
                    // catch then skips the "DataVector" entry.
                    if (FromType == 1) {
                        distinctIPs.put(curRow.getSourceip(), "");
                    } else {
                        distinctIPs.put(curRow.getDestip(), "");
                    }
                }
                this.disconnect();
            }
            // The rows share the same table as the IP keys, so callers must treat "DataVector" as
            // a reserved key.
            distinctIPs.put("DataVector", retRows);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return distinctIPs;
    }

    /**
     * Fetches rows with LogID from start to end, both ends included, from the table named by
     * RuntimeVars.LogType. Returns at most 5000 rows in ascending order, each read through the
     * type-specific reader.
     */
    public Vector retrieveAllLikeKeyByRange(int start, int end) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();

        if (connect() == true) {
            String query = "select *  from " + RuntimeVars.LogType + " where LogId >= " + start + " AND LogId <= " + end + " ORDER BY LogId ASC Limit 5000";

            ResultSet r = executeQuery(query);

            while (r.next()) {
                Logs curRow = new Logs();
                curRow.getFromResultSet_LV(r);
                retRows.addElement(curRow);
            }
            disconnect();
        }
        return retRows;
    }
}
