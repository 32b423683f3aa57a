/*
 * Maps rows of the Alerts table onto mutable objects and tests alert IP filters against log
 * addresses. Each field mirrors one column: getFromResultSet fills the fields from the current
 * row, and the update and insert methods write every field back through SQL text built from them.
 * Most data-access methods call connect(), run one statement and then disconnect(), returning
 * false, an empty Vector or -1 when connect() fails. The matching methods load every alert through
 * retrieveAll and read its FilterDestIP expression, which may be blank, an exact address, a hyphen
 * range, a slash subnet or a comma list. They hand each range test to MySQL's INET_ATON or to a
 * PostgreSQL stored function, and each test opens its own connection.
 */
package com.belvibex.iips.db;

import com.belvibex.utility.Utility;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Instances serve both as row values and as the handle that runs queries: retrieveByKey fills the
 * object it is called on, while retrieveAll and the other list methods build a fresh Alerts object
 * for each row.
 */
public class Alerts extends DatabaseAccess
  implements Serializable
{
  /**
   * Each field below holds one column of the same row, read by getFromResultSet under the column
   * name used there; JDBC getInt gives 0 for a NULL column and getString gives null.
   */
  protected int  alertid;
  protected String alertname;
  protected int  filterruleid;
  protected int  filterfamily;
  protected int  filtercategory;
  /**
   * Filter expression read by the matching methods: blank matches any address, an entry with '-'
   * is a from-to range, one with '/' is a subnet, and commas separate entries (split only by
   * getMatchingAlertIDWhereString and getMatchingAlertIDsVector).
   */
  protected String filterdestip;
  protected String filtersourceip;
  protected String filterpriority;
  protected int  filterlogs;
  protected int  filtertime;
  protected int  curlogs;
  /**
   * insert ignores this value and stores now(); updateByKey and updateByIndex write it through
   * formatTimeStamp.
   */
  protected Timestamp  curtime;
  protected int  enabled;
  protected int  deletedays;
  protected int  deletecount;
  protected int  emailenabled;
  protected String emailids;
  protected int  alertAtleastOnce;
  protected int  uniqueIP;
  protected int  periodicTime;
  protected int  periodicCurLogs;
  /**
   * Like curtime, replaced by now() on insert and written as-is by the update methods.
   */
  protected Timestamp  periodicCurTime;
  protected int  rateBasedAlertRaised;

  /**
   * A value of 0 makes insert send DEFAULT for AlertID instead of a number; updateByKey and
   * updateByIndex use this field as the key of the row they rewrite.
   */
  public void setAlertid(int alertid) {
    this.alertid = alertid;
  }

  public int getAlertid() {
    return this.alertid;
  }

  public void setAlertname(String alertname) {
    this.alertname = alertname;
  }

  public String getAlertname() {
    return this.alertname;
  }

  public void setFilterruleid(int filterruleid) {
    this.filterruleid = filterruleid;
  }

  public int getFilterruleid() {
    return this.filterruleid;
  }

  public void setFilterfamily(int filterfamily) {
    this.filterfamily = filterfamily;
  }

  public int getFilterfamily() {
    return this.filterfamily;
  }

  public void setFiltercategory(int filtercategory) {
    this.filtercategory = filtercategory;
  }

  public int getFiltercategory() {
    return this.filtercategory;
  }

  /**
   * Must be non-null when the matching methods read it, since they call trim() on it directly.
   */
  public void setFilterdestip(String filterdestip) {
    this.filterdestip = filterdestip;
  }

  public String getFilterdestip() {
    return this.filterdestip;
  }

  public void setFiltersourceip(String filtersourceip) {
    this.filtersourceip = filtersourceip;
  }

  public String getFiltersourceip() {
    return this.filtersourceip;
  }

  public void setFilterpriority(String filterpriority) {
    this.filterpriority = filterpriority;
  }

  public String getFilterpriority() {
    return this.filterpriority;
  }

  public void setFilterlogs(int filterlogs) {
    this.filterlogs = filterlogs;
  }

  public int getFilterlogs() {
    return this.filterlogs;
  }

  public void setFiltertime(int filtertime) {
    this.filtertime = filtertime;
  }

  public int getFiltertime() {
    return this.filtertime;
  }

  public void setCurlogs(int curlogs) {
    this.curlogs = curlogs;
  }

  public int getCurlogs() {
    return this.curlogs;
  }

  public void setCurtime(Timestamp curtime) {
    this.curtime = curtime;
  }

  public Timestamp getCurtime() {
    return this.curtime;
  }

  public void setEnabled(int enabled) {
    this.enabled = enabled;
  }

  public int getEnabled() {
    return this.enabled;
  }

  public void setDeletedays(int deletedays) {
    this.deletedays = deletedays;
  }

  public int getDeletedays() {
    return this.deletedays;
  }

  public void setDeletecount(int deletecount) {
    this.deletecount = deletecount;
  }

  public int getDeletecount() {
    return this.deletecount;
  }

  public void setEmailenabled(int emailenabled) {
    this.emailenabled = emailenabled;
  }

  public int getEmailenabled() {
    return this.emailenabled;
  }

  public void setEmailids(String emailids) {
    this.emailids = emailids;
  }

  public String getEmailids() {
    return this.emailids;
  }

  public void setAlertAtleastOnce(int alertAtleastOnce)
  {
    this.alertAtleastOnce = alertAtleastOnce;
  }

  public int getAlertAtleastOnce()
  {
    return this.alertAtleastOnce;
  }

  public void setUniqueIP(int uniqueIP) {
    this.uniqueIP = uniqueIP;
  }

  public int getUniqueIP()
  {
    return this.uniqueIP;
  }

  public void setPeriodicTime(int periodicTime) {
    this.periodicTime = periodicTime;
  }

  public int getPeriodicTime()
  {
    return this.periodicTime;
  }

  public void setPeriodicCurLogs(int periodicCurLogs) {
    this.periodicCurLogs = periodicCurLogs;
  }

  public int getPeriodicCurLogs()
  {
    return this.periodicCurLogs;
  }

  public void setPeriodicCurTime(Timestamp periodicCurTime) {
    this.periodicCurTime = periodicCurTime;
  }

  public Timestamp getPeriodicCurTime()
  {
    return this.periodicCurTime;
  }

  public void setRateBasedAlertRaised(int rateBasedAlertRaised) {
    this.rateBasedAlertRaised = rateBasedAlertRaised;
  }

  public int getRateBasedAlertRaised()
  {
    return this.rateBasedAlertRaised;
  }

  /**
   * Copies the row under the cursor into this object's fields. The caller must already have moved
   * the cursor with next(), and the result set must carry every named column, as select * from
   * Alerts does; a missing column throws SQLException.
   */
  public void getFromResultSet(ResultSet r) throws SQLException
  {
      alertid = r.getInt("AlertID");
    
      alertname = r.getString("AlertName");
    
      filterruleid = r.getInt("FilterRuleID");
    
      filterfamily = r.getInt("FilterFamily");
    
      filtercategory = r.getInt("FilterCategory");
    
      filterdestip = r.getString("FilterDestIP");
    
      filtersourceip = r.getString("FilterSourceIP");
    
      filterpriority = r.getString("FilterPriority");
    
      filterlogs = r.getInt("FilterLogs");
    
      filtertime = r.getInt("FilterTime");
    
      curlogs = r.getInt("CurLogs");
    
      curtime = r.getTimestamp("CurTime");
    
      enabled = r.getInt("Enabled");
    
      deletedays = r.getInt("DeleteDays");
    
      deletecount = r.getInt("DeleteCount");
    
      emailenabled = r.getInt("EMailEnabled");
    
      emailids = r.getString("EMailIDs");
    
      alertAtleastOnce = r.getInt("AlertAtleastOnce");
    
      uniqueIP = r.getInt("UniqueIP");
    
      periodicTime = r.getInt("PeriodicTime");
    
      periodicCurLogs = r.getInt("PeriodicCurLogs");
    
      periodicCurTime = r.getTimestamp("PeriodicCurTime");
    
      rateBasedAlertRaised = r.getInt("RateBasedAlertRaised");
    
  }

  /**
   * Loads the first row with this id into this object and returns true; returns false with the
   * fields unchanged when no row matches or connect() fails.
   */
  public boolean retrieveByKey(int alertid) throws SQLException
  {
    boolean TGstatus = false;
    if (connect ()) {
      // alertid is an int, so concatenation puts only digits (and possibly a minus sign) into the
      // SQL.
      String query = "select * from Alerts where AlertID=" + alertid;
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
   * Matches AlertID with '=', not LIKE, so the Vector holds only rows with exactly this id, each
   * in a new Alerts object; this object's own fields stay untouched. Empty when nothing matches or
   * connect() fails.
   */
  public Vector retrieveAllLikeKey(int alertid) throws SQLException
  {
    boolean TGstatus = false;
    Vector retRows = new Vector ();
    if (connect ()) {
      String query = "select * from Alerts where AlertID=" + alertid;
      ResultSet r = executeQuery(query);
      while (r.next()) {
        Alerts curRow = new Alerts ();
        curRow.getFromResultSet(r);
        retRows.addElement(curRow);
      }
      disconnect();
      return retRows;
    }

    return retRows;
  }

  /**
   * Writes every field back to the row whose AlertID equals the current alertid field, so the
   * object must be loaded or have its id set first. AlertID is assigned its own value and so never
   * changes here. Returns doUpdateQuery's result, or false when connect() fails.
   */
  public boolean updateByKey() throws SQLException
  {
    boolean TGstatus = false;
    if (connect ()) {
        // String columns pass through formatString and timestamps through formatTimeStamp, while
        // int fields are appended as plain digits: with alertid 5 and enabled 0 the text holds
        // 'Enabled=0,' and ends ' where AlertID=5'.
        String query = 
            "update Alerts set " +
        
            "AlertID="  + alertid  + "," +
        
            "AlertName=" + formatString(alertname) + "," +
        
            "FilterRuleID="  + filterruleid  + "," +
        
            "FilterFamily="  + filterfamily  + "," +
        
            "FilterCategory="  + filtercategory  + "," +
        
            "FilterDestIP=" + formatString(filterdestip) + "," +
        
            "FilterSourceIP=" + formatString(filtersourceip) + "," +
        
            "FilterPriority=" + formatString(filterpriority) + "," +
        
            "FilterLogs="  + filterlogs  + "," +
        
            "FilterTime="  + filtertime  + "," +
        
            "CurLogs="  + curlogs  + "," +
        
            "CurTime=" + formatTimeStamp(curtime) + "," +
        
            "Enabled="  + enabled  + "," +
        
            "DeleteDays="  + deletedays  + "," +
        
            "DeleteCount="  + deletecount  + "," +
        
            "EMailEnabled="  + emailenabled  + "," +
        
            "EMailIDs=" + formatString(emailids) + "," +
        
            "AlertAtleastOnce="  + alertAtleastOnce  + "," +
        
            "UniqueIP="  + uniqueIP  + "," +
        
            "PeriodicTime="  + periodicTime  + "," +
        
            "PeriodicCurLogs="  + periodicCurLogs  + "," +
        
            "PeriodicCurTime=" + formatTimeStamp(periodicCurTime) + "," +
        
            "RateBasedAlertRaised="  + rateBasedAlertRaised   +
        
      " where AlertID=" + alertid ;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Deletes by the argument, not by the alertid field; returns doUpdateQuery's result or false
   * when connect() fails.
   */
  public boolean deleteByKey(int alertid) throws SQLException
  {
    boolean TGstatus = false;
    if (connect ()) {
      String query = "delete from Alerts where AlertID=" + alertid;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Returns how many rows carry this id, 0 when none. Because count(*) always yields one row, -1
   * comes back only when connect() fails.
   */
  public int countByKey(int alertid) throws SQLException
  {
    int count = -1;
    if (connect ()) {
      String query = "select count(*) from Alerts where AlertID=" + alertid;
      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Runs the same equality query as countByKey, with the same -1 case.
   */
  public int countLikeKey(int alertid) throws SQLException
  {
    int count = -1;
    if (connect ()) {
      String query = "select count(*) from Alerts where AlertID=" + alertid;
      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Same lookup and true/false contract as retrieveByKey.
   */
  public boolean retrieveByIndex(int alertid) throws SQLException
  {
    boolean TGstatus = false;
    if (connect ()) {
      String query = "select * from Alerts where AlertID=" + alertid;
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
   * Same equality query and return contract as retrieveAllLikeKey.
   */
  public Vector retrieveAllLikeIndex(int alertid) throws SQLException
  {
    boolean TGstatus = false;
    Vector retRows = new Vector ();
    if (connect ()) {
      String query = "select * from Alerts where AlertID=" + alertid;
      ResultSet r = executeQuery(query);
      while (r.next()) {
        Alerts curRow = new Alerts ();
        curRow.getFromResultSet(r);
        retRows.addElement(curRow);
      }
      disconnect();
      return retRows;
    }

    return retRows;
  }

  /**
   * Builds the same statement as updateByKey; a column added to one must be added to the other to
   * keep both writing the full row.
   */
  public boolean updateByIndex() throws SQLException
  {
    boolean TGstatus = false;
    if (connect ()) {
        String query = 
            "update Alerts set " +
        
            "AlertID="  + alertid  + "," +
        
            "AlertName=" + formatString(alertname) + "," +
        
            "FilterRuleID="  + filterruleid  + "," +
        
            "FilterFamily="  + filterfamily  + "," +
        
            "FilterCategory="  + filtercategory  + "," +
        
            "FilterDestIP=" + formatString(filterdestip) + "," +
        
            "FilterSourceIP=" + formatString(filtersourceip) + "," +
        
            "FilterPriority=" + formatString(filterpriority) + "," +
        
            "FilterLogs="  + filterlogs  + "," +
        
            "FilterTime="  + filtertime  + "," +
        
            "CurLogs="  + curlogs  + "," +
        
            "CurTime=" + formatTimeStamp(curtime) + "," +
        
            "Enabled="  + enabled  + "," +
        
            "DeleteDays="  + deletedays  + "," +
        
            "DeleteCount="  + deletecount  + "," +
        
            "EMailEnabled="  + emailenabled  + "," +
        
            "EMailIDs=" + formatString(emailids) + "," +
        
            "AlertAtleastOnce="  + alertAtleastOnce  + "," +
        
            "UniqueIP="  + uniqueIP  + "," +
        
            "PeriodicTime="  + periodicTime  + "," +
        
            "PeriodicCurLogs="  + periodicCurLogs  + "," +
        
            "PeriodicCurTime=" + formatTimeStamp(periodicCurTime) + "," +
        
            "RateBasedAlertRaised="  + rateBasedAlertRaised   +
        
      " where AlertID=" + alertid ;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Same as deleteByKey: the argument picks the row, not the field.
   */
  public boolean deleteByIndex(int alertid) throws SQLException
  {
    boolean TGstatus = false;
    if (connect ()) {
      String query = "delete from Alerts where AlertID=" + alertid;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Same count query and -1 case as countByKey.
   */
  public int countByIndex(int alertid) throws SQLException
  {
    int count = -1;
    if (connect ()) {
      String query = "select count(*) from Alerts where AlertID=" + alertid;
      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Binds the name as a parameter, so quotes inside it need no escaping; returns how many alerts
   * carry exactly this name, or -1 if connect() fails. A null name binds SQL NULL, which '=' never
   * matches, so the count is 0.
   */
  public int countByAlertName(String alertname) throws SQLException
  {
    int count = -1;
    if (connect ()) {
      String query = "select count(*) from Alerts where AlertName=?";
      PreparedStatement stmt = _con.prepareStatement(query);
      stmt.setString(1, alertname);
      ResultSet r = stmt.executeQuery();
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Same count query and -1 case as countByKey.
   */
  public int countLikeIndex(int alertid) throws SQLException
  {
    int count = -1;
    if (connect ()) {
      String query = "select count(*) from Alerts where AlertID=" + alertid;
      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * The where argument is placed into the SQL text as-is, so it must be a complete condition, such
   * as the string from getMatchingAlertIDWhereString, e.g. ' alertid = 3 OR  alertid = 7 '. Rows
   * come back ascending by id, each in a new Alerts object.
   */
  public Vector retrieveAllWhere(String where) throws SQLException
  {
    Vector retRows = new Vector ();
    if (connect ()) {
      String query = "select * from Alerts where "+where+" order by Alertid ASC";
      ResultSet r = executeQuery(query);
      while (r.next()) {
        Alerts curRow = new Alerts ();
        curRow.getFromResultSet(r);
        retRows.addElement(curRow);
      }
      disconnect();
      return retRows;
    }

    return retRows;
  }

  /**
   * Returns every alert, ascending by id, in new Alerts objects; the matching methods iterate this
   * list, so their results follow the same id order.
   */
  public Vector retrieveAll() throws SQLException
  {
    Vector retRows = new Vector ();
    if (connect ()) {
      String query = "select * from Alerts order by Alertid ASC";
      ResultSet r = executeQuery(query);
      while (r.next()) {
        Alerts curRow = new Alerts ();
        curRow.getFromResultSet(r);
        retRows.addElement(curRow);
      }
      disconnect();
      return retRows;
    }

    return retRows;
  }

  /**
   * Writes all fields as a new row and returns doUpdateQuery's result, or false if connect()
   * fails. alertid 0 selects the first statement, which sends DEFAULT so the database supplies the
   * id, and this object's alertid stays 0; any other value is inserted as given. In both branches
   * CurTime and PeriodicCurTime get now().
   */
  public boolean insert() throws SQLException
  {
    boolean TGstatus = false;
    if (connect ()) {
      String query = "";
      // Column and value lists are matched by position; a new column needs its value at the same
      // place, in both branches.
      if (alertid==0)
      query = "insert into Alerts (" +
        
            "AlertID," +
        
            "AlertName," +
        
            "FilterRuleID," +
        
            "FilterFamily," +
        
            "FilterCategory," +
        
            "FilterDestIP," +
        
            "FilterSourceIP," +
        
            "FilterPriority," +
        
            "FilterLogs," +
        
            "FilterTime," +
        
            "CurLogs," +
        
            "CurTime," +
        
            "Enabled," +
        
            "DeleteDays," +
        
            "DeleteCount," +
        
            "EMailEnabled," +
        
            "EMailIDs," +
        
            "AlertAtleastOnce," +
        
            "UniqueIP," +
        
            "PeriodicTime," +
        
            "PeriodicCurLogs," +
        
            "PeriodicCurTime," +
        
            "RateBasedAlertRaised " +
        
      ") values ( DEFAULT," +
        
            formatString(alertname) + "," +
        
            filterruleid + "," +
        
            filterfamily + " ," +
        
            filtercategory + "," +
        
            formatString(filterdestip) + "," +
        
            formatString(filtersourceip) + "," +
        
            formatString(filterpriority) + "," +
        
            filterlogs + "," +
        
            filtertime + "," +
        
            curlogs + "," +
        
            " now()," +
        
            enabled + "," +
        
            deletedays + "," +
        
            deletecount + "," +
        
            emailenabled + "," +
        
            formatString(emailids) + "," +
        
            alertAtleastOnce + "," +
        
            uniqueIP + "," +
        
            periodicTime + "," +
        
            periodicCurLogs + "," +
        
            " now()," +
        
            rateBasedAlertRaised +
        
      " )";
      else
      query = "insert into Alerts (" +
        
            "AlertID," +
        
            "AlertName," +
        
            "FilterRuleID," +
        
            "FilterFamily," +
        
            "FilterCategory," +
        
            "FilterDestIP," +
        
            "FilterSourceIP," +
        
            "FilterPriority," +
        
            "FilterLogs," +
        
            "FilterTime," +
        
            "CurLogs," +
        
            "CurTime," +
        
            "Enabled," +
        
            "DeleteDays," +
        
            "DeleteCount," +
        
            "EMailEnabled," +
        
            "EMailIDs," +
        
            "AlertAtleastOnce," +
        
            "UniqueIP," +
        
            "PeriodicTime," +
        
            "PeriodicCurLogs," +
        
            "PeriodicCurTime," +
        
            "RateBasedAlertRaised " +
        
      ") values (" +
        
            alertid + "," +
        
            formatString(alertname) + "," +
        
            filterruleid + "," +
        
            filterfamily + " ," +
        
            filtercategory + "," +
        
            formatString(filterdestip) + "," +
        
            formatString(filtersourceip) + "," +
        
            formatString(filterpriority) + "," +
        
            filterlogs + "," +
        
            filtertime + "," +
        
            curlogs + "," +
        
            " now()," +
        
            enabled + "," +
        
            deletedays + "," +
        
            deletecount + "," +
        
            emailenabled + "," +
        
            formatString(emailids) + "," +
        
            alertAtleastOnce + "," +
        
            uniqueIP + "," +
        
            periodicTime + "," +
        
            periodicCurLogs + " ," +
        
            " now()," +
        
            rateBasedAlertRaised +
        
      " )";
      
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Total row count; -1 only when connect() fails.
   */
  public int count() throws SQLException
  {
    int count = -1;
    if (connect ()) {
      String query = "select count(*) from Alerts";
      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Returns the highest AlertID on MySQL or PostgreSQL, whose checks below replace the query; on
   * any other backend the initial count(*) runs instead. On an empty table max() yields NULL,
   * which getInt reads as 0; -1 means connect() failed.
   */
  public int getMaxId() throws SQLException
  {
    int count = -1;
    if (connect ()) {
      String query = "select count(*) from Alerts";
      
      if(DatabaseAccess.isMySQL())
    	  query="select max(AlertID) cnt from Alerts;";
      else if(DatabaseAccess.isPgSQL())
    	  query="select max(AlertID) as cnt from Alerts;";
      
      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * The string form is the alert name alone, null when alertname is unset.
   */
  public String toString()
  {
    return this.alertname;
  }
  
  /**
   * Calls the database function checkIPIsInRange through a JDBC escape call, with an INTEGER out
   * parameter in slot 1 and from, to, source and destination in slots 2 to 5. Returns true only
   * when the function answers 1; any exception is printed and yields false.
   */
  public boolean checkIPIsInRangePgSql(String fromIP, String toIP, String sourecIP, String destIP)
  {
  	boolean flag = false;
  	try
  	{
  	if(connect())
      {
  	CallableStatement proc = _con.prepareCall("{ ? = call checkIPIsInRange(?,?,?,?) }");
      proc.registerOutParameter(1, Types.INTEGER);

      proc.setString(2, fromIP);
      proc.setString(3, toIP);
      proc.setString(4, sourecIP);
      proc.setString(5, destIP);
      proc.execute();
      // The function's return value lands in out parameter 1 and is readable only after execute().
      int id = proc.getInt(1);
     
      disconnect();
      if (id == 1)
          flag = true;
  	
      }
  	}catch(Exception e){e.printStackTrace();}
      return flag;

  }
  
  public boolean checkIPIsInRangeMySql(String fromIP, String toIP, String sourceIP, String destIP)
  {
  	boolean flag = false;
  	try
  	{
  	if(connect())
      {
      String query="SELECT IF( INET_ATON(?) between INET_ATON(?) AND INET_ATON(?) OR INET_ATON(?) between INET_ATON(?) AND INET_ATON(?) ,'1','0');";
      
      PreparedStatement stmt = _con.prepareStatement(query);
      // Placeholders 1 to 3 test sourceIP and 4 to 6 test destIP, each against the same from/to
      // pair.
      stmt.setString(1, sourceIP);
      stmt.setString(2, fromIP);
      stmt.setString(3, toIP);
      stmt.setString(4, destIP);
      stmt.setString(5, fromIP);
      stmt.setString(6, toIP);
      ResultSet r = stmt.executeQuery();
      if (r.next()) {
          // IF returns the text '1' or '0', hence the parse rather than getInt.
          int id = Integer.parseInt(r.getString(1));
          
          if(id==1)
          	flag = true;
          }
     
      }
  	}catch(Exception e){e.printStackTrace();}
      return flag;

  }
  
 /**
  * Builds an SQL condition selecting every alert whose FilterDestIP matches sourceIP or destIP,
  * for use with retrieveAllWhere. Each match appends ' alertid = N OR ' and the tail from the last
  * OR is cut, so ids 3 and 7 give ' alertid = 3 OR  alertid = 7 '. When retrieveAll throws
  * SQLException it is printed and '' is returned.
  */
 public String getMatchingAlertIDWhereString(String sourceIP, String destIP)
 {
 	String where = "";
     
     try
     {
     	Vector allAlerts = retrieveAll();
         for(int i=0;i<allAlerts.size();i++)
         {
         	Alerts alert = (Alerts)allAlerts.elementAt(i);
             int aid = alert.getAlertid();
             String filterIP = alert.getFilterdestip();
             filterIP=filterIP.trim();
            
             boolean flag = false;
             
            
             if(filterIP.indexOf(",")!=-1)
             {
             	StringTokenizer ip = new StringTokenizer(filterIP,",");
                 while(ip.hasMoreTokens())
                 {
                 	String IPAddress = ip.nextToken();
                     // The first matching entry ends the loop; later entries are not tested, which
                     // saves their database round trips.
                     flag = IsThisMatchingAlert(sourceIP,destIP,IPAddress);
                     if(flag)
                     	break;
                 }
             }
             else
             {
             	flag = IsThisMatchingAlert(sourceIP,destIP,filterIP);
             }
            
             
             if(flag)
             {
             	where += " alertid = "+aid+" OR ";
              
             }
             // else don't add any thing to the where clause
         }
         // lastIndexOf finds the final ' OR ' appended above, since nothing else in the built text
         // contains OR; substring keeps everything before it, trailing space included.
         if (where.lastIndexOf("OR") != -1)
         where = where.substring(0,where.lastIndexOf("OR"));
         else // no alert matches: a condition that holds for none
         where = " 1 = 0 ";
         
         
         
     }
     catch(SQLException e)
     {
     	e.printStackTrace();
     }
     return where;
 }
 
 
 /**
  * Tests one filter entry against both addresses. A blank entry matches anything. An entry with
  * '-' is split into bounds, otherwise one with '/' is expanded by
  * Utility.getFromAndToIPFromSubnet, so '-' wins when both appear. Any other entry must equal one
  * of the addresses as text. Exceptions are printed and yield false.
  */
 public boolean IsThisMatchingAlert(String sourceIP, String destIP,String filterIP)
 {
 	   String[] fromAndToIP = null;

        boolean flag = false;

        try
        {
        	
        	filterIP=filterIP.trim();
        	if(filterIP.equals(""))
       	{
       		flag = true;
       	}
       	else
       	{
       		 boolean hyphenFlag=false,slashFlag=false;
                 
       		 if(filterIP.trim().indexOf("-")!=-1)
                hyphenFlag = true;

       		 if(filterIP.trim().indexOf("/")!=-1)
                slashFlag = true;
                 
                 
       		 if(hyphenFlag || slashFlag)
       		 {
       			 if(hyphenFlag)
       			 {
       				 fromAndToIP = filterIP.split("-");
               	 }
       			 else
       			 {
       				 // Only a two-element result from this call reaches the range test below.
       				 fromAndToIP =Utility.getFromAndToIPFromSubnet(filterIP);

       			 }

                  
       			 if (fromAndToIP.length == 2)
               	{
       				 
               		// The backend is checked on each call; every non-MySQL backend takes the
               		// PostgreSQL function path.
               		if(DatabaseAccess.isMySQL())
       					 flag = checkIPIsInRangeMySql(fromAndToIP[0], fromAndToIP[1], sourceIP, destIP);
       				 else
       					// Postgres
       					 flag = checkIPIsInRangePgSql(fromAndToIP[0], fromAndToIP[1], sourceIP, destIP);   
               	}
       			 	
                      
       		 }
       		 else if(filterIP.equals(sourceIP) || filterIP.equals(destIP))
       		 {
       			 flag = true;
       		 }

              
       	}
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
 }
 
  /**
   * Builds the same kind of condition as getMatchingAlertIDWhereString, with the same ' 1 = 0 '
   * and '' cases, but treats the whole trimmed FilterDestIP as one entry with no comma splitting;
   * 'a,b' without '-' or '/' matches only an address equal to that whole text.
   */
  public String getMatchingAlertIDWhereString_OLD(String sourceIP, String destIP)
  {
      String where = "";
      String[] fromAndToIP = null;

      // flag is declared outside the loop, but it is only read right after being set in the range
      // branch, so a value from one alert never decides the next.
      boolean flag = false;

      try
      {
          Vector allAlerts = retrieveAll();
          for(int i=0;i<allAlerts.size();i++)
          {
              Alerts alert = (Alerts)allAlerts.elementAt(i);
              int aid = alert.getAlertid();
              String filterIP = alert.getFilterdestip();
              filterIP=filterIP.trim();
              if(filterIP.equals(""))
              {
                 where += " alertid = "+aid+" OR ";
                 
              }
              else
              {
                 boolean hyphenFlag=false,slashFlag=false;
                  
                 if(filterIP.trim().indexOf("-")!=-1)
                     hyphenFlag = true;

                 if(filterIP.trim().indexOf("/")!=-1)
                     slashFlag = true;
                  
                  
                 if(hyphenFlag || slashFlag)
                 {
                      if(hyphenFlag)
                          fromAndToIP = filterIP.split("-");
                      else
                          fromAndToIP = Utility.getFromAndToIPFromSubnet(filterIP);

                      if (fromAndToIP.length == 2)
                      {
                      if(DatabaseAccess.isMySQL())
        					 flag = checkIPIsInRangeMySql(fromAndToIP[0], fromAndToIP[1], sourceIP, destIP);
        				 else
        					// Postgres
        					 flag = checkIPIsInRangePgSql(fromAndToIP[0], fromAndToIP[1], sourceIP, destIP);   
                      
                      if(flag)
                          where += " alertid = "+aid+" OR ";
                      }
                  
                 }
                 else
                 {
                     if(filterIP.equals(sourceIP) || filterIP.equals(destIP))
                     {
                         where += " alertid = "+aid+" OR ";
                         
                     }
                     else
                     {
                         //sourceIP doesnt match for this alert
                     }
                 }
                  
              }
          }

          if (where.lastIndexOf("OR") != -1)
          where = where.substring(0,where.lastIndexOf("OR"));
          else // no alert matches: a condition that holds for none
          where = " 1 = 0 ";
      }
      catch(SQLException e)
      {
          e.printStackTrace();
      }
      return where;
  }
  
  /**
   * Applies the matching rules of getMatchingAlertIDWhereString, comma lists included, but returns
   * the matching ids as Integer objects in ascending id order instead of SQL text. Empty when
   * nothing matches or when retrieveAll throws SQLException, which is printed.
   */
  public Vector getMatchingAlertIDsVector(String sourceIP, String destIP)
  {
  	Vector alertIds = new Vector();
      String[] fromAndToIP = null;

      try
      {
          Vector allAlerts = retrieveAll();
          for(int i=0;i<allAlerts.size();i++)
          {
          	Alerts alert = (Alerts)allAlerts.elementAt(i);
              int aid = alert.getAlertid();
              String filterIP = alert.getFilterdestip();
              filterIP=filterIP.trim();
              boolean flag = false;
              if(filterIP.indexOf(",")!=-1)
              {
              	StringTokenizer ip = new StringTokenizer(filterIP,",");
                  while(ip.hasMoreTokens())
                  {
                  	String IPAddress = ip.nextToken();
                      flag = IsThisMatchingAlert(sourceIP,destIP,IPAddress);
                      if(flag)
                      	break;
                  }
              }
              else
              {
              	flag = IsThisMatchingAlert(sourceIP,destIP,filterIP);
              }
              
              if(flag)
              {
              	// Vector holds objects, so the int id is boxed.
              	alertIds.add(new Integer(aid));
              }
              
          }

          
      }
      catch(SQLException e)
      {
          e.printStackTrace();
      }
      return alertIds;

  }

  /**
   * Checks one log address against a filter string given by the caller rather than a stored field.
   * A comma list is tried entry by entry, and the first match returns true. A blank alertIP
   * matches; a null one makes trim() throw, which is printed and gives false.
   */
  public boolean fallsInRange(String logIP, String alertIP)
  {
      String[] fromAndToIP = null;
      boolean flag = false;

      try
      {
      	String filterIP = alertIP;
          filterIP=filterIP.trim();
          if(filterIP.indexOf(",")!=-1)
          {
          	StringTokenizer ip = new StringTokenizer(filterIP,",");
              while(ip.hasMoreTokens())
              {
              	String IPAddress = ip.nextToken();
                  // Each entry is tested as the third argument; the whole alertIP rides along as
                  // the second.
                  flag = IsThisMatchingAlertIP(logIP,alertIP,IPAddress);
                  if(flag)
                  	break;
              }
          }
          else
          {
          	flag = IsThisMatchingAlertIP(logIP,alertIP,filterIP);
          }
          
          return flag;

          
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      return flag;

  }

  /**
   * Single-address counterpart of IsThisMatchingAlert. A blank entry returns true, a '-' or '/'
   * entry becomes a from/to pair tested against logIP with the three-argument range checks, and
   * any other entry must equal logIP as text. A range that does not split into exactly two bounds
   * returns false.
   */
  public boolean IsThisMatchingAlertIP(String logIP, String alertIP,String filterIP)
  {
      String[] fromAndToIP = null;
      boolean flag = false;

      try
      {
          filterIP=filterIP.trim();
       	if(filterIP.equals(""))
       	{
       		return true;
       	}
       	else
       	{
       		 boolean hyphenFlag=false,slashFlag=false;
                 
       		 if(filterIP.trim().indexOf("-")!=-1)
                hyphenFlag = true;

       		 if(filterIP.trim().indexOf("/")!=-1)
                slashFlag = true;
                 
                 
       		 if(hyphenFlag || slashFlag)
       		 {
       			 if(hyphenFlag)
       			 {
       				 fromAndToIP = filterIP.split("-");
               	 }
       			 else
       			 {
       				 fromAndToIP =Utility.getFromAndToIPFromSubnet(filterIP);

       			 }

                  
       			 if (fromAndToIP.length == 2)
               	{
       				// As in IsThisMatchingAlert, every non-MySQL backend takes the PostgreSQL
       				// function.
       				if(DatabaseAccess.isMySQL())
       					 flag = checkIPIsInRangeMySql(fromAndToIP[0], fromAndToIP[1], logIP);
       				 else
       					// Postgres
       					 flag = checkIPIsInRangePgSql(fromAndToIP[0], fromAndToIP[1], logIP);   
               	}
       			else
       			{
       				return flag;
       			}
              }
       		else if(filterIP.equals(logIP))
       		{
       			return true;
       		}
       	}
        
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
      return flag;

  }
  
  /**
   * Calls the database function checkLogIPIsInRange and returns true only when it answers 1. The
   * bounds and log address are bound with Types.OTHER rather than setString, leaving their SQL
   * type for the server to resolve against the function's parameters. Each call prints its status
   * to standard output; exceptions are printed and yield false.
   */
  public boolean checkIPIsInRangePgSql(String fromIP, String toIP, String logIP)
  {
  	boolean flag = false;
  	try
  	{
  	if(connect())
      {
      CallableStatement proc = _con.prepareCall("{ ? = call checkLogIPIsInRange(?,?,?) }");
      proc.registerOutParameter(1, Types.INTEGER);
  		
      proc.setObject(2, fromIP, Types.OTHER);
      proc.setObject(3, toIP, Types.OTHER);
      proc.setObject(4, logIP, Types.OTHER);
      proc.execute();
      int id = proc.getInt(1);
      System.out.println("Status checkOnIP = "+id);
      disconnect();
      if (id == 1)
          flag = true;
  	
      }
  	}catch(Exception e){e.printStackTrace();}
      return flag;

  }
  
  public boolean checkIPIsInRangeMySql(String fromIP, String toIP, String logIP)
  {
  	boolean flag = false;
  	try
  	{
  	if(connect())
      {
      
      String query="SELECT IF( INET_ATON(?) between INET_ATON(?) AND INET_ATON(?) ,'1','0');";
      PreparedStatement stmt = _con.prepareStatement(query);
      stmt.setString(1, logIP);
      stmt.setString(2, fromIP);
      stmt.setString(3, toIP);
      ResultSet r = stmt.executeQuery();
      if (r.next()) {
          // The IF yields '1' or '0' as text, parsed before the comparison.
          int id = Integer.parseInt(r.getString(1));
          System.out.println("Status checkOnIP = "+id);
          if(id==1)
          	flag = true;
          }
     
      }
  	}catch(Exception e){e.printStackTrace();}
      
  return flag;
  }
  
  
  
}
