/*
 * Stores and queries attack log rows of the ips_attack_family table, and builds report lists that
 * also read ips_protocol_anomaly_family, fw_traffic_anomaly_family, RuleFamilies and logstemp.
 * Most database methods follow one pattern: call the inherited connect(), build SQL by string
 * concatenation, run it through the inherited executeQuery or doUpdateQuery, then call
 * disconnect() on the normal path. Writes take their values from this object's fields, quoted
 * through DatabaseAccess.formatString and formatTimeStamp. Reads fill fresh instances, either
 * through getFromResultSet or through per-column setters, and collect them in a Vector or List.
 * Report methods that take a family id send 6 to the traffic anomaly table, 8 to the protocol
 * anomaly table, and any other value to ips_attack_family filtered by Family. The fields query,
 * logsArrayList and logsResultSet are overwritten by every report call, so concurrent report calls
 * on one instance replace each other's state.
 */
package com.belvibex.iips.db;

import com.belvibex.iips.RuntimeVars;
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
 * This class represents the <code>ips_attack_family</code> table.
 * It has methods to insert and retrive the data from the 
 * <code>ips_attack_family</code> table
 */
public class AttackFamilyLogs extends DatabaseAccess implements Serializable{
    
    /**
     * Instance fields mirror table columns. getFromResultSet fills only twenty of them, so the
     * others keep their initial values on rows read back from the database.
     */
    protected int logid;
    protected int logtype;
    protected int ruleid;
    protected int sensorid;
    /**
     * snet and vsgname start as null, unlike the other String fields, which start as "". vsgname
     * is only ever read from result sets; no update or insert statement here writes it.
     */
    protected String snet;
    protected String vsgname;
    protected int pktdir;
    protected int conndir;
    /**
     * The String fields that start as "" reach formatString as an empty string, not as null, when
     * the caller never sets them before an insert or update.
     */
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
    protected String ipoption = "";
    protected int sourceport;
    protected int destport;
    protected String tcpoptions = "";
    protected String tcpflags = "";
    protected String applicationdata = "";
    protected String datadump = "";
    /**
     * attacktime stays null until it is set or read back from a row. Every insert and update
     * passes it to a timestamp formatter as it stands.
     */
    protected Timestamp attacktime;
    protected String victimip = "";
    /**
     * Read only through setAttackerIP and getAttackerIP, and written to the AttackerIP column by
     * the update and insert methods. getFromResultSet does not copy it, although the range queries
     * select that column.
     */
    protected String AttackerIP = "";
    protected int thresholdtype;
    protected int thresholdvalue;
    
    /**
     * Kept only in memory through setLogCategory and getLogCategory; no query in this class reads
     * or writes a column for it.
     */
    protected int logcategory;
    
    /**
     * Aggregate row count ("cnt") that the report methods copy into each result row. Rows built by
     * getFromResultSet leave it at 0.
     */
    protected int count;
    /**
     * Filled by the top-attacker reports from the rulecnt column, which is a count(ruleid) or
     * count(filterid) per group.
     */
    protected long noofIncidents;
    
    /**
     * Shared SQL text. count(), familyCount(), familyName() and every report method overwrite it,
     * and insert() prints it.
     */
    String query  = "";
    /**
     * Result list that each report method replaces with a new ArrayList before filling and
     * returning it. A list returned by an earlier call is not changed by a later call.
     */
    List logsArrayList;
    /**
     * Result set of the most recent report or execute() call. It is replaced on every call, so a
     * method must finish its read loop before another report runs on the same instance.
     */
    ResultSet logsResultSet;
    /**
     * Statement reused by deleteAll and exceuteUpdateQuery. execute() declares its own local
     * statement instead.
     */
    private Statement stmt ;
    
    /**
     * Default constructor
     */
    public AttackFamilyLogs() {
    }
    
    /**
     *
     * @param ct the total number of records
     */
    public void setCount(int ct) { count = ct; }
    /**
     * Returns the aggregate set by the report methods. For rows built by getFromResultSet it is 0.
     */
    public int getCount() { return count; }
    
    /**
     * Set <code>logid</code> for this object
     * @param logid the log id
     */
    public void setLogid(int logid) {
        this.logid = logid;
    }
    
    /**
     * Return the <code>logid</code> for this object
     * @return <code>logid</code> for this object
     */
    public int getLogid() {
        return logid;
    }
    
    /**
     * Set <code>logtype</code> for this object
     * @param logtype the log type
     */
    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }
    
    /**
     * Return the <code>logtype</code> for this object
     * @return <code>logtype</code> for this object
     */
    public int getLogtype() {
        return logtype;
    }
    
    /**
     * Set <code>ruleid</code> for this object
     * @param ruleid the rule id
     */
    public void setRuleid(int ruleid) {
        this.ruleid = ruleid;
    }
    
    /**
     * Return the <code>ruleid</code> for this object
     * @return <code>ruleid</code> for this object
     */
    public int getRuleid() {
        return ruleid;
    }
    
    /**
     * Set <code>sensorid</code> for this object
     * @param sensorid the sensor id
     */
    public void setSensorid(int sensorid) {
        this.sensorid = sensorid;
    }
    
    /**
     * Return the <code>sensorid</code> for this object
     * @return <code>sensorid</code> for this object
     */
    public int getSensorid() {
        return sensorid;
    }
    
    /**
     * Set <code>snet</code> for this object
     * @param snet the snet
     */
    public void setSnet(String snet) {
        this.snet = snet;
    }
    
    /**
     * Return the <code>snet</code> for this object
     * @return <code>snet</code> for this object
     */
    public String getSnet() {
        return snet;
    }
    
    /**
     * Set <code>pktdir</code> for this object
     * @param pktdir the packet direction
     */
    public void setPktdir(int pktdir) {
        this.pktdir = pktdir;
    }
    
    /**
     * Return the <code>pktdir</code> for this object
     * @return <code>pktdir</code> for this object
     */
    public int getPktdir() {
        return pktdir;
    }
    
    /**
     * Set <code>conndir</code> for this object
     * @param conndir the connection direction
     */
    public void setConndir(int conndir) {
        this.conndir = conndir;
    }
    
    /**
     * Return the <code>conndir</code> for this object
     * @return <code>conndir</code> for this object
     */
    public int getConndir() {
        return conndir;
    }
    
    /**
     * Set <code>rulename</code> for this object
     * @param rulename the rule name
     */
    public void setRulename(String rulename) {
        this.rulename = rulename;
    }
    
    /**
     * Return the <code>rulename</code> for this object
     * @return <code>rulename</code> for this object
     */
    public String getRulename() {
        return rulename;
    }
    
    /**
     * Set <code>logdesc</code> for this object
     * @param logdesc the log description
     */
    public void setLogdesc(String logdesc) {
        this.logdesc = logdesc;
    }
    
    /**
     * Return the <code>logdesc</code> for this object
     * @return <code>logdesc</code> for this object
     */
    public String getLogdesc() {
        return logdesc;
    }
    
    /**
     * Set <code>family</code> for this object
     * @param family the family
     */
    public void setFamily(int family) {
        this.family = family;
    }
    
    /**
     * Return the <code>family</code> for this object
     * @return <code>family</code> for this object
     */
    public int getFamily() {
        return family;
    }
    
    /**
     * Set <code>category</code> for this object
     * @param category the category
     */
    public void setCategory(int category) {
        this.category = category;
    }
    
    /**
     * Return the <code>category</code> for this object
     * @return <code>category</code> for this object
     */
    public int getCategory() {
        return category;
    }
    
    /**
     * Set <code>destip</code> for this object
     * @param destip the destination ip
     */
    public void setDestip(String destip) {
        this.destip = destip;
    }
    
    /**
     * Return the <code>destip</code> for this object
     * @return <code>destip</code> for this object
     */
    public String getDestip() {
        return destip;
    }
    
    /**
     * Set <code>priority</code> for this object
     * @param priority the priority
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }
    
    /**
     * Return the <code>priority</code> for this object
     * @return <code>priority</code> for this object
     */
    public String getPriority() {
        return priority;
    }
    
    /**
     * Set <code>actiontype</code> for this object
     * @param actiontype the action type
     */
    public void setActiontype(String actiontype) {
        this.actiontype = actiontype;
    }
    
    /**
     * Return the <code>actiontype</code> for this object
     * @return <code>actiontype</code> for this object
     */
    public String getActiontype() {
        return actiontype;
    }
    
    /**
     * Set <code>sourceip</code> for this object
     * @param sourceip the source ip
     */
    public void setSourceip(String sourceip) {
        this.sourceip = sourceip;
    }
    
    /**
     * Return the <code>sourceip</code> for this object
     * @return <code>sourceip</code> for this object
     */
    public String getSourceip() {
        return sourceip;
    }
    
    /**
     * Set <code>ipid</code> for this object
     * @param ipid the ipid
     */
    public void setIpid(int ipid) {
        this.ipid = ipid;
    }
    
    /**
     * Return the <code>ipid</code> for this object
     * @return <code>ipid</code> for this object
     */
    public int getIpid() {
        return ipid;
    }
    
    /**
     * Set <code>protocol</code> for this object
     * @param protocol the protocol
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
    
    /**
     * Return the <code>protocol</code> for this object
     * @return <code>protocol</code> for this object
     */
    public String getProtocol() {
        return protocol;
    }
    
    /**
     * Set <code>packetlength</code> for this object
     * @param packetlength the packet length
     */
    public void setPacketlength(int packetlength) {
        this.packetlength = packetlength;
    }
    
    /**
     * Return the <code>packetlength</code> for this object
     * @return <code>packetlength</code> for this object
     */
    public int getPacketlength() {
        return packetlength;
    }
    
    /**
     * Set <code>timetolive</code> for this object
     * @param timetolive the time to live
     */
    public void setTimetolive(int timetolive) {
        this.timetolive = timetolive;
    }
    
    /**
     * Return the time to live for this object
     * @return <code>timetolive</code> for this object
     */
    public int getTimetolive() {
        return timetolive;
    }
    
    /**
     * Set <code>ipoption</code> for this object
     * @param ipoption the ip option
     */
    public void setIpoption(String ipoption) {
        this.ipoption = ipoption;
    }
    
    /**
     * Return the <code>ipoption</code> for this object
     * @return <code>ipoption</code> for this object
     */
    public String getIpoption() {
        return ipoption;
    }
    
    /**
     * Set <code>sourceport</code> for this object
     * @param sourceport the source port
     */
    public void setSourceport(int sourceport) {
        this.sourceport = sourceport;
    }
    
    /**
     * Return the <code>sourceport</code> for this object
     * @return <code>sourceport</code> for this object
     */
    public int getSourceport() {
        return sourceport;
    }
    
    /**
     * Set <code>destport</code> for this object
     * @param destport the destination port
     */
    public void setDestport(int destport) {
        this.destport = destport;
    }
    
    /**
     * Return the <code>destport</code> for this object
     * @return <code>destport</code> for this object
     */
    public int getDestport() {
        return destport;
    }
    
    /**
     * Set <code>tcpoptions</code> for this object
     * @param tcpoptions the tcp options
     */
    public void setTcpoptions(String tcpoptions) {
        this.tcpoptions = tcpoptions;
    }
    
    /**
     * Return the <code>tcpoptions</code> for this object
     * @return <code>tcpoptions</code> for this object
     */
    public String getTcpoptions() {
        return tcpoptions;
    }
    
    /**
     * Set <code>tcpflags</code> for this object
     * @param tcpflags the tcp flags
     */
    public void setTcpflags(String tcpflags) {
        this.tcpflags = tcpflags;
    }
    
    /**
     * Return the <code>tcpflags</code> for this object
     * @return <code>tcpflags</code> for this object
     */
    public String getTcpflags() {
        return tcpflags;
    }
    
    /**
     * Set <code>applicationdata</code> for this object
     * @param applicationdata the application data
     */
    public void setApplicationdata(String applicationdata) {
        this.applicationdata = applicationdata;
    }
    
    /**
     * Return the <code>applicationdata</code> for this object
     * @return <code>applicationdata</code> for this object
     */
    public String getApplicationdata() {
        return applicationdata;
    }
    
    /**
     * Set <code>datadump</code> for this object
     * @param datadump the data dump
     */
    public void setDatadump(String datadump) {
        this.datadump = datadump;
    }
    
    /**
     * Return the <code>datadump</code> for this object
     * @return <code>datadump</code> for this object
     */
    public String getDatadump() {
        return datadump;
    }
    
    /**
     * Set <code>attacktime</code> for this object
     * @param attacktime the attack time
     */
    public void setAttacktime(Timestamp attacktime) {
        this.attacktime = attacktime;
    }
    
    /**
     * Return the <code>attacktime</code> for this object
     * @return <code>attacktime</code> for this object
     */
    public Timestamp getAttacktime() {
        return attacktime;
    }
    
    public void setVictimip(String victimip) { this.victimip = victimip; }
    /**
     * Stored in the AttackerIP field, which updateByKey, updateByIndex and both insert paths write
     * to the AttackerIP column.
     */
    public void setAttackerIP(String ip) {AttackerIP=ip;}
    public void setThresholdType(int tt) {thresholdtype = tt;}
    public void setThresholdValue(int tv) {thresholdvalue = tv;}
    public String getVictimip() { return victimip; }
    public String getAttackerIP() {return AttackerIP; }
    public int getThresholdtype() {return thresholdtype;}
    public int getThresholdvalue() {return thresholdvalue;}
    
    public void setLogCategory(int logcategory) { this.logcategory = logcategory; }
    public int getLogCategory() { return logcategory; }
    
    public long getNoofIncidents() {return noofIncidents;}
    /**
     * The top-attacker reports pass an int read with getInt, which Java widens to this long
     * parameter.
     */
    public void setNoofIncidents(long noofuniqueincidents) {
        this.noofIncidents = noofuniqueincidents;
    }
    
    /**
     * Column labels passed to the ResultSet getters. JDBC matches labels case-insensitively, so
     * "vsgname" and "LogID" find their columns whatever case the database reports.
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
    private static final String Vsgname_Str = "vsgname";
    private static final String LogType_Str = "LogType";
    
    /**
     * Copies twenty columns of the current row into this object. The row must carry every one of
     * those labels, or the getter throws SQLException. LogType, Snet, RuleName, LogDesc, IPOption,
     * TCPOptions, TCPFlags, ApplicationData, DataDump, AttackerIP and both threshold columns are
     * not read, so those fields keep their prior values.
     */
    public void getFromResultSet(ResultSet r) throws SQLException {
        this.logid = r.getInt(LogID_Str);
        this.ruleid = r.getInt(RuleID_Str);
        this.sensorid = r.getInt(SensorID_Str);
        this.vsgname = r.getString(Vsgname_Str);
        this.pktdir = r.getInt(PktDir_Str);
        this.conndir = r.getInt(ConnDir_Str);
        this.family = r.getInt(Family_Str);
        this.category = r.getInt(Category_Str);
        this.destip = r.getString(DestIP_Str);
        this.priority = r.getString(Priority_Str);
        this.actiontype = r.getString(ActionType_Str);
        this.sourceip = r.getString(SourceIP_Str);
        this.ipid = r.getInt(IPID_Str);
        this.protocol = r.getString(Protocol_Str);
        this.packetlength = r.getInt(PacketLength_Str);
        this.timetolive = r.getInt(TimeToLive_Str);
        this.sourceport = r.getInt(SourcePort_Str);
        this.destport = r.getInt(DestPort_Str);
        
        // getTimestamp returns null for a SQL NULL, so attacktime can come back null. getInt
        // returns 0 for a NULL integer column, so 0 cannot be told apart from a missing value
        // here.
        this.attacktime = r.getTimestamp(AttackTime_Str);
        this.victimip = r.getString(VictimIP_Str);
    }
    /**
     * Reads exactly the same columns in the same order as getFromResultSet. The two are separate
     * copies, so a change to one does not reach rows that the range queries build through the
     * other.
     */
    public void getFromResultSet_FieldsForAlertFinder(ResultSet r) throws SQLException {
        this.logid = r.getInt(LogID_Str);
        this.ruleid = r.getInt(RuleID_Str);
        this.sensorid = r.getInt(SensorID_Str);
        this.vsgname = r.getString(Vsgname_Str);
        this.pktdir = r.getInt(PktDir_Str);
        this.conndir = r.getInt(ConnDir_Str);
        this.family = r.getInt(Family_Str);
        this.category = r.getInt(Category_Str);
        this.destip = r.getString(DestIP_Str);
        this.priority = r.getString(Priority_Str);
        this.actiontype = r.getString(ActionType_Str);
        this.sourceip = r.getString(SourceIP_Str);
        this.ipid = r.getInt(IPID_Str);
        this.protocol = r.getString(Protocol_Str);
        this.packetlength = r.getInt(PacketLength_Str);
        this.timetolive = r.getInt(TimeToLive_Str);
        this.sourceport = r.getInt(SourcePort_Str);
        this.destport = r.getInt(DestPort_Str);
        
        this.attacktime = r.getTimestamp(AttackTime_Str);
        this.victimip = r.getString(VictimIP_Str);
    }
    /**
     * Loads the first row whose LogID equals the argument into this object. Returns false when
     * connect() fails or no row matches. An exception from executeQuery propagates before
     * disconnect() runs.
     */
    public boolean retrieveByKey(int logid) throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "select * from ips_attack_family where LogID=" + logid;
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
     * Matches LogID with "=", the same as retrieveByKey, but returns every matching row as a new
     * object. An empty Vector comes back both when no row matches and when connect() fails, so
     * callers cannot tell those cases apart from the result.
     */
    public Vector retrieveAllLikeKey(int logid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        
        if ( connect() ) {
            String query = "select * from ips_attack_family where LogID=" + logid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        else return retRows;
    }
    
    /**
     * Fetches up to 3000 rows with LogId >= start, in ascending LogId order, using the wider
     * alert-finder column list. Callers can page through the table: if the last row returned has
     * LogID 3099, a second call with start 3100 picks up after it, within the same time window.
     */
    public Vector retrieveAllLikeKeyByRange(int start) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        
        if ( connect() ) {
            String query = "select LogID,LogType,RuleID,SensorID,Snet,vsgname,PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,DestPort,AttackTime,VictimIP,AttackerIP,ThresholdType,ThresholdValue from ips_attack_family where LogId >= " + start;
            // The one-hour window on AttackTime is added only for MySQL and PostgreSQL. On any
            // other database the query has no time bound and only the LogId and LIMIT conditions
            // apply.
            if(DatabaseAccess.isMySQL()){
                query += " AND AttackTime BETWEEN DATE_SUB(NOW(), "+
                        "INTERVAL 1 HOUR) AND NOW()";
            }else if(DatabaseAccess.isPgSQL()){
                query += " AND AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW()";
            }
            query += " ORDER BY ips_attack_family.LogId ASC Limit 3000;";
            // Every call prints the full SQL to standard output.
            System.out.println(query);
            ResultSet r = executeQuery(query);
            while (r.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.getFromResultSet_FieldsForAlertFinder(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        else return retRows;
    }
    /**
     * Same paging as retrieveAllLikeKeyByRange(int), with a narrower column list that omits
     * LogType, Snet and the threshold columns. Rows are still read through the alert-finder
     * reader, so the selected AttackerIP column is not copied.
     */
    public Vector retrieveAllAttack_FamilyLikeKeyByRange(int start) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        
        if ( connect() ) {
            String query = "select LogID,RuleID,SensorID,vsgname,PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,DestPort,AttackTime,VictimIP,AttackerIP from ips_attack_family where LogId >= " + start;
            if(DatabaseAccess.isMySQL()){
                query += " AND AttackTime BETWEEN DATE_SUB(NOW(), "+
                        "INTERVAL 1 HOUR) AND NOW()";
            }else if(DatabaseAccess.isPgSQL()){
                query += " AND AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW()";
            }
            // Ascending order together with LIMIT 3000 keeps each batch contiguous from start
            // upward, so the next start can be taken from the highest LogID returned.
            query += " ORDER BY ips_attack_family.LogId ASC Limit 3000;";
            System.out.println(query);
            ResultSet r = executeQuery(query);
            while (r.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.getFromResultSet_FieldsForAlertFinder(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        else return retRows;
    }
    
    /**
     * Writes all thirty-one column values from this object's fields into the row whose LogID
     * equals this.logid. LogID is in the SET list too, but it gets the same value the WHERE
     * matches. A row loaded with retrieveByKey and then saved here gets the current in-memory
     * values for the columns that getFromResultSet skipped: "" for the defaulted strings, null for
     * snet, and 0 for the thresholds unless they were set.
     */
    public boolean updateByKey() throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "update ips_attack_family set LogID=" + logid + "," +
                    "LogType=" + logtype + "," +
                    "RuleID=" + ruleid + "," +
                    "SensorID=" + sensorid + "," +
                    "Snet=" + DatabaseAccess.formatString(snet) + "," +
                    "PktDir=" + pktdir + "," +
                    "ConnDir=" + conndir + "," +
                    "RuleName=" + DatabaseAccess.formatString(rulename) + "," +
                    "LogDesc=" + DatabaseAccess.formatString(logdesc) + "," +
                    "Family=" + family + "," +
                    "Category=" + category + "," +
                    "DestIP=" + DatabaseAccess.formatString(destip) + "," +
                    "Priority=" + DatabaseAccess.formatString(priority) + "," +
                    "ActionType=" + DatabaseAccess.formatString(actiontype) + "," +
                    "SourceIP=" + DatabaseAccess.formatString(sourceip) + "," +
                    "IPID=" + ipid + "," +
                    "Protocol=" + DatabaseAccess.formatString(protocol) + "," +
                    "PacketLength=" + packetlength + "," +
                    "TimeToLive=" + timetolive + "," +
                    "IPOption=" + DatabaseAccess.formatString(ipoption) + "," +
                    "SourcePort=" + sourceport + "," +
                    "DestPort=" + destport + "," +
                    "TCPOptions=" + DatabaseAccess.formatString(tcpoptions) + "," +
                    "TCPFlags=" + DatabaseAccess.formatString(tcpflags) + "," +
                    "ApplicationData=" + DatabaseAccess.formatString(applicationdata) + "," +
                    "DataDump=" + DatabaseAccess.formatString(datadump) + "," +
                    "AttackTime=" + DatabaseAccess.formatTimeStamp(attacktime) + ","+
                    "VictimIP=" + DatabaseAccess.formatString(victimip) + "," + 
                    "AttackerIP="+DatabaseAccess.formatString(AttackerIP)+","+
                    "ThresholdType="+thresholdtype+","+
                    "ThresholdValue="+thresholdvalue+
                    " where LogID=" + logid;
            // Returns whatever doUpdateQuery reports for the statement. When connect() fails,
            // false is returned and nothing is executed.
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }
    
    /**
     * Removes the rows with the given LogID and returns doUpdateQuery's result, or false when
     * connect() fails.
     */
    public boolean deleteByKey(int logid) throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "delete from ips_attack_family where LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }
   /**
    * Synchronized on this instance because it reuses the shared stmt field. Returns the number of
    * rows deleted from executeUpdate, 0 when connect() fails, and -1 after any exception, whose
    * stack trace is printed instead of being thrown.
    */
   public synchronized int deleteAll() {
		int count = 0;
		try {
			if ( connect() ) {
			stmt = _con.createStatement();
			String query = "DELETE FROM ips_attack_family ";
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
     * Deletes the LogID from ips_attack_family and then from logstemp, as two statements on one
     * connection. The returned flag is overwritten by the second delete, so it reflects only the
     * logstemp statement. An exception from the first delete stops the method before the second
     * runs.
     */
    public boolean deleteByKeyFromLogsAndLogstemp(int logid) throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "delete from ips_attack_family where LogID=" + logid;
            TGstatus = doUpdateQuery(query);
            query = "delete from logstemp where LogID=" +logid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }
    
    /**
     * Returns the number of rows with the LogID, 0 when none match, or -1 when connect() fails.
     * The -1 lets callers tell a failed connection from an empty match.
     */
    public int countByKey(int logid) throws SQLException {
        int count = -1;
        if ( connect() ) {
            String query = "select count(*) from ips_attack_family where LogID=" + logid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
    
    /**
     * Runs the same equality count as countByKey, with the same -1 result when connect() fails.
     */
    public int countLikeKey(int logid) throws SQLException {
        int count = -1;
        
        if ( connect() ) {
            String query = "select count(*) from ips_attack_family where LogID=" + logid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
    
    /**
     * Loads the first row that matches all five values into this object. priority and actiontype
     * go through formatString, while the three ints are concatenated directly.
     */
    public boolean retrieveByIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "select * from ips_attack_family where LogID=" + logid + " and Priority=" + DatabaseAccess.formatString(priority) + " and ActionType=" + DatabaseAccess.formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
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
     * Priority and ActionType are compared with LIKE rather than "=", so any % or _ that survives
     * formatString in those values works as a SQL pattern character. LogID, RuleID and SensorID
     * are still compared exactly.
     */
    public Vector retrieveAllLikeIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if ( connect() ) {
            String query = "select * from ips_attack_family where LogID=" + logid + " and Priority like " + DatabaseAccess.formatString(priority) + " and ActionType like " + DatabaseAccess.formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        else return retRows;
    }
    
    /**
     * The SET list and the WHERE clause both take their values from the current fields. The row is
     * therefore found by the values this object holds now. If priority, actiontype, ruleid,
     * sensorid or logid is changed before this call, the WHERE searches for the new values, so
     * this method cannot move a row to new key values.
     */
    public boolean updateByIndex() throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "update ips_attack_family set LogID=" + logid + "," +
                    "LogType=" + logtype + "," +
                    "RuleID=" + ruleid + "," +
                    "SensorID=" + sensorid + "," +
                    "Snet=" + DatabaseAccess.formatString(snet) + "," +
                    "PktDir=" + pktdir + "," +
                    "ConnDir=" + conndir + "," +
                    "RuleName=" + DatabaseAccess.formatString(rulename) + "," +
                    "LogDesc=" + DatabaseAccess.formatString(logdesc) + "," +
                    "Family=" + family + "," +
                    "Category=" + category + "," +
                    "DestIP=" + DatabaseAccess.formatString(destip) + "," +
                    "Priority=" + DatabaseAccess.formatString(priority) + "," +
                    "ActionType=" + DatabaseAccess.formatString(actiontype) + "," +
                    "SourceIP=" + DatabaseAccess.formatString(sourceip) + "," +
                    "IPID=" + ipid + "," +
                    "Protocol=" + DatabaseAccess.formatString(protocol) + "," +
                    "PacketLength=" + packetlength + "," +
                    "TimeToLive=" + timetolive + "," +
                    "IPOption=" + DatabaseAccess.formatString(ipoption) + "," +
                    "SourcePort=" + sourceport + "," +
                    "DestPort=" + destport + "," +
                    "TCPOptions=" + DatabaseAccess.formatString(tcpoptions) + "," +
                    "TCPFlags=" + DatabaseAccess.formatString(tcpflags) + "," +
                    "ApplicationData=" + DatabaseAccess.formatString(applicationdata) + "," +
                    "DataDump=" + DatabaseAccess.formatString(datadump) + "," +
                    "AttackTime=" + DatabaseAccess.formatTimeStamp(attacktime) + ","+
                    "VictimIP=" + DatabaseAccess.formatString(victimip) + ","+
                    "AttackerIP="+DatabaseAccess.formatString(AttackerIP)+","+
                    "ThresholdType="+thresholdtype+","+
                    "ThresholdValue="+thresholdvalue+
                    " where LogID=" + logid + " and Priority=" + DatabaseAccess.formatString(priority) + " and ActionType=" + DatabaseAccess.formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            // Same return rule as updateByKey: doUpdateQuery's result, or false when connect()
            // fails.
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }
    
    /**
     * Deletes only the rows equal on all five values. Priority and ActionType are matched exactly
     * here, unlike the LIKE matching in retrieveAllLikeIndex.
     */
    public boolean deleteByIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        boolean TGstatus = false;
        if ( connect() ) {
            String query = "delete from ips_attack_family where LogID=" + logid + " and Priority=" + DatabaseAccess.formatString(priority) + " and ActionType=" + DatabaseAccess.formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            TGstatus = doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }
    
    /**
     * Exact five-way count. Returns -1 when connect() fails, which separates that case from a zero
     * count.
     */
    public int countByIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        int count = -1;
        if ( connect() ) {
            String query = "select count(*) from ips_attack_family where LogID=" + logid + " and Priority=" + DatabaseAccess.formatString(priority) + " and ActionType=" + DatabaseAccess.formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
    
    /**
     * Counts with the same LIKE matching as retrieveAllLikeIndex, so it agrees with the number of
     * rows that method returns for the same arguments.
     */
    public int countLikeIndex(int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException {
        int count = -1;
        if ( connect() ) {
            String query = "select count(*) from ips_attack_family where LogID=" + logid + " and Priority like " + DatabaseAccess.formatString(priority) + " and ActionType like " + DatabaseAccess.formatString(actiontype) + " and RuleID=" + ruleid + " and SensorID=" + sensorid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
    
    /**
     * The argument is appended verbatim after "where", so it must be a complete SQL condition
     * valid for ips_attack_family. An empty string leaves a bare "where" and the statement fails.
     */
    public Vector retrieveAllWhere(String where) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if ( connect() ) {
            String query = "select * from ips_attack_family where " + where;
            ResultSet r = executeQuery(query);
            while (r.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        else return retRows;
    }
    
    /**
     * Loads the whole table into memory with no limit. Each row becomes a new object filled by
     * getFromResultSet.
     */
    public Vector retrieveAll() throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        if ( connect() ) {
            String query = "select * from ips_attack_family";
            ResultSet r = executeQuery(query);
            while (r.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        else return retRows;
    }
    
    /**
     * Inserts this object with LogID set to DEFAULT, so the database assigns the key. An
     * SQLException whose message contains "sequence" triggers one retry with shortened data. Any
     * other SQLException is rethrown as a new SQLException that carries only the message text,
     * without the SQL state or the original cause.
     */
    public boolean insert_Old() throws SQLException {
        boolean TGstatus = false;
        String query = null;
        try {
            if ( connect() ) {
                query = "insert into ips_attack_family ( LogID,LogType,RuleID,SensorID,Snet,PktDir,ConnDir,RuleName,"+
                        "LogDesc,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,"+
                        "TimeToLive,IPOption,SourcePort,DestPort,TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,"+
                        "VictimIP,AttackerIP,ThresholdType,ThresholdValue"+
                        ") values ( DEFAULT," +
                        ""+logtype+","+
                        ""+ruleid+","+
                        ""+sensorid+","+
                        ""+DatabaseAccess.formatString(snet)+","+
                        ""+pktdir+","+
                        ""+conndir+","+
                        ""+DatabaseAccess.formatString(rulename)+","+
                        ""+DatabaseAccess.formatString(logdesc)+","+
                        ""+family+","+
                        ""+category+","+
                        DatabaseAccess.formatString(destip) + "," + 
                        DatabaseAccess.formatString(priority) + "," + 
                        DatabaseAccess.formatString(actiontype) + "," + 
                        DatabaseAccess.formatString(sourceip) + "," +
                        ipid + "," + DatabaseAccess.formatString(protocol) + "," + 
                        packetlength + "," + timetolive + "," + 
                        DatabaseAccess.formatString(ipoption) + "," + 
                        sourceport + "," + destport + "," + 
                        DatabaseAccess.formatString(tcpoptions) + "," + 
                        DatabaseAccess.formatString(tcpflags) + "," + 
                        DatabaseAccess.formatString(applicationdata) + "," + 
                        DatabaseAccess.formatString(datadump) + "," + 
                        DatabaseAccess.formatTimeStamp(attacktime) + ","+ 
                        DatabaseAccess.formatString(victimip) + ","+
                        DatabaseAccess.formatString(AttackerIP)+","+
                        thresholdtype+","+
                        thresholdvalue+""+
                        " )";
                
                // Prints the full insert statement, including every field value, to standard
                // output.
                System.out.println("Insert Log query: "+query);
                TGstatus = doUpdateQuery(query);
                disconnect();
            }
        } catch(SQLException exe) {
            // getMessage() is searched case-sensitively, so only messages containing the lowercase
            // word "sequence" reach the retry branch.
            if(exe.getMessage().indexOf("sequence")==-1) throw new SQLException(exe.getMessage());
            else {
                // The retry replaces LogDesc, ApplicationData and DataDump with a fixed notice
                // text and writes "" to IPOption, TCPOptions and TCPFlags. All other values are
                // sent unchanged, so only the long text columns are reduced.
                try {
                    query = "insert into ips_attack_family ( LogID,LogType,RuleID,SensorID,Snet,PktDir,ConnDir,RuleName,"+
                            "LogDesc,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,"+
                            "TimeToLive,IPOption,SourcePort,DestPort,TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,"+
                            "VictimIP,AttackerIP,ThresholdType,ThresholdValue"+
                            " ) values ( DEFAULT," +
                            ""+logtype+","+
                            ""+ruleid+","+
                            ""+sensorid+","+
                            ""+DatabaseAccess.formatString(snet)+","+
                            ""+pktdir+","+
                            ""+conndir+","+
                            ""+DatabaseAccess.formatString(rulename)+","+
                            ""+DatabaseAccess.formatString("Truncated the log message by Log Listener")+","+
                            ""+family+","+
                            ""+category+","+
                            DatabaseAccess.formatString(destip) + "," + 
                            DatabaseAccess.formatString(priority) + "," + 
                            DatabaseAccess.formatString(actiontype) + "," + 
                            DatabaseAccess.formatString(sourceip) + "," +
                            ipid + "," + DatabaseAccess.formatString(protocol) + "," + 
                            packetlength + "," + timetolive + "," + 
                            DatabaseAccess.formatString("") + "," + 
                            sourceport + "," + destport + "," + 
                            DatabaseAccess.formatString("") + "," + 
                            DatabaseAccess.formatString("") + "," + 
                            DatabaseAccess.formatString("Truncated the log message by Log Listener") + "," + 
                            DatabaseAccess.formatString("Truncated the log message by Log Listener") + "," + 
                            DatabaseAccess.formatTimeStamp(attacktime) + ","+ 
                            DatabaseAccess.formatString(victimip) + 
                            ","+DatabaseAccess.formatString(AttackerIP)+","+
                            thresholdtype+","+
                            thresholdvalue+""+
                            " )";
                    
                    // The retry reuses the connection that the failed first attempt opened,
                    // because the first attempt threw before its own disconnect() call.
                    TGstatus = doUpdateQuery(query);
                    disconnect();
                } catch(Exception exeInner) {
                    // getStackTrace() only returns the trace array, so a failed retry is neither
                    // printed nor thrown, and the method then reports true.
                    exeInner.getStackTrace();
                    TGstatus = true;
                }
            }
            
            
        }
        
        return TGstatus;
    }
    /**
     * Builds, without running it, the same thirty-one-column insert as insert_Old, but with the
     * caller's LogID in place of DEFAULT. No connection is opened. The value list must stay in the
     * same order as the column list, because they are matched by position.
     */
    public String getInsertLogQuery(int LogID) {
                return "insert into ips_attack_family (LogID,LogType,RuleID,SensorID,Snet,PktDir,ConnDir,RuleName,"+
                        "LogDesc,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,"+
                        "TimeToLive,IPOption,SourcePort,DestPort,TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,"+
                        "VictimIP,AttackerIP,ThresholdType,ThresholdValue) values ( " + LogID + "," +logtype+","+
                        ""+ruleid+","+
                        ""+sensorid+","+
                        ""+DatabaseAccess.formatString(snet)+","+
                        ""+pktdir+","+
                        ""+conndir+","+
                        ""+DatabaseAccess.formatString(rulename)+","+
                        ""+DatabaseAccess.formatString(logdesc)+","+
                        ""+family+","+
                        ""+category+","+
                        DatabaseAccess.formatString(destip) + "," + 
                        DatabaseAccess.formatString(priority) + "," + 
                        DatabaseAccess.formatString(actiontype) + "," + 
                        DatabaseAccess.formatString(sourceip) + "," +
                        ipid + "," + DatabaseAccess.formatString(protocol) + "," + 
                        packetlength + "," + timetolive + "," + 
                        DatabaseAccess.formatString(ipoption) + "," + 
                        sourceport + "," + destport + "," + 
                        DatabaseAccess.formatString(tcpoptions) + "," + 
                        DatabaseAccess.formatString(tcpflags) + "," + 
                        DatabaseAccess.formatString(applicationdata) + "," + 
                        DatabaseAccess.formatString(datadump) + "," + 
                        DatabaseAccess.formatTimeStamp(attacktime) + ","+ 
                        DatabaseAccess.formatString(victimip) + ","+
                        DatabaseAccess.formatString(AttackerIP)+","+
                        thresholdtype+","+
                        thresholdvalue+""+
                        " )";
    }
    
    /**
     * Passes the fields by position to the inherited insertLog, with the timestamp pre-formatted
     * without quotes. It uses the same "sequence" retry rule as insert_Old, and a failed retry is
     * again reported as true.
     */
    public boolean insert() throws SQLException {
        boolean TGstatus = false;
        try {
            if ( connect() ) {
                // Prints the shared query field, which this method does not set. The output shows
                // whatever SQL an earlier count or report call on this instance stored there, or
                // the initial empty string.
                System.out.println("Insert Log query: "+query);
                // Argument order must match insertLog's parameters exactly: the fields go in the
                // same order as the column list of getInsertLogQuery, minus LogID.
                TGstatus = insertLog(
                        logtype,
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
                        DatabaseAccess.formatTimeStampWithoutQuote(attacktime),
                        victimip,
                        AttackerIP,
                        thresholdtype,
                        thresholdvalue
                );
                disconnect();
            }
        } catch(SQLException exe) {
            // Non-sequence errors are rethrown with only their message, as in insert_Old.
            if(exe.getMessage().indexOf("sequence")==-1) throw new SQLException(exe.getMessage());
            else {
                try {
                    // Same substitutions as insert_Old's retry: the notice text goes in the
                    // logdesc, applicationdata and datadump positions, and "" goes in the
                    // ipoption, tcpoptions and tcpflags positions.
                    TGstatus = insertLog(logtype,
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
                            DatabaseAccess.formatTimeStampWithoutQuote(attacktime),
                            victimip,
                            AttackerIP,
                            thresholdtype,
                            thresholdvalue
                    );
                    // Closes the connection left open by the first attempt, which threw before
                    // reaching its disconnect() call.
                    disconnect();
                } catch(Exception exeInner) {
                    exeInner.getStackTrace();
                    TGstatus = true;
                }
            }
            
            
        }
        
        return TGstatus;
    }
    
    /**
     * Counts every row of ips_attack_family. The SQL goes into the shared query field rather than
     * a local variable, unlike the key and index counts. Returns -1 when connect() fails.
     */
    public int count() throws SQLException {
        int count = -1;
        if ( connect() ) {
            query = "select count(*) from ips_attack_family";
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count = r.getInt(1);
            }
            disconnect();
        }
        return count;
    }
    
    /**
     * Row count of RuleFamilies, or -1 when connect() fails.
     */
    public int familyCount() throws SQLException {
        int count = -1;
        if ( connect() ) {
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
     * Returns the familyName of the given familyId. Returns null both when no row matches and when
     * connect() fails.
     */
    public String familyName(int i) throws SQLException {
        String name = null;
        if ( connect() ) {
            query = "select familyName from RuleFamilies where familyId ="+i;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                name = r.getString(1);
            }
            disconnect();
        }
        return name;
    }
    
    /**
     * Ranks victim, rule, category, family and action groups by hit count and returns the top ten.
     * On PostgreSQL the same groups from ips_protocol_anomaly_family are added with UNION. The
     * same where text is applied to both tables, so it may name only columns that both tables
     * have.
     */
    public List getTopTenVictimsBasedonUniqueIncidents(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if ( connect() ) {
            if(DatabaseAccess.isPgSQL()) {
                // UNION removes duplicate rows instead of adding counts. For example, a victim hit
                // five times by the same rule, category, family and action in each table produces
                // two identical rows with cnt 5, which collapse into one row with cnt 5, not a row
                // with cnt 10. The trailing ORDER BY and LIMIT rank the combined result.
                query = "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt "+
                        "From ips_attack_family  where "+where+" GROUP BY VictimIP,RuleId,Category,Family,ActionType"+
                        " union " +
                        "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt "+
                        "From "+
                        "ips_protocol_anomaly_family  where "+where+" GROUP BY VictimIP,RuleId,Category,"+
                        "Family,ActionType  ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt "+
                        "From ips_attack_family  where "+where+" GROUP BY VictimIP,RuleId,Category,Family,ActionType"+
                        " ORDER BY cnt DESC LIMIT 10";
            }
            
            // Prints the report SQL to standard output.
            System.out.println("Top Ten Victims Basedon Unique Incidents Query:"+query);
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.setVictimip(logsResultSet.getString("VictimIP"));
                // Lowercase labels such as "ruleid" and "cnt" match the selected columns because
                // JDBC label lookup ignores case.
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
     * Family-specific version of the victim ranking. The list holds TrafficFamilyLogs rows for
     * family 6, PAFamilyLogs rows for 8 and AttackFamilyLogs rows otherwise, so callers must cast
     * according to the family id they passed.
     */
    public List getTopTenVictimsBasedonUniqueIncidents(int familyid,String where) throws SQLException {
        logsArrayList = new ArrayList();
        Object curRow = null;
        
        if ( connect() ) {
            // family 6 is read from the traffic anomaly table, family 8 from the protocol anomaly table
            if(familyid == 6) {
                where = where.replace("VictimIP", "DestIP");
                where = where.replace("AttackTime", "logtimestamp");
                String[] where_TA = where.split("AND");
                where = where_TA[0] + " AND "+
                        " (Msgpri=0 OR Msgpri=1 OR Msgpri=2 OR Msgpri=3 OR Msgpri=4 OR Msgpri=5 OR Msgpri=6 OR Msgpri=7 ) " +
                        " ";
                // Traffic rows are grouped by filterid and Protocol instead of rule, category and
                // family, because those are the columns this query selects from the traffic
                // anomaly table.
                query = "SELECT DestIP,filterid,Protocol,ActionType, count(filterid) AS cnt "+
                        "From fw_traffic_anomaly_family where "+where+
                        " GROUP BY DestIP,filterid,protocol,ActionType"+
                        " ORDER BY cnt DESC LIMIT 10";
            } else if(familyid == 8) {
                // For family 8, the caller's where is used unchanged and no Family condition is
                // added.
                query = "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt "+
                        "From ips_protocol_anomaly_family where "+where+
                        " GROUP BY VictimIP,RuleId,Category,Family,ActionType"+
                        " ORDER BY cnt DESC LIMIT 10";
            } else {
                // For every other family id, the Family condition is prepended to the caller's
                // condition with AND.
                query = "SELECT VictimIP,RuleId,Category,Family,ActionType, count(ruleid) AS cnt "+
                        "From ips_attack_family where Family = "+familyid+" AND "+ where +" GROUP BY VictimIP,RuleId,Category,Family,ActionType"+
                        " ORDER BY cnt DESC LIMIT 10";
            }
            // Only one of the three queries is ever run. The row type chosen below must match it,
            // because each branch reads only the labels its own query selects.
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                // The numeric family id picks the row class, and the same test is repeated below
                // to pick the setters, so the two branches must stay in step.
                if(familyid == 6) {
                    curRow = new TrafficFamilyLogs();
                } else if(familyid == 8) {
                    curRow = new PAFamilyLogs();
                }  else {
                    curRow = new AttackFamilyLogs();
                }
                
                // The traffic table holds DestIP as a number, read with getLong and turned into a
                // string by RuntimeVars.getIPAddressFromLong. The other tables return it as a
                // string.
                if(familyid == 6) {
                    ((TrafficFamilyLogs)curRow).setDestip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("DestIP")));
                    ((TrafficFamilyLogs)curRow).setFilterid(logsResultSet.getInt("filterid"));
                    ((TrafficFamilyLogs)curRow).setProtocol(logsResultSet.getString("protocol"));
                    ((TrafficFamilyLogs)curRow).setActiontype(logsResultSet.getString("actiontype"));
                    ((TrafficFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                } else if(familyid == 8) {
                    ((PAFamilyLogs)curRow).setVictimip(logsResultSet.getString("VictimIP"));
                    ((PAFamilyLogs)curRow).setRuleid(logsResultSet.getInt("ruleid"));
                    ((PAFamilyLogs)curRow).setCategory(logsResultSet.getInt("category"));
                    ((PAFamilyLogs)curRow).setFamily(logsResultSet.getInt("family"));
                    ((PAFamilyLogs)curRow).setActiontype(logsResultSet.getString("actiontype"));
                    ((PAFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                } else {
                    ((AttackFamilyLogs)curRow).setVictimip(logsResultSet.getString("VictimIP"));
                    ((AttackFamilyLogs)curRow).setRuleid(logsResultSet.getInt("ruleid"));
                    ((AttackFamilyLogs)curRow).setCategory(logsResultSet.getInt("category"));
                    ((AttackFamilyLogs)curRow).setFamily(logsResultSet.getInt("family"));
                    ((AttackFamilyLogs)curRow).setActiontype(logsResultSet.getString("actiontype"));
                    ((AttackFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                }
                
                // The list is typed as raw Object rows, so mixed row classes are never mixed
                // within one call: every row in a given result has the class chosen for that
                // family id.
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    
    /**
     * Ranks victim, protocol and destination-port groups over both ips_attack_family and
     * ips_protocol_anomaly_family with UNION on every database, unlike the dialect check in the
     * victim-by-incident report. Both halves select their columns in the same order, VictimIP,
     * cnt, Protocol, DestPort, because UNION pairs columns by position.
     */
    public List getTopTenVictimsBasedonService(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if ( connect() ) {
            query = "SELECT VictimIP,count(logid) as cnt ,Protocol,DestPort  "+
                    "From ips_attack_family where "+where+
                    "  GROUP BY VictimIP,Protocol,DestPort Union " +
                    
                    "SELECT VictimIP,count(logid) as cnt,Protocol,DestPort  "+
                    "From ips_protocol_anomaly_family "+
                    "where "+where+" GROUP BY VictimIP,Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            // Prints the report SQL to standard output.
            System.out.println("Top Ten Victims Based on Service Query:" + query);
            
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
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
     * Family-specific service ranking. Family 6 rewrites and truncates the where text exactly as
     * the family victim ranking does, then groups traffic rows by DestIP, Protocol and DestPort.
     */
    public List getTopTenVictimsBasedonService(int familyId,String where) throws SQLException {
        logsArrayList = new ArrayList();
        Object curRow = null;
        if ( connect() ) {
            if(familyId == 6) {
                where = where.replace("VictimIP", "DestIP");
                where = where.replace("AttackTime", "logtimestamp");
                // Only the text before the first uppercase "AND" survives, after the VictimIP and
                // AttackTime renames, and the Msgpri 0 to 7 condition is appended to it.
                String[] where_TA = where.split("AND");
                where = where_TA[0] + " AND "+
                        " (Msgpri=0 OR Msgpri=1 OR Msgpri=2 OR Msgpri=3 OR Msgpri=4 OR Msgpri=5 OR Msgpri=6 OR Msgpri=7 ) " +
                        " ";
                query = "SELECT DestIP, count(logid) as cnt ,Protocol,DestPort "+
                        "From fw_traffic_anomaly_family where "+where+
                        "  GROUP BY DestIP,Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            } else if(familyId == 8) {
                query = "SELECT VictimIP, count(logid) as cnt ,Protocol,DestPort "+
                        "From ips_protocol_anomaly_family where "+where+
                        "  GROUP BY VictimIP,Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            } else {
                // Qualifying the column as ips_attack_family.family lets the caller's where refer
                // to other tables joined in its text without the Family column becoming ambiguous.
                query = "SELECT VictimIP, count(logid) as cnt ,Protocol,DestPort "+
                        "From ips_attack_family where  ips_attack_family.family = "+familyId+
                        " AND "+ where +"  GROUP BY VictimIP,Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            }
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                if(familyId == 6) {
                    curRow = new TrafficFamilyLogs();
                } else if(familyId == 8) {
                    curRow = new PAFamilyLogs();
                }  else {
                    curRow = new AttackFamilyLogs();
                }
                // Setter order here differs from the select order. That has no effect, because
                // each value is read by label.
                if(familyId == 6) {
                    ((TrafficFamilyLogs)curRow).setDestip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("DestIP")));
                    ((TrafficFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                    ((TrafficFamilyLogs)curRow).setProtocol(logsResultSet.getString("protocol"));
                    ((TrafficFamilyLogs)curRow).setDestport(logsResultSet.getInt("destport"));
                } else if(familyId == 8) {
                    ((PAFamilyLogs)curRow).setVictimip(logsResultSet.getString("VictimIP"));
                    ((PAFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                    ((PAFamilyLogs)curRow).setProtocol(logsResultSet.getString("protocol"));
                    ((PAFamilyLogs)curRow).setDestport(logsResultSet.getInt("destport"));
                } else {
                    ((AttackFamilyLogs)curRow).setVictimip(logsResultSet.getString("VictimIP"));
                    ((AttackFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                    ((AttackFamilyLogs)curRow).setProtocol(logsResultSet.getString("protocol"));
                    ((AttackFamilyLogs)curRow).setDestport(logsResultSet.getInt("destport"));
                }
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    
    /**
     * Counts the distinct ruleid groups for the attacker by counting the rows of the grouped
     * result, not by reading count(ruleid). For example, rows with rules 5, 5 and 7 give two
     * groups, so the result is 2. Rows whose ruleid is NULL form one more group of their own. The
     * attacker IP is bound as a parameter, not concatenated.
     */
    public int getNoofUniqueIncidents(String attackerIP) throws SQLException {
        int noofUniqueincidents = 0;
        if ( connect() ) {
            String queryNoofUniqueIncidents = "select count(ruleid) from ips_attack_family where attackerip=? group by ruleid";
            PreparedStatement ps = _con.prepareStatement(queryNoofUniqueIncidents);
            ps.setString(1, attackerIP);
            ResultSet r3 = ps.executeQuery();
            while (r3.next()) {
                noofUniqueincidents++;
            }
            // Returns straight from inside the connect() branch without calling disconnect().
            return noofUniqueincidents;
        }
        else return noofUniqueincidents;
    }
    /**
     * Filtered to one ruleid, so the grouped result has at most one row. The loop therefore
     * returns that group's count(ruleid), which is the number of rows for this attacker and rule,
     * or 0 when none exist.
     */
    public int getNoofUniqueIncidents(String attackerIP,int ruleid) throws SQLException {
        int noofUniqueincidents = 0;
        if ( connect() ) {
            String queryNoofUniqueIncidents = "select count(ruleid) from ips_attack_family where attackerip=? and ruleid="+ruleid+" group by ruleid";
            PreparedStatement ps = _con.prepareStatement(queryNoofUniqueIncidents);
            ps.setString(1, attackerIP);
            ResultSet r3 = ps.executeQuery();
            while (r3.next()) {
                noofUniqueincidents=r3.getInt(1);
            }
            return noofUniqueincidents;
        }
        else return noofUniqueincidents;
    }
    /**
     * Ranks attacker IPs by row count and returns the top ten. On PostgreSQL the protocol anomaly
     * table is added with UNION, with the same duplicate collapsing as the victim ranking. Both
     * count(LogID) and count(ruleid) count non-null values per group rather than distinct rules,
     * so rulecnt equals cnt whenever neither column is NULL.
     */
    public List getTopTenAttackers(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if ( connect() ) {
            if(DatabaseAccess.isPgSQL()) {
                query = "SELECT AttackerIP, count(LogID) AS cnt,count(ruleid) as rulecnt From ips_attack_family  where "+where +
                        " GROUP BY AttackerIP "+
                        "Union "+
                        "SELECT AttackerIP, count(LogID) AS cnt,count(ruleid) as rulecnt "+
                        "From "+
                        " ips_protocol_anomaly_family  where "+where +
                        " GROUP BY AttackerIP ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT AttackerIP, count(LogID) AS cnt,count(ruleid) as rulecnt From ips_attack_family where "+where +
                        " GROUP BY AttackerIP ORDER BY cnt DESC LIMIT 10";
            }
            
            System.out.println("Top Ten Attackers Query :"+query);
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                // A failure while reading one row is printed and that row is skipped, so the loop
                // goes on and the list can hold fewer rows than the query returned.
                try {
                    AttackFamilyLogs curRow = new AttackFamilyLogs();
                    curRow.setAttackerIP(logsResultSet.getString("AttackerIP"));
                    curRow.setCount(logsResultSet.getInt("cnt"));
                    curRow.setNoofIncidents(logsResultSet.getInt("rulecnt"));
                    logsArrayList.add(curRow);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            disconnect();
        }
        return logsArrayList;
    }
    /**
     * Ranks protocol and destination-port pairs over both attack tables with UNION on every
     * database. Equal pairs with equal counts in both tables collapse into one row rather than
     * being summed.
     */
    public List getTopTenAttackedServices(String where) throws SQLException {
        logsArrayList = new ArrayList();
        if ( connect() ) {
            query = "SELECT Protocol,DestPort,count(LogID) AS cnt From ips_attack_family where  "+where +
                    " "+
                    " GROUP BY Protocol,DestPort "+
                    "Union "+
                    "SELECT Protocol,DestPort,count(LogID) AS cnt From ips_protocol_anomaly_family where  "+where +
                    " "+
                    " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            
            System.out.println("Top Ten Attacked Services Query :"+query);
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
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
     * Family-specific attacker ranking. For family 6 it renames AttackerIP to SourceIP and
     * AttackTime to logtimestamp, keeps only the text before the first "AND", adds the Msgpri 0 to
     * 7 condition, and counts filterid as rulecnt.
     */
    public List getTopTenAttackersForFamily(int fid,String where) throws SQLException {
        logsArrayList = new ArrayList();
        Object curRow = null;
        if ( connect() ) {
            if(fid == 6) {
                where = where.replace("AttackerIP", "SourceIP");
                where = where.replace("AttackTime", "logtimestamp");
                // The same first-AND truncation as the victim rankings applies, so every condition
                // after the first one is dropped for the traffic table.
                String[] where_TA = where.split("AND");
                where = where_TA[0] + " AND "+
                        " (Msgpri=0 OR Msgpri=1 OR Msgpri=2 OR Msgpri=3 OR Msgpri=4 OR Msgpri=5 OR Msgpri=6 OR Msgpri=7 ) " +
                        " ";
                query = "SELECT SourceIP , count(LogID) AS cnt,count(filterid) as rulecnt From fw_traffic_anomaly_family where " +
                        where +
                        " GROUP BY SourceIP ORDER BY cnt DESC LIMIT 10";
            } else if(fid == 8) {
                query = "SELECT AttackerIP , count(LogID) AS cnt,count(ruleid) as rulecnt From ips_protocol_anomaly_family where " +
                        where +
                        " GROUP BY AttackerIP ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT AttackerIP, count(LogID) AS cnt,count(ruleid) as rulecnt From ips_attack_family where ips_attack_family.family = "+fid+
                        " AND " +  where +
                        " GROUP BY AttackerIP ORDER BY cnt DESC LIMIT 10";
            }
            
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                if(fid == 6) {
                    curRow = new TrafficFamilyLogs();
                } else if(fid == 8) {
                    curRow = new PAFamilyLogs();
                }  else {
                    curRow = new AttackFamilyLogs();
                }
                // Traffic SourceIP is numeric and is converted to text by
                // RuntimeVars.getIPAddressFromLong. The IP columns of the attack tables are stored
                // as text and are copied as they are.
                if(fid == 6) {
                    ((TrafficFamilyLogs)curRow).setSourceip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("SourceIP")));
                    ((TrafficFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                    ((TrafficFamilyLogs)curRow).setNoofIncidents(logsResultSet.getInt("rulecnt"));
                } else if(fid == 8) {
                    ((PAFamilyLogs)curRow).setAttackerIP(logsResultSet.getString("AttackerIP"));
                    ((PAFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                    ((PAFamilyLogs)curRow).setNoofIncidents(logsResultSet.getInt("rulecnt"));
                } else {
                    ((AttackFamilyLogs)curRow).setAttackerIP(logsResultSet.getString("AttackerIP"));
                    ((AttackFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                    ((AttackFamilyLogs)curRow).setNoofIncidents(logsResultSet.getInt("rulecnt"));
                }
                
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    
    /**
     * Takes only a family id and no where text, so it ranks victims across the whole
     * ips_attack_family table for that family, with no time bound.
     */
    public List getTopTenVictimsForFamily(int i) throws SQLException {
        logsArrayList = new ArrayList();
        if ( connect() ) {
            query = "SELECT ips_attack_family.VictimIP, count(LogID) AS cnt From ips_attack_family where " +
                    "ips_attack_family.family = "+i+"  GROUP BY VictimIP ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.setVictimip(logsResultSet.getString("VictimIP"));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    
    /**
     * Family-specific service ranking. For family 6 only AttackTime is renamed before the
     * first-AND truncation and the Msgpri condition, so the first condition keeps any other column
     * names as given.
     */
    public List getTopTenAttackedServicesForFamily(int fid,String where) throws SQLException {
        logsArrayList = new ArrayList();
        Object curRow = null;
        
        if ( connect() ) {
            if(fid == 6) {
                where = where.replace("AttackTime", "logtimestamp");
                String[] where_TA = where.split("AND");
                where = where_TA[0] + " AND "+
                        " (Msgpri=0 OR Msgpri=1 OR Msgpri=2 OR Msgpri=3 OR Msgpri=4 OR Msgpri=5 OR Msgpri=6 OR Msgpri=7 ) " +
                        " ";
                query = "SELECT Protocol,DestPort,count(LogID) AS cnt From fw_traffic_anomaly_family where  "+
                        where +
                        " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            } else if(fid == 8) {
                query = "SELECT Protocol,DestPort,count(LogID) AS cnt From ips_protocol_anomaly_family where  "+
                        where +
                        " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            } else {
                query = "SELECT Protocol,DestPort,count(LogID) AS cnt From ips_attack_family where " +
                        "ips_attack_family.family = "+fid+" AND  " + where +
                        " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            }
            
            // Rows are read by the labels Protocol, DestPort and cnt, which all three queries
            // select under the same names.
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                if(fid == 6) {
                    curRow = new TrafficFamilyLogs();
                } else if(fid == 8) {
                    curRow = new PAFamilyLogs();
                }  else {
                    curRow = new AttackFamilyLogs();
                }
                if(fid == 6) {
                    ((TrafficFamilyLogs)curRow).setProtocol(logsResultSet.getString("Protocol"));
                    ((TrafficFamilyLogs)curRow).setDestport(logsResultSet.getInt("DestPort"));
                    ((TrafficFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                } else if(fid == 8) {
                    ((PAFamilyLogs)curRow).setProtocol(logsResultSet.getString("Protocol"));
                    ((PAFamilyLogs)curRow).setDestport(logsResultSet.getInt("DestPort"));
                    ((PAFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                } else {
                    ((AttackFamilyLogs)curRow).setProtocol(logsResultSet.getString("Protocol"));
                    ((AttackFamilyLogs)curRow).setDestport(logsResultSet.getInt("DestPort"));
                    ((AttackFamilyLogs)curRow).setCount(logsResultSet.getInt("cnt"));
                }
                
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    /**
     * Ranks protocol and destination-port pairs in the traffic anomaly table only. The where text
     * is used verbatim, with no renaming, truncation or Msgpri condition, so it must already use
     * the traffic column names.
     */
    public List getTopTenServices (String where) throws SQLException {
        logsArrayList = new ArrayList();
        if ( connect() ) {
            query = "SELECT Protocol,DestPort,count(LogID) AS cnt From fw_traffic_anomaly_family where "+
                    where+ " GROUP BY Protocol,DestPort ORDER BY cnt DESC LIMIT 10";
            
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                TrafficFamilyLogs curRow = new TrafficFamilyLogs();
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
     * Ranks the numeric SourceIP values of the traffic table, converting each to text with
     * RuntimeVars.getIPAddressFromLong. The where text is used verbatim.
     */
    public List getTopTenSourceIP (String where) throws SQLException {
        logsArrayList = new ArrayList();
        if ( connect() ) {
            query = "SELECT SourceIP,count(LogID) AS cnt From fw_traffic_anomaly_family where  "+where+
                    " GROUP BY SourceIP ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                TrafficFamilyLogs curRow = new TrafficFamilyLogs();
                curRow.setSourceip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("SourceIP")));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    /**
     * Runs the same query as getTopTenSourceIP, but the rows are AttackFamilyLogs objects rather
     * than TrafficFamilyLogs.
     */
    public List getDistinctLogDetails(String where)throws SQLException{
        logsArrayList = new ArrayList();
        if ( connect() ) {
            query = "SELECT SourceIP,count(LogID) AS cnt From fw_traffic_anomaly_family where  "+where+
                    " GROUP BY SourceIP ORDER BY cnt DESC LIMIT 10";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.setSourceip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("SourceIP")));
                curRow.setCount(logsResultSet.getInt("cnt"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    /**
     * Runs any SELECT and returns every value as a String in a rows-by-columns array. Returns null
     * when connect() fails or any exception is caught and printed. The connection is not closed
     * here.
     */
    public String [][] execute(String query) {
        String [][] data = null;
        try {
            if(connect()) {
                // A scrollable result set is needed because the row count is found by moving to
                // the last row and then rewinding.
                Statement stmt =  _con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
                logsResultSet = stmt.executeQuery(query);
                ResultSetMetaData resultSetMetaData = logsResultSet.getMetaData();
                // On an empty result last() finds no row and getRow() returns 0, so the array
                // becomes String[0][columns] and the loop never runs.
                logsResultSet.last();
                int noofRows = logsResultSet.getRow();
                int noofCols = resultSetMetaData.getColumnCount();
                logsResultSet.beforeFirst();
                // For example, three rows of two columns give data[3][2], where data[0][0] holds
                // row one, column one.
                data=new String[noofRows][noofCols];
                int index = 0;
                while(logsResultSet.next()) {
                    
                    for(int i = 0;i<noofCols;i++){
                        // JDBC column indexes start at 1, hence i+1 while the array index starts
                        // at 0.
                        data[index][i] = logsResultSet.getString(i+1);
                    }
                    
                    index++;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return data;
    }
    
    /**
     * Groups detailed log lines per family and returns at most 2000 groups. subquery and where are
     * both inserted verbatim and joined with AND, except for family 6: there the caller's where is
     * discarded and replaced by the Msgpri 0 to 7 condition after the renames in subquery.
     */
    public List getDetailsLogMessagesForEachFamily(int familyid,String where, String subquery)throws SQLException{
        logsArrayList = new ArrayList();
        Object curRow = null;
        if ( connect() ) {
            if(familyid == 6) {
                // Renames apply to subquery only. For the traffic table the where argument is
                // replaced outright on the next line instead of being rewritten.
                subquery = subquery.replace("AttackerIP", "SourceIP");
                subquery = subquery.replace("VictimIP", "DestIP");
                where = " (Msgpri=0 OR Msgpri=1 OR Msgpri=2 OR Msgpri=3 OR Msgpri=4 OR Msgpri=5 OR Msgpri=6 OR Msgpri=7 ) ";
                // Traffic groups use filterdesc, filterid and msgpri in place of the rule name, id
                // and category of the other two tables.
                query = " Select count(LogID) AS cnt,filterdesc,filterid,protocol,SourceIP,DestIP,msgpri,actiontype " +
                        "  from fw_traffic_anomaly_family where "+subquery+" AND "+ where +
                        " group by filterdesc,filterid,protocol,SourceIP,DestIP,msgpri,actiontype limit 2000";
            } else if(familyid == 8) {
                // For family 8 no Family condition is added, and subquery and where are both used
                // unchanged.
                query = " Select count(LogID) AS cnt , RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype  from ips_protocol_anomaly_family where  "+subquery+" AND "+
                        where+" group by RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype "+
                        " limit 2000";
            } else {
                // For any other family the Family test comes first, then subquery, then where, all
                // joined with AND.
                query = " Select count(LogID) AS cnt , RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype  from ips_attack_family where  family = "+familyid+" AND " + subquery +" AND "+
                        where+" group by RuleName,RuleId,Category,SourceIP,DestIP,priority,actiontype limit 2000";
            }
            
            
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                if(familyid == 6) {
                    curRow = new TrafficFamilyLogs();
                } else if(familyid == 8) {
                    curRow = new PAFamilyLogs();
                }  else {
                    curRow = new AttackFamilyLogs();
                }
                // the row count of each group is kept in the log id field
                if(familyid == 6) {
                    ((TrafficFamilyLogs)curRow).setFilterid(logsResultSet.getInt("filterid"));
                    ((TrafficFamilyLogs)curRow).setFilterdesc(logsResultSet.getString("filterdesc"));
                    ((TrafficFamilyLogs)curRow).setProtocol(logsResultSet.getString("protocol"));
                    ((TrafficFamilyLogs)curRow).setDestip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("DestIP")));
                    ((TrafficFamilyLogs)curRow).setMsgPriority(logsResultSet.getInt("msgpri"));
                    ((TrafficFamilyLogs)curRow).setActiontype(logsResultSet.getString("ActionType"));
                    ((TrafficFamilyLogs)curRow).setSourceip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("SourceIP")));
                    ((TrafficFamilyLogs)curRow).setLogid(logsResultSet.getInt("cnt"));
                } else if(familyid == 8) {
                    ((PAFamilyLogs)curRow).setRuleid(logsResultSet.getInt("RuleID"));
                    ((PAFamilyLogs)curRow).setRulename(logsResultSet.getString("RuleName"));
                    ((PAFamilyLogs)curRow).setCategory(logsResultSet.getInt("Category"));
                    ((PAFamilyLogs)curRow).setDestip(logsResultSet.getString("DestIP"));
                    ((PAFamilyLogs)curRow).setPriority(logsResultSet.getString("Priority"));
                    ((PAFamilyLogs)curRow).setActiontype(logsResultSet.getString("ActionType"));
                    ((PAFamilyLogs)curRow).setSourceip(logsResultSet.getString("SourceIP"));
                    ((PAFamilyLogs)curRow).setLogid(logsResultSet.getInt("cnt"));
                } else {
                    ((AttackFamilyLogs)curRow).setRuleid(logsResultSet.getInt("RuleID"));
                    ((AttackFamilyLogs)curRow).setRulename(logsResultSet.getString("RuleName"));
                    ((AttackFamilyLogs)curRow).setCategory(logsResultSet.getInt("Category"));
                    ((AttackFamilyLogs)curRow).setDestip(logsResultSet.getString("DestIP"));
                    ((AttackFamilyLogs)curRow).setPriority(logsResultSet.getString("Priority"));
                    ((AttackFamilyLogs)curRow).setActiontype(logsResultSet.getString("ActionType"));
                    ((AttackFamilyLogs)curRow).setSourceip(logsResultSet.getString("SourceIP"));
                    ((AttackFamilyLogs)curRow).setLogid(logsResultSet.getInt("cnt"));
                }
                
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    
    /**
     * Runs a caller-built query and maps each row to a class chosen by searching the query text
     * for a table name. The traffic table name is checked first, so a query naming both anomaly
     * tables is read as traffic rows. Returns null for a null or empty query, and an empty list
     * when connect() fails.
     */
    public List getFullLogMessagesForEachFamily (String query)throws SQLException{
        if(query!=null&&!query.isEmpty()) {
            logsArrayList = new ArrayList();
            int i =1;
            
            Object curRow = null;
            // The test is a plain substring search, so a table name appearing anywhere in the
            // text, including inside a condition, decides the row type.
            if(query.contains("fw_traffic_anomaly_family")) {
                i = 6;
            } else if(query.contains("ips_protocol_anomaly_family")) {
                i = 8;
            }  else {
                i = 1;
            }
            if ( connect() ) {
                if(i == 6) {
                    // For traffic queries every AttackerIP and VictimIP in the whole query text is
                    // renamed, not only in the WHERE part.
                    query = query.replace("AttackerIP", "SourceIP");
                    query = query.replace("VictimIP", "DestIP");
                }
                logsResultSet = executeQuery(query);
                while (logsResultSet.next()) {
                    if(i == 6) {
                        curRow = new TrafficFamilyLogs();
                    } else if(i == 8) {
                        curRow = new PAFamilyLogs();
                    }  else {
                        curRow = new AttackFamilyLogs();
                    }
                    // Each branch reads a fixed set of labels, so the caller's query must select
                    // all of them or getInt and getString throw SQLException.
                    if(i == 6) {
                        ((TrafficFamilyLogs)curRow).setFilterid(logsResultSet.getInt("filterid"));
                        ((TrafficFamilyLogs)curRow).setFilterdesc(logsResultSet.getString("filterdesc"));
                        ((TrafficFamilyLogs)curRow).setMsgPriority(logsResultSet.getInt("msgpri"));
                        ((TrafficFamilyLogs)curRow).setActiontype(logsResultSet.getString("ActionType"));
                        ((TrafficFamilyLogs)curRow).setSourceip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("SourceIP")));
                        ((TrafficFamilyLogs)curRow).setSourceport(logsResultSet.getInt("SourcePort"));
                        ((TrafficFamilyLogs)curRow).setDestport(logsResultSet.getInt("DestPort"));
                        ((TrafficFamilyLogs)curRow).setDestip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("DestIP")));
                        ((TrafficFamilyLogs)curRow).setProtocol(logsResultSet.getString("Protocol"));
                        ((TrafficFamilyLogs)curRow).setAttacktime(logsResultSet.getTimestamp("logtimestamp"));
                    } else if(i == 8) {
                        ((PAFamilyLogs)curRow).setRuleid(logsResultSet.getInt("RuleID"));
                        ((PAFamilyLogs)curRow).setRulename(logsResultSet.getString("RuleName"));
                        ((PAFamilyLogs)curRow).setFamily(logsResultSet.getInt("Family"));
                        ((PAFamilyLogs)curRow).setCategory(logsResultSet.getInt("Category"));
                        ((PAFamilyLogs)curRow).setPktdir(logsResultSet.getInt("PktDir"));
                        ((PAFamilyLogs)curRow).setConndir(logsResultSet.getInt("ConnDir"));
                        ((PAFamilyLogs)curRow).setPriority(logsResultSet.getString("Priority"));
                        ((PAFamilyLogs)curRow).setActiontype(logsResultSet.getString("ActionType"));
                        ((PAFamilyLogs)curRow).setSourceip(logsResultSet.getString("SourceIP"));
                        ((PAFamilyLogs)curRow).setSourceport(logsResultSet.getInt("SourcePort"));
                        ((PAFamilyLogs)curRow).setDestport(logsResultSet.getInt("DestPort"));
                        ((PAFamilyLogs)curRow).setDestip(logsResultSet.getString("DestIP"));
                        ((PAFamilyLogs)curRow).setProtocol(logsResultSet.getString("Protocol"));
                        ((PAFamilyLogs)curRow).setAttacktime(logsResultSet.getTimestamp("AttackTime"));
                    } else {
                        ((AttackFamilyLogs)curRow).setRuleid(logsResultSet.getInt("RuleID"));
                        ((AttackFamilyLogs)curRow).setRulename(logsResultSet.getString("RuleName"));
                        ((AttackFamilyLogs)curRow).setFamily(logsResultSet.getInt("Family"));
                        ((AttackFamilyLogs)curRow).setCategory(logsResultSet.getInt("Category"));
                        ((AttackFamilyLogs)curRow).setPktdir(logsResultSet.getInt("PktDir"));
                        ((AttackFamilyLogs)curRow).setConndir(logsResultSet.getInt("ConnDir"));
                        ((AttackFamilyLogs)curRow).setPriority(logsResultSet.getString("Priority"));
                        ((AttackFamilyLogs)curRow).setActiontype(logsResultSet.getString("ActionType"));
                        ((AttackFamilyLogs)curRow).setSourceip(logsResultSet.getString("SourceIP"));
                        ((AttackFamilyLogs)curRow).setSourceport(logsResultSet.getInt("SourcePort"));
                        ((AttackFamilyLogs)curRow).setDestport(logsResultSet.getInt("DestPort"));
                        ((AttackFamilyLogs)curRow).setDestip(logsResultSet.getString("DestIP"));
                        ((AttackFamilyLogs)curRow).setProtocol(logsResultSet.getString("Protocol"));
                        ((AttackFamilyLogs)curRow).setAttacktime(logsResultSet.getTimestamp("AttackTime"));
                    }
                    // logid is not set in any branch, so rows from this method keep logid 0.
                    logsArrayList.add(curRow);
                }
                disconnect();
                
                
            }
            return logsArrayList;
        }
        else return null;
    }
    /**
     * Returns up to 2000 traffic anomaly rows with their numeric IPs converted to text and
     * logtimestamp stored as the attack time. The where text is used verbatim.
     */
    public List getFullLogMessagesForTALogs (String where)throws SQLException{
        logsArrayList = new ArrayList();
        if ( connect() ) {
            query = " Select LogID,Filterid,filterdesc, msgpri,Protocol,SourceIP,SourcePort, DestIP,"+
                    "DestPort,ActionType,logtimestamp from fw_traffic_anomaly_family where  "+
                    where +
                    " limit 2000";
            logsResultSet = executeQuery(query);
            while (logsResultSet.next()) {
                TrafficFamilyLogs curRow = new TrafficFamilyLogs();
                curRow.setLogid(logsResultSet.getInt("LogID"));
                curRow.setFilterid(logsResultSet.getInt("Filterid"));
                curRow.setFilterdesc(logsResultSet.getString("filterdesc"));
                curRow.setMsgPriority(logsResultSet.getInt("msgpri"));
                curRow.setActiontype(logsResultSet.getString("ActionType"));
                curRow.setProtocol(logsResultSet.getString("Protocol"));
                curRow.setSourceip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("SourceIP")));
                curRow.setSourceport(logsResultSet.getInt("SourcePort"));
                curRow.setDestip(RuntimeVars.getIPAddressFromLong(logsResultSet.getLong("DestIP")));
                curRow.setDestport(logsResultSet.getInt("DestPort"));
                curRow.setAttacktime(logsResultSet.getTimestamp("logtimestamp"));
                logsArrayList.add(curRow);
            }
            disconnect();
        }
        return logsArrayList;
    }
    
    /**
     * Asks the PostgreSQL function checkLogIPIsInRange whether logIP falls between fromIP and
     * toIP, and returns true only when it returns 1. Errors are printed, and the method returns
     * false.
     */
    public boolean checkIPIsInRangePgSql(String fromIP,String toIP,String logIP) {
        boolean flag = false;
        try {
            
            if ( connect() ) {
                CallableStatement proc = _con.prepareCall("{ ? = call checkLogIPIsInRange(?,?,?) }");
                proc.registerOutParameter(1,java.sql.Types.INTEGER);
                // The addresses are bound with Types.OTHER rather than as text, so the server
                // resolves their type for the function call.
                proc.setObject(2, fromIP, java.sql.Types.OTHER);
                proc.setObject(3, toIP, java.sql.Types.OTHER);
                proc.setObject(4, logIP, java.sql.Types.OTHER);
                proc.execute();
                int id = proc.getInt(1);
                disconnect();
                if(id==1) flag = true;
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return flag;
    }
    
    public boolean checkIPIsInRangeMySql(String fromIP,String toIP,String logIP) {
        boolean flag = false;
        try {
            if ( connect() ) {
                String query = "SELECT IF( INET_ATON(?) between INET_ATON(?) AND INET_ATON(?) ,'1','0')";
                PreparedStatement ps = _con.prepareStatement(query);
                // The placeholder order differs from the method's parameter order: the first
                // placeholder is the log IP, followed by the lower and upper bounds.
                ps.setString(1, logIP);
                ps.setString(2, fromIP);
                ps.setString(3, toIP);
                ResultSet r = ps.executeQuery();
                if (r.next()) {
                    // IF returns the string '1' or '0', which is parsed into an int before the
                    // comparison.
                    int id= Integer.parseInt(r.getString(1));
                    if(id==1) flag = true;
                    
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        return flag;
    }
    
    
    /**
     * Returns 1 if the filter matches the source ip, 2 if it matches the
     * destination ip and -1 otherwise. The filter may be a single ip, a
     * range (from-to) or a subnet.
     */
    public int IsThisMatchingLog(String sourceIP,String destIP,String filterIP){
        // value starts at -1, which is returned whenever no branch sets it or an exception is
        // caught, including the NullPointerException from a null filterIP.
        String [] fromAndToIP = null;
        boolean flag = false;
        int value = -1;
        try{
            // Trimming first lets a filter made only of spaces reach the empty-filter branch.
            filterIP = filterIP.trim();
            
            // An empty filter yields -1, so it does not match any log.
            if(filterIP.equals("")) {
                flag = true;
                value = -1;
            } else {
                boolean hyphenFlag = false;
                boolean slashFlag = false;
                if(filterIP.trim().indexOf("-")!=-1) {
                    hyphenFlag = true;
                }
                
                if(filterIP.trim().indexOf("/")!=-1) {
                    slashFlag = true;
                }
                // Without a hyphen or slash the filter is compared for exact text equality. The
                // destination test runs second and overwrites the first, so when source,
                // destination and filter are all equal the result is 2.
                if(!hyphenFlag && ! slashFlag) {
                    if(filterIP.equals(sourceIP)) value = 1;
                    if(filterIP.equals(destIP)) value = 2;
                } else {
                    // A hyphen takes precedence over a slash. The pieces of a range are not
                    // trimmed, so "a - b" passes "a " and " b" to the range query.
                    if(hyphenFlag){
                        fromAndToIP = filterIP.split("-");
                    } else {
                        // A filter containing "/" is turned into its first and last addresses by
                        // Utility.getFromAndToIPFromSubnet.
                        fromAndToIP = Utility.getFromAndToIPFromSubnet(filterIP);
                    }
                    // Only a result with exactly two pieces is tested. "a-b-c" splits into three
                    // and returns -1.
                    if(fromAndToIP.length == 2) {
                        // Any database that is not MySQL takes the PostgreSQL function path. Each
                        // range check opens its own connection through connect().
                        if(DatabaseAccess.isMySQL()) {
                            // The source IP is tested first, and a source match returns 1 without
                            // testing the destination.
                            flag = checkIPIsInRangeMySql(fromAndToIP[0],fromAndToIP[1],sourceIP);
                            if(flag){
                                value = 1;
                            }
                            else {
                                flag = checkIPIsInRangeMySql(fromAndToIP[0],fromAndToIP[1],destIP);
                                if(flag){
                                    value = 2;
                                }
                            }
                        } else {
                            flag = checkIPIsInRangePgSql(fromAndToIP[0],fromAndToIP[1],sourceIP);
                            if(flag){
                                value = 1;
                            }
                            else {
                                flag = checkIPIsInRangePgSql(fromAndToIP[0],fromAndToIP[1],destIP);
                                if(flag){
                                    value = 2;
                                }
                            }
                        }
                    }
                    
                }
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }
        return value;
    }
    
    /**
     * Runs any update statement on the shared stmt field and discards the affected-row count.
     * Exceptions are printed and not thrown, so callers cannot learn whether the statement
     * succeeded.
     */
    public void exceuteUpdateQuery(String query) {
        
        try {
            if ( connect() ) {
                stmt = _con.createStatement();
                stmt.executeUpdate(query);
                disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Runs the caller's query, reads each row through getFromResultSet, and returns a Hashtable.
     * Its keys are the distinct source IPs when FromType is 1 and the distinct destination IPs
     * otherwise, each mapped to "". The row Vector is stored under the extra key "DataVector".
     */
    public Hashtable retrieveLogs(String query,int FromType){
        Hashtable distinctIPs = new Hashtable();
        try {
            Vector retRows = new Vector();
            if( connect() ) {
                ResultSet r = executeQuery(query);
                while (r.next()) {
                    AttackFamilyLogs curRow = new AttackFamilyLogs();
                    curRow.getFromResultSet(r);
                    retRows.addElement(curRow);
                    // Hashtable rejects null keys, so a row with a NULL IP throws
                    // NullPointerException. The catch below then leaves the "DataVector" entry out
                    // of the returned map.
                    if(FromType == 1)distinctIPs.put(curRow.getSourceip(),"");
                    else distinctIPs.put(curRow.getDestip(),"");
                }
                disconnect();
            }
            // Added even when connect() fails, so the caller then finds an empty Vector under
            // "DataVector".
            distinctIPs.put("DataVector",retRows);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return distinctIPs;
    }
    /**
     * Reads rows with LogId between start and end inclusive from the table named by
     * RuntimeVars.LogType, at most 5000 per call, in ascending order. For example, start 1 and end
     * 10000 returns at most the first 5000 matching rows, and the caller continues from the last
     * LogID plus one.
     */
    public Vector retrieveAllLikeKeyByRange(int start,int end) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        
        if ( connect() ) {
            // The selected rows must carry every label that getFromResultSet reads, so the table
            // named by RuntimeVars.LogType needs those columns.
            String query = "select *  from "+RuntimeVars.LogType+" where LogId >= " + start+" AND LogId <= "+end+" ORDER BY ips_attack_family.LogId ASC Limit 5000";
            
            ResultSet r = executeQuery(query);
            while (r.next()) {
                AttackFamilyLogs curRow = new AttackFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }
            disconnect();
            return retRows;
        }
        else return retRows;
    }
}
