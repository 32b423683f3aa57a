/*
 * Maps rows of the ips_protocol_anomaly_family table to and from instances of this bean, and runs
 * lookups, counts and deletes against that table. Every database method follows the same sequence:
 * call the inherited connect(), run one statement, then call disconnect() before returning.
 * Single-row lookups fill the fields of the instance they are called on. Multi-row lookups build a
 * fresh PAFamilyLogs per row with getFromResultSet and return them in a Vector. Statements go
 * either through the inherited executeQuery/doUpdateQuery helpers or through PreparedStatements
 * made on the inherited _con connection.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Each instance plays two roles: it carries one row's values through its getters and setters, and
 * it is the object on which the query methods are called.
 */
public class PAFamilyLogs extends DatabaseAccess implements Serializable{

    protected int logid;
    protected int logtype;
    protected int ruleid;
    protected int sensorid;
    protected String snet;
    protected String vsgname;
    protected int pktdir;
    protected int conndir;
    /**
     * String fields start as empty strings, so their getters return "" rather than null until a
     * setter or getFromResultSet assigns them; ResultSet.getString can then store null for an SQL
     * NULL column.
     */
    protected String rulename="";
    protected String logdesc="";
    protected int family;
    protected int category;
    protected String destip="";
    protected String priority="";
    protected String actiontype="";
    protected String sourceip="";
    protected int ipid;
    protected String protocol="";
    protected int packetlength;
    protected int timetolive;
    protected String ipoption="";
    protected int sourceport;
    protected int destport;
    protected String tcpoptions="";
    protected String tcpflags="";
    protected String applicationdata="";
    protected String datadump="";
    protected Timestamp attacktime;
    protected String victimip="";
    protected String AttackerIP="";
    protected int thresholdtype;
    protected int thresholdvalue;
    protected int logcategory;
    /**
     * This field is reached only through setCount/getCount; the count() method and the local count
     * variables in the counting methods do not read or write it.
     */
    protected int count;
    /**
     * Held as a long and filled only through setNoofIncidents; getFromResultSet never assigns it.
     */
    protected long noofIncidents;

    public void setCount(int count){
        this.count=count;
    }
    public int getCount(){
        return count;
    }
    public void setLogid(int logid){
        this.logid=logid;
    }
    public int getLogid(){
        return logid;
    }
    public void setLogtype(int logtype){
        this.logtype=logtype;
    }
    public int getLogtype(){
        return logtype;
    }
    public void setRuleid(int ruleid){
        this.ruleid=ruleid;
    }
    public int getRuleid(){
        return ruleid;
    }
    public void setSensorid(int sensorid){
        this.sensorid=sensorid;
    }
    public int getSensorid(){
        return sensorid;
    }
    public void setSnet(String snet){
        this.snet=snet;
    }
    public String getSnet(){
        return snet;
    }
    public void setPktdir(int pktdir){
        this.pktdir=pktdir;
    }
    public int getPktdir(){
        return pktdir;
    }
    public void setConndir(int conndir){
        this.conndir=conndir;
    }
    public int getConndir(){
        return conndir;
    }
    public void setRulename(String rulename){
        this.rulename=rulename;
    }
    public String getRulename(){
        return rulename;
    }
    public void setLogdesc(String logdesc){
        this.logdesc=logdesc;
    }
    public String getLogdesc(){
        return logdesc;
    }
    public void setFamily(int family){
        this.family=family;
    }
    public int getFamily(){
        return family;
    }
    public void setCategory(int category){
        this.category=category;
    }
    public int getCategory(){
        return category;
    }
    public void setDestip(String destip){
        this.destip=destip;
    }
    public String getDestip(){
        return destip;
    }
    public void setPriority(String priority){
        this.priority=priority;
    }
    public String getPriority(){
        return priority;
    }
    public void setActiontype(String actiontype){
        this.actiontype=actiontype;
    }
    public String getActiontype(){
        return actiontype;
    }
    public void setSourceip(String sourceip){
        this.sourceip=sourceip;
    }
    public String getSourceip(){
        return sourceip;
    }
    public void setIpid(int ipid){
        this.ipid=ipid;
    }
    public int getIpid(){
        return ipid;
    }
    public void setProtocol(String protocol){
        this.protocol=protocol;
    }
    public String getProtocol(){
        return protocol;
    }
    public void setPacketlength(int packetlength){
        this.packetlength=packetlength;
    }
    public int getPacketlength(){
        return packetlength;
    }
    public void setTimetolive(int timetolive){
        this.timetolive=timetolive;
    }
    public int getTimetolive(){
        return timetolive;
    }
    public void setIpoption(String ipoption){
        this.ipoption=ipoption;
    }
    public String getIpoption(){
        return ipoption;
    }
    public void setSourceport(int sourceport){
        this.sourceport=sourceport;
    }
    public int getSourceport(){
        return sourceport;
    }
    public void setDestport(int destport){
        this.destport=destport;
    }
    public int getDestport(){
        return destport;
    }
    public void setTcpoptions(String tcpoptions){
        this.tcpoptions=tcpoptions;
    }
    public String getTcpoptions(){
        return tcpoptions;
    }
    public void setTcpflags(String tcpflags){
        this.tcpflags=tcpflags;
    }
    public String getTcpflags(){
        return tcpflags;
    }
    public void setApplicationdata(String applicationdata){
        this.applicationdata=applicationdata;
    }
    public String getApplicationdata(){
        return applicationdata;
    }
    public void setDatadump(String datadump){
        this.datadump=datadump;
    }
    public String getDatadump(){
        return datadump;
    }
    public void setAttacktime(Timestamp attacktime){
        this.attacktime=attacktime;
    }
    public Timestamp getAttacktime(){
        return attacktime;
    }
    public void setVictimip(String victimip){
        this.victimip=victimip;
    }
	public void setAttackerIP(String ip){
        this.AttackerIP=ip;
    }
	public void setThresholdType(int tt){
        this.thresholdtype=tt;
    }
	public void setThresholdValue(int tv){
        this.thresholdvalue=tv;
    }
    public String getVictimip(){
        return victimip;
    }
	public String getAttackerIP(){
        return AttackerIP;
    }
    public int getThresholdtype(){
        return thresholdtype;
    }
	public int getThresholdvalue(){
        return thresholdvalue;
    }
	public void setLogCategory(int logcategory){
        this.logcategory=logcategory;
    }
    public int getLogCategory(){
        return logcategory;
    }
	public long getNoofIncidents(){
		return noofIncidents;
    }
	public void setNoofIncidents(long noofIncidents){
		this.noofIncidents=noofIncidents;
    }
    /**
     * Copies 21 named columns into the fields, so the ResultSet must already sit on a row, meaning
     * next() has returned true. Integer columns that are SQL NULL come back as 0 from getInt.
     * Fields with no column here keep whatever value they had before: logtype, snet, rulename,
     * logdesc, the TCP/IP option and data fields, the threshold fields, logcategory, count and
     * noofIncidents. Any column read here must also appear in the explicit select list of
     * retrieveAllPA_FamilyLikeKeyByRange, or that method fails with an SQLException.
     */
    public void getFromResultSet( ResultSet r )throws SQLException{
        logid = r.getInt("LogID");
        ruleid = r.getInt("RuleID");
        sensorid = r.getInt("SensorID");
        vsgname=r.getString("vsgname");
        pktdir=r.getInt("PktDir");
        conndir=r.getInt("ConnDir");
        family = r.getInt("Family");
        category = r.getInt("Category");
        destip = r.getString("DestIP");
        priority = r.getString("Priority");
        actiontype = r.getString("ActionType");
        sourceip = r.getString("SourceIP");
        ipid = r.getInt("IPID");
        protocol = r.getString("Protocol");
        packetlength = r.getInt("PacketLength");
        timetolive = r.getInt("TimeToLive");
        sourceport = r.getInt("SourcePort");
        destport = r.getInt("DestPort");
        attacktime = r.getTimestamp("AttackTime");
        victimip = r.getString("VictimIP");
        AttackerIP = r.getString("AttackerIP");
    }

    /**
     * Returns true only when connect() succeeds and at least one row has this LogID; otherwise the
     * fields of this instance are left as they were.
     */
    public boolean retrieveByKey(int logid) throws SQLException{
        boolean TGstatus=false;
        if( connect() ){
            String query="select * from ips_protocol_anomaly_family where " +
                "LogID="+logid;
            ResultSet r = executeQuery(query);

            // Only the first matching row is used, even when several rows share the LogID.
            if (r.next()) {
                getFromResultSet(r);
                TGstatus=true;
            }//End of if
            disconnect();
        }
        return TGstatus;
    }
    /**
     * Leaves this instance untouched and returns new row objects. The Vector is empty both when
     * connect() fails and when no row matches, so callers cannot tell these two cases apart from
     * the result.
     */
    public Vector retrieveAllLikeKey(int logid) throws SQLException{
        boolean TGstatus=false;
        Vector retRows = new Vector();
        if( connect() ){
            String query="select * from ips_protocol_anomaly_family where " +
                "LogID="+logid;
            ResultSet r = executeQuery(query);
            while( r.next() ){
                PAFamilyLogs curRow = new PAFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }//End of while
            disconnect();
            return retRows;
        }
        else{
            return retRows;
        }
    }
    /**
     * The returned flag is whatever doUpdateQuery reports; it is false without any query being run
     * when connect() fails.
     */
    public boolean deleteByKey(int logid) throws SQLException{
        boolean TGstatus=false;
        if( connect() ){
            String query="delete from ips_protocol_anomaly_family where " +
                "LogID="+logid;
            TGstatus=doUpdateQuery(query);
            disconnect();
        }
        return TGstatus;
    }

    /**
     * Holds the Statement created by the most recent deleteAll call; because it is an instance
     * field, deleteAll is synchronized on this object.
     */
    private Statement stmt;
    /**
     * Removes every row of the table and returns the number of rows deleted. It returns 0 when
     * connect() fails. Unlike the other methods, it catches every exception instead of throwing
     * SQLException.
     */
    public synchronized int deleteAll() {

        int count=0;
        try{
            if( connect() ){
                stmt=_con.createStatement();
                String query="DELETE FROM ips_protocol_anomaly_family ";
                count=stmt.executeUpdate(query);
                disconnect();
            }
        }catch(Exception ex){
            ex.printStackTrace();
            // -1 marks a failure, which keeps it distinct from a successful delete that removed 0
            // rows.
            count=-1;
        }
        return count;
    }

    /**
     * Runs two deletes by the same LogID, first on ips_protocol_anomaly_family and then on
     * logstemp, within one connect/disconnect pair.
     */
    public boolean deleteByKeyFromLogsAndLogstemp(int logid) throws SQLException{
        boolean TGstatus=false;
        if( connect() ){
            String query="delete from ips_protocol_anomaly_family where " +
                "LogID="+logid;
            TGstatus=doUpdateQuery(query);

            query="delete from logstemp where " +
                "LogID="+logid;
            // TGstatus is reassigned here, so the value returned reflects the logstemp delete
            // alone.
            TGstatus=doUpdateQuery(query);
            
            disconnect();
        }
        return TGstatus;
    }
    /**
     * Returns -1 when connect() fails, which a caller can tell apart from a real count of 0.
     */
    public int countByKey(int logid) throws SQLException{
        int count=-1;
        if( connect() ){
            String query="select count(*) from ips_protocol_anomaly_family where " +
                "LogID="+logid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count=r.getInt(1);
            }//End of if
            disconnect();
        }
        return count;
    }
    public int countLikeKey(int logid) throws SQLException{
        int count=-1;
        if( connect() ){
            String query="select count(*) from ips_protocol_anomaly_family where " +
                "LogID="+logid;
            ResultSet r = executeQuery(query);
            if (r.next()) {
                count=r.getInt(1);
            }//End of if
            disconnect();
        }
        return count;
    }

    /**
     * Matches all five columns exactly using placeholders bound by setIndexParameters, then fills
     * this instance from the first matching row. Returns false if connect() fails or nothing
     * matches.
     */
    public boolean retrieveByIndex(int logid,String priority,String actiontype,int ruleid,int sensorid) throws SQLException{
        boolean TGstatus=false;
        if( connect() ){
            String query="select * from ips_protocol_anomaly_family where " +
                "LogID=? and Priority=? and ActionType=? and RuleID=? and SensorID=?";
            PreparedStatement ps = _con.prepareStatement(query);
            setIndexParameters(ps, logid, priority, actiontype, ruleid, sensorid);
            ResultSet r = ps.executeQuery();

            if (r.next()) {
                getFromResultSet(r);
                TGstatus=true;
            }//End of if
            disconnect();
        }
        return TGstatus;
    }
    /**
     * Priority and ActionType are compared with LIKE, so the caller may pass SQL wildcards. For
     * example, priority "%" matches any non-null priority, and "H%" matches values starting with
     * H. LogID, RuleID and SensorID are still compared exactly.
     */
    public Vector retrieveAllLikeIndex(int logid,String priority,String actiontype,int ruleid,int sensorid) throws SQLException{
        boolean TGstatus=false;
        Vector retRows = new Vector();
        if( connect() ){
            String query="select * from ips_protocol_anomaly_family where " +
                "LogID=? and Priority like ? and ActionType like ? and RuleID=? and SensorID=?";
            PreparedStatement ps = _con.prepareStatement(query);
            setIndexParameters(ps, logid, priority, actiontype, ruleid, sensorid);
            ResultSet r = ps.executeQuery();
            while( r.next() ){
                PAFamilyLogs curRow = new PAFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }//End of while
            disconnect();
            return retRows;
        }
        else{
            return retRows;
        }
    }
    /**
     * Returns true once executeUpdate completes, whether it removed one row, several rows or none;
     * it returns false only when connect() fails.
     */
    public boolean deleteByIndex(int logid,String priority,String actiontype,int ruleid,int sensorid) throws SQLException{
        boolean TGstatus=false;
        if( connect() ){
            String query="delete from ips_protocol_anomaly_family where " +
                "LogID=? and Priority=? and ActionType=? and RuleID=? and SensorID=?";
            PreparedStatement ps = _con.prepareStatement(query);
            setIndexParameters(ps, logid, priority, actiontype, ruleid, sensorid);
            ps.executeUpdate();
            TGstatus=true;
            disconnect();
        }
        return TGstatus;
    }
    /**
     * Exact-match count over the same five columns as retrieveByIndex; the result is -1 if
     * connect() fails.
     */
    public int countByIndex(int logid,String priority,String actiontype,int ruleid,int sensorid) throws SQLException{
        int count=-1;
        if( connect() ){
            String query="select count(*) from ips_protocol_anomaly_family where " +
                "LogID=? and Priority=? and ActionType=? and RuleID=? and SensorID=?";
            PreparedStatement ps = _con.prepareStatement(query);
            setIndexParameters(ps, logid, priority, actiontype, ruleid, sensorid);
            ResultSet r = ps.executeQuery();
            if (r.next()) {
                count=r.getInt(1);
            }//End of if
            disconnect();
        }
        return count;
    }
    /**
     * Counts with the same LIKE rules as retrieveAllLikeIndex; the result is -1 if connect()
     * fails.
     */
    public int countLikeIndex(int logid,String priority,String actiontype,int ruleid,int sensorid) throws SQLException{
        int count=-1;
        if( connect() ){
            String query="select count(*) from ips_protocol_anomaly_family where " +
                "LogID=? and Priority like ? and ActionType like ? and RuleID=? and SensorID=?";
            PreparedStatement ps = _con.prepareStatement(query);
            setIndexParameters(ps, logid, priority, actiontype, ruleid, sensorid);
            ResultSet r = ps.executeQuery();
            if (r.next()) {
                count=r.getInt(1);
            }//End of if
            disconnect();
        }
        return count;
    }

    /**
     * Binds parameters by position. All four index queries list their placeholders in the order
     * LogID, Priority, ActionType, RuleID, SensorID, so reordering the columns in any of those
     * queries means changing this method too.
     */
    private static void setIndexParameters(PreparedStatement ps, int logid, String priority, String actiontype, int ruleid, int sensorid) throws SQLException{
        ps.setInt(1, logid);
        ps.setString(2, priority);
        ps.setString(3, actiontype);
        ps.setInt(4, ruleid);
        ps.setInt(5, sensorid);
    }

    /**
     * The where argument is appended as-is after "where", so the caller must supply a complete SQL
     * condition, such as Priority='High'.
     */
    public Vector retrieveAllWhere(String where) throws SQLException{
        boolean TGstatus=false;
        Vector retRows = new Vector();
        if( connect() ){
            String query="select * from ips_protocol_anomaly_family where "+where;
            ResultSet r = executeQuery(query);
            while( r.next() ){
                PAFamilyLogs curRow = new PAFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }//End of while
            disconnect();
            return retRows;
        }
        else{
            return retRows;
        }
    }
    /**
     * Loads every row of the table into new objects; with no filter or limit, the Vector grows
     * with the table's size.
     */
    public Vector retrieveAll() throws SQLException{
        boolean TGstatus=false;
        Vector retRows = new Vector();
        if( connect() ){
            String query="select * from ips_protocol_anomaly_family";
            ResultSet r = executeQuery(query);
            while( r.next() ){
                PAFamilyLogs curRow = new PAFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }//End of while
            disconnect();
            return retRows;
        }
        else{
            return retRows;
        }
    }
    /**
     * Package-level field that count() overwrites on each call.
     */
    String query = "";
    /**
     * Counts all rows in the table; -1 means connect() failed.
     */
    public int count() throws SQLException{
        int count = -1;
        if( connect() ){
            query = "select count(*) from ips_protocol_anomaly_family";
            ResultSet r = executeQuery(query);

            if( r.next() ){
                count = r.getInt(1);
            }//End of if

            disconnect();
        }//End of if
        return count;
    }
	 /**
	  * Groups the rows for this attacker IP by ruleid and counts how many groups come back, which
	  * gives the number of distinct rule IDs. For example, rows with ruleid 5, 5 and 7 form two
	  * groups, so the method returns 2. The per-group count(ruleid) values are never read. Returns
	  * 0 when connect() fails.
	  */
	 public int getNoofUniqueIncidents(String attackerIP) throws SQLException{
        int noofUniqueincidents = 0;
        if( connect() ){
            
            String queryNoofUniqueIncidents="select count(ruleid) from ips_protocol_anomaly_family where attackerip=? group by ruleid";
            PreparedStatement ps = _con.prepareStatement(queryNoofUniqueIncidents);
            ps.setString(1, attackerIP);
            ResultSet r3 = ps.executeQuery();
           
            while( r3.next() ){
                noofUniqueincidents++;
            }	
			
            disconnect();
            return noofUniqueincidents;
        }//End of if
        return noofUniqueincidents;
    }
	List logsArrayList;
    ResultSet logsResultSet;
    /**
     * Reads up to 3000 rows with LogId >= start in ascending LogId order, using an explicit column
     * list that matches getFromResultSet. For example, with start 100 and contiguous IDs, it
     * returns LogIds 100 to 3099, and the next batch can begin at the last LogId plus one.
     */
    public Vector retrieveAllPA_FamilyLikeKeyByRange(int start) throws SQLException{
        boolean TGstatus=false;
        Vector retRows = new Vector();
        if( connect() ){
            String query="select LogID,RuleID,SensorID,vsgname,PktDir,ConnDir,Family,Category,DestIP,Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,SourcePort,DestPort,AttackTime,VictimIP,AttackerIP from ips_protocol_anomaly_family where LogId >= "+start;
            // The one-hour window on AttackTime is written in each database's own interval syntax.
            // If neither isMySQL() nor isPgSQL() is true, no time filter is added and every row
            // from start onward qualifies.
            if(DatabaseAccess.isMySQL()){
                query += " AND AttackTime BETWEEN DATE_SUB(NOW(), INTERVAL 1 HOUR) AND NOW()";
            }else if(DatabaseAccess.isPgSQL()){
                query += " AND AttackTime BETWEEN (NOW() - INTERVAL '1 HOURS') AND NOW()";
            }
            // Sorting before the Limit makes each batch the lowest qualifying LogIds, so
            // consecutive calls move forward through the table without skipping rows.
            query += " ORDER BY ips_protocol_anomaly_family.LogId ASC Limit 3000;";
            ResultSet r = executeQuery(query);
            while( r.next() ){
                PAFamilyLogs curRow = new PAFamilyLogs();
                curRow.getFromResultSet(r);
                retRows.addElement(curRow);
            }//End of while
            disconnect();
            return retRows;
        }
        else{
            return retRows;
        }
    }

}
