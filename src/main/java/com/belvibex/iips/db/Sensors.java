/*
 * Maps one row of the Sensors table onto a serializable bean, and wraps the table's SQL reads,
 * writes and counts. The fields mirror the table's columns. getFromResultSet fills them from the
 * cursor's current row, and the whole-row writers (insert, updateByKey, updateByIndex,
 * updateHWAccDetails) build their SQL from them. The id-based helpers take their key as an
 * argument and leave the fields alone. Every database method follows the same order: connect(),
 * build the SQL text by concatenation, run it with executeQuery or doUpdateQuery, then
 * disconnect(). When connect() fails, each method returns its default (false, -1, an empty Vector
 * or null) without running any SQL.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Each instance is either a detached row, filled by the setters or getFromResultSet, or a handle
 * for table-wide operations whose results do not depend on its fields.
 */
public class Sensors extends DatabaseAccess implements Serializable {

  /**
   * The key used in the where clause of updateByKey, updateByIndex and updateHWAccDetails; a value
   * of 0 also tells insert to let the database choose the id.
   */
  protected int sensorid;
  protected String sensorname;
  protected String sensordesc;
  protected String sensorip;
  protected String logip;
  protected int encryption;
  protected String preshared = "PRESHARED_KEY_PLACEHOLDER";
  protected String mgrip;
  protected String profile;
  protected int def;
  /**
   * These initial values apply only to objects made with new and never loaded; getFromResultSet
   * overwrites every field, and insert writes whatever values are present at the time.
   */
  protected java.sql.Timestamp lastupdated = null;
  protected String licstatus = "No license";
  protected java.sql.Timestamp lastautoupdate;
  protected java.sql.Timestamp nextautoupdate;
  protected String autoupdatestatus = "Never";
  protected int retries = 0;
  protected String sensorruleversion = "RLX.10.2.1.0.0";
  protected String serverruleversion = "RLX.10.2.1.0";
  protected int ruleversionincrements = 0;
  protected String sensorversion = "";
  protected int autoupdaterequired = 1;
  /**
   * Starts at -1, while the other int flags start at 0 or 1; insert and updateHWAccDetails store
   * the value as it stands.
   */
  protected int hwAccExists = -1;
  protected String vendorName = "N/A";
  protected int shimDBExists = 0;
  protected int shimEnabled = 0;
  protected String shimVersion = "N/A";

  //----------------------------------------------------------
  // Accessor methods
  //----------------------------------------------------------
  public void setSensorid(int sensorid) {
    this.sensorid = sensorid;
  }

  public int getSensorid() {
    return sensorid;
  }


  public void setSensorname(String sensorname) {
    this.sensorname = sensorname;
  }

  public String getSensorname() {
    return sensorname;
  }


  public void setSensordesc(String sensordesc) {
    this.sensordesc = sensordesc;
  }

  public String getSensordesc() {
    return sensordesc;
  }


  public void setSensorip(String sensorip) {
    this.sensorip = sensorip;
  }

  public String getSensorip() {
    return sensorip;
  }


  public void setLogip(String logip) {
    this.logip = logip;
  }

  public String getLogip() {
    return logip;
  }


  public void setEncryption(int encryption) {
    this.encryption = encryption;
  }

  public int getEncryption() {
    return encryption;
  }


  public void setPreshared(String preshared) {
    this.preshared = preshared;
  }

  public String getPreshared() {
    return preshared;
  }


  public void setMgrip(String mgrip) {
    this.mgrip = mgrip;
  }

  public String getMgrip() {
    return mgrip;
  }


  /**
   * Always stores the argument, including null.
   */
  public void setProfile(String profile) {
    try
    {
      this.profile = profile;
      // The check runs after the assignment, so a null profile is still kept; the exception is
      // caught at once and only its stack trace is printed, so callers never see it.
      if (profile == null)
        throw new Exception("PROFILE is NULL");
    }
    catch (Exception exe)
    {
      exe.printStackTrace();
    }
  }

  public void setLicStatus(String status) {
    this.licstatus = status;
  }

  public String getProfile() {
    return profile;
  }

  public String getLicStatus() {
    return licstatus;
  }



  public void setDef(int def) {
    this.def = def;
  }

  public int getDef() {
    return def;
  }


  public void setLastupdated(java.sql.Timestamp lastupdated) {
    this.lastupdated = lastupdated;
  }

  public java.sql.Timestamp getLastupdated() {
    return lastupdated;
  }

  public void setLastAutoUpdate(java.sql.Timestamp lastauto) {
    this.lastautoupdate = lastauto;
  }

  public java.sql.Timestamp getLastAutoUpdate() {
    return lastautoupdate;
  }

  public void setNextAutoUpdate(java.sql.Timestamp nextauto) {
    this.nextautoupdate = nextauto;
  }

  public java.sql.Timestamp getNextAutoUpdate() {
    return nextautoupdate;
  }

  public void setAutoUpdateStatus(String status) {
    this.autoupdatestatus = status;
  }

  public String getAutoUpdateStatus() {
    return autoupdatestatus;
  }

  public void setRetries(int cnt) {
    this.retries = cnt;
  }

  public int getRetries() {
    return retries;
  }

  public void setSensorRuleVersion(String version) {
    this.sensorruleversion = version;
  }

  public String getSensorRuleVersion() {
    return sensorruleversion;
  }

  public void setServerRuleVersion(String version) {
    this.serverruleversion = version;
  }

  public String getServerRuleVersion() {
    return serverruleversion;
  }

  public void setRuleVersionIncrement(int number) {
    this.ruleversionincrements = number;
  }

  public int getRuleVersionIncrement() {
    return ruleversionincrements;
  }

  public void setSensorVersion(String version) {
    this.sensorversion = version;
  }

  public String getSensorVersion() {
    return sensorversion;
  }

  public void setAutoUpdateRequired(int requiredFlag) {
    this.autoupdaterequired = requiredFlag;
  }

  public int getAutoUpdateRequired() {
    return autoupdaterequired;
  }

  public void setVendorName(String version) {
    this.vendorName = version;
  }

  public String getVendorName() {
    return vendorName;
  }

  public void setShimVersion(String version) {
    this.shimVersion = version;
  }

  public String getShimVersion() {
    return shimVersion;
  }

  public void setShimEnabled(int flag) {
    this.shimEnabled = flag;
  }

  public int getShimEnabled() {
    return shimEnabled;
  }

  public void setHWAccExists(int flag) {
    this.hwAccExists = flag;
  }

  public int getHWAccExists() {
    return hwAccExists;
  }

  public void setShimDBExists(int flag) {
    this.shimDBExists = flag;
  }

  public int getShimDBExists() {
    return shimDBExists;
  }


  //----------------------------------------------------------
  // Processing methods
  //----------------------------------------------------------

  public void getFromResultSet(ResultSet r) throws SQLException {
    // Reads the row under the cursor, so the caller must have already moved it with next().
    // Columns are fetched by name, so their order in "select *" does not matter, but each name
    // must exist in the result or an SQLException is thrown. Under JDBC, an SQL NULL in an int
    // column arrives as 0.
    sensorid = r.getInt("SensorID");
    sensorname = r.getString("SensorName");
    sensordesc = r.getString("SensorDesc");
    sensorip = r.getString("SensorIP");
    logip = r.getString("LogIP");
    encryption = r.getInt("Encryption");
    preshared = r.getString("Preshared");
    mgrip = r.getString("MgrIP");
    profile = r.getString("Profile");
    licstatus = r.getString("LicStatus");
    def = r.getInt("Def");
    lastupdated = r.getTimestamp("LastUpdated");
    lastautoupdate = r.getTimestamp("LastAutoUpdate");
    nextautoupdate = r.getTimestamp("NextAutoUpdate");
    autoupdatestatus = r.getString("AutoUpdateStatus");
    retries = r.getInt("Retries");
    sensorruleversion = r.getString("SensorRuleVersion");
    serverruleversion = r.getString("ServerRuleVersion");
    ruleversionincrements = r.getInt("RuleVersionIncrements");
    sensorversion = r.getString("SensorVersion");
    autoupdaterequired = r.getInt("AutoUpdateRequired");
    hwAccExists = r.getInt("HWAccExists");
    vendorName = r.getString("VendorName");
    shimDBExists = r.getInt("ShimDBExists");
    shimEnabled = r.getInt("ShimEnabled");
    shimVersion = r.getString("ShimVersion");

  }

  /**
   * Loads the sensor with the given id into this object's own fields and returns true; when no row
   * matches, it returns false and the fields stay as they were.
   */
  public boolean retrieveByKey(int sensorid) throws SQLException {
    boolean TGstatus = false;
    // If no connection can be made, the method returns false and runs no query.
    if (connect()) {
      String query = "select * from Sensors where SensorID=" + sensorid;

      ResultSet r = executeQuery(query);
      // Only the first matching row is read; any further rows with the same SensorID are ignored.
      if (r.next()) {
        getFromResultSet(r);
        TGstatus = true;
      }
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Despite the name, this matches SensorID by equality, not by pattern. Each row becomes a new
   * Sensors, so this object is never changed; the Vector is empty when there is no connection or
   * no match.
   */
  public java.util.Vector retrieveAllLikeKey(int sensorid) throws SQLException {
    boolean TGstatus = false;
    java.util.Vector retRows = new java.util.Vector();
    if (connect()) {
      String query = "select * from Sensors where SensorID=" + sensorid;

      ResultSet r = executeQuery(query);
      while (r.next()) {
        Sensors curRow = new Sensors();
        curRow.getFromResultSet(r);
        retRows.addElement(curRow);
      }
      disconnect();
      return retRows;
    }
    return retRows;
  }

  /**
   * Writes only the five hardware and shim columns for the row whose SensorID equals this object's
   * sensorid; all other columns keep their stored values.
   */
  public boolean updateHWAccDetails() throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "update Sensors set "
          + "HWAccExists=" + hwAccExists + ","
          + "VendorName=" + formatString(vendorName) + ","
          + "ShimDBExists=" + shimDBExists + ","
          + "ShimEnabled=" + shimEnabled + ","
          + "ShimVersion=" + formatString(shimVersion)
          + " where SensorID=" + sensorid;

      // The result of doUpdateQuery is passed back unchanged as the method's status.
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Rewrites one row from the fields, but skips LastUpdated, LastAutoUpdate, AutoUpdateStatus,
   * ServerRuleVersion, SensorVersion and the hardware and shim columns; those need their own
   * update methods.
   */
  public boolean updateByKey() throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "update Sensors set "
          + "SensorName=" + formatString(sensorname) + ","
          + "SensorDesc=" + formatString(sensordesc) + ","
          + "SensorIP=" + formatString(sensorip) + ","
          + "LogIP=" + formatString(logip) + ","
          + "Encryption=" + encryption + ","
          + "Preshared=" + formatString(preshared) + ","
          + "MgrIP=" + formatString(mgrip) + ","
          + "Profile=" + formatString(profile) + ","
          + "LicStatus=" + formatString(licstatus) + ","
          + "Def=" + def + ","
          + "NextAutoUpdate=" + formatTimeStamp(nextautoupdate) + ","
          + "Retries=" + retries + ","
          + "AutoUpdateRequired=" + autoupdaterequired + ","
          + "SensorRuleVersion=" + formatString(sensorruleversion) + ","
          + "ruleversionincrements=" + ruleversionincrements
          + " where SensorID=" + sensorid;

      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Deletes by the argument, not by this object's sensorid field.
   */
  public boolean deleteByKey(int sensorid) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "delete from Sensors where SensorID=" + sensorid;

      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Returns the number of rows with that SensorID (0 or more) when connected, and -1 when not.
   * count(*) always returns one row, so next() only fails if the query itself produced nothing.
   */
  public int countByKey(int sensorid) throws SQLException {
    int count = -1;
    if (connect()) {
      String query = "select count(*) from Sensors where SensorID=" + sensorid;

      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Runs the same equality query as countByKey, so both return the same result.
   */
  public int countLikeKey(int sensorid) throws SQLException {
    int count = -1;
    if (connect()) {
      String query = "select count(*) from Sensors where SensorID=" + sensorid;

      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Works exactly like retrieveByKey: it fills this object from the first row with the given
   * SensorID.
   */
  public boolean retrieveByIndex(int sensorid) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "select * from Sensors where SensorID=" + sensorid;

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
   * Works exactly like retrieveAllLikeKey: it returns one new Sensors per row with that exact
   * SensorID.
   */
  public java.util.Vector retrieveAllLikeIndex(int sensorid) throws SQLException {
    boolean TGstatus = false;
    java.util.Vector retRows = new java.util.Vector();
    if (connect()) {
      String query = "select * from Sensors where SensorID=" + sensorid;

      ResultSet r = executeQuery(query);
      while (r.next()) {
        Sensors curRow = new Sensors();
        curRow.getFromResultSet(r);
        retRows.addElement(curRow);
      }
      disconnect();
      return retRows;
    }
    return retRows;
  }

  /**
   * Sets SensorID to the same field used in the where clause, so the id cannot change through this
   * method. Unlike updateByKey, it also writes LastAutoUpdate and AutoUpdateStatus.
   */
  public boolean updateByIndex() throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "update Sensors set "
          + "SensorID=" + sensorid + ","
          + "SensorName=" + formatString(sensorname) + ","
          + "SensorDesc=" + formatString(sensordesc) + ","
          + "SensorIP=" + formatString(sensorip) + ","
          + "LogIP=" + formatString(logip) + ","
          + "Encryption=" + encryption + ","
          + "Preshared=" + formatString(preshared) + ","
          + "MgrIP=" + formatString(mgrip) + ","
          + "Profile=" + formatString(profile) + ","
          + "LicStatus=" + formatString(licstatus) + ","
          + "Def=" + def + ","
          + "LastAutoUpdate=" + formatTimeStamp(lastautoupdate) + ","
          + "NextAutoUpdate=" + formatTimeStamp(nextautoupdate) + ","
          + "AutoUpdateStatus=" + formatString(autoupdatestatus) + ","
          + "Retries=" + retries + ","
          + "AutoUpdateRequired=" + autoupdaterequired + ","
          + "SensorRuleVersion=" + formatString(sensorruleversion) + ","
          + "ruleversionincrements=" + ruleversionincrements
          + " where SensorID=" + sensorid;

      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Writes the given time into one sensor's LastAutoUpdate column; this object's lastautoupdate
   * field is not changed.
   */
  public boolean updateLastAutoUpdate(java.sql.Timestamp curTime, int sensorID) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "Update Sensors set "
          + "LastAutoUpdate=" + formatTimeStamp(curTime)
          + " where SensorID=" + sensorID;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Writes AutoUpdateStatus for the given sensor id only; the autoupdatestatus field is left as it
   * is.
   */
  public boolean updateLastAutoUpdateStatus(String status, int sensorID) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "Update Sensors set "
          + "AutoUpdateStatus=" + formatString(status)
          + " where SensorID=" + sensorID;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Writes LicStatus for the given sensor id only; the licstatus field is left as it is.
   */
  public boolean updateLicenseStatus(String status, int sensorID) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "Update Sensors set "
          + "LicStatus=" + formatString(status)
          + " where SensorID=" + sensorID;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Returns the latest LastAutoUpdate across every sensor, not this object's value; it returns
   * null when there is no connection.
   */
  public java.sql.Timestamp getLastAutoUpdateCheck() throws SQLException {
    //NEED ONLY THE MAX DATE
    java.sql.Timestamp TS = null;
    if (connect()) {
      String query = "select max(LastAutoUpdate) as cnt from Sensors;";
      ResultSet r = executeQuery(query);
      // An aggregate query with no group by always returns exactly one row, so an unchecked next()
      // is enough; on an empty table, or when every value is NULL, getTimestamp returns null.
      r.next();
      TS = r.getTimestamp(1);
      disconnect();
    }
    return TS;
  }

  /**
   * The statement has no where clause, so every row in the table gets the same ServerRuleVersion.
   */
  public boolean updateServerRuleVersion(String version) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "Update Sensors set "
          + "ServerRuleVersion=" + formatString(version);
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * This also has no where clause, so every sensor gets the same SensorRuleVersion; updateByKey
   * and updateByIndex set it for one row.
   */
  public boolean updateSensorsRuleVersion(String version) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "Update Sensors set "
          + "SensorRuleVersion=" + formatString(version);
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Apart from insert, this is the only method that writes SensorVersion, and it targets a single
   * sensor id.
   */
  public boolean updateSensorVersion(String version, int sensorID) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "Update Sensors set "
          + "SensorVersion=" + formatString(version)
          + " where SensorID=" + sensorID;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Replaces the stored count with inc rather than adding to it; for example, inc=3 leaves the
   * column at 3 whatever its earlier value was.
   */
  public boolean updateSensorRuleVersionIncrement(int inc, int sensorID) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "Update Sensors set "
          + "RuleVersionIncrements=" + inc
          + " where SensorID=" + sensorID;
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Works exactly like deleteByKey: it deletes by the argument, not by the field.
   */
  public boolean deleteByIndex(int sensorid) throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "delete from Sensors where SensorID=" + sensorid;

      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Uses the same query and return rules as countByKey: -1 when there is no connection, otherwise
   * the number of matching rows.
   */
  public int countByIndex(int sensorid) throws SQLException {
    int count = -1;
    if (connect()) {
      String query = "select count(*) from Sensors where SensorID=" + sensorid;

      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Uses the same query and return rules as countByKey.
   */
  public int countLikeIndex(int sensorid) throws SQLException {
    int count = -1;
    if (connect()) {
      String query = "select count(*) from Sensors where SensorID=" + sensorid;

      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * The argument is appended as is after "where ", so it must be a complete SQL condition; for
   * example, "Def=1" gives "select * from Sensors where Def=1". Each row becomes a new Sensors
   * object.
   */
  public java.util.Vector retrieveAllWhere(String where) throws SQLException {
    boolean TGstatus = false;
    java.util.Vector retRows = new java.util.Vector();
    if (connect()) {
      String query = "select * from Sensors where " + where;

      ResultSet r = executeQuery(query);
      while (r.next()) {
        Sensors curRow = new Sensors();
        curRow.getFromResultSet(r);
        retRows.addElement(curRow);
      }
      disconnect();
      return retRows;
    }
    return retRows;
  }

  /**
   * Returns every sensor as a new object, in ascending SensorID order.
   */
  public java.util.Vector retrieveAll() throws SQLException {
    boolean TGstatus = false;
    java.util.Vector retRows = new java.util.Vector();
    if (connect()) {
      try {
        String query = "select * from Sensors ORDER BY SensorID ASC;";

        ResultSet r = executeQuery(query);
        while (r.next()) {
          Sensors curRow = new Sensors();
          curRow.getFromResultSet(r);
          retRows.addElement(curRow);
        }
        disconnect();
        return retRows;
      } catch (SQLException ex) {
        ex.printStackTrace();
        throw ex;
      }
    }
    return retRows;
  }

  /**
   * Writes all 26 columns from the fields as a new row. The SensorID source depends on whether
   * sensorid is 0.
   */
  public boolean insert() throws SQLException {
    boolean TGstatus = false;
    if (connect()) {
      String query = "";
      // With sensorid 0, the SQL keyword DEFAULT lets the column's default supply the id. The
      // field stays 0 afterwards, because the assigned id is not read back.
      if (sensorid == 0) {
        query = "insert into Sensors "
            + "(SensorID, SensorName, SensorDesc, SensorIP, LogIP, Encryption, "
            + "Preshared, MgrIP, Profile, LicStatus, Def, LastUpdated, LastAutoUpdate, "
            + "NextAutoUpdate, AutoUpdateStatus, Retries, SensorRuleVersion, "
            + "ServerRuleVersion, AutoUpdateRequired, SensorVersion, RuleVersionIncrements, HWAccExists, VendorName, ShimDBExists, ShimEnabled, ShimVersion) values "
            + "(DEFAULT," + formatString(sensorname) + "," + formatString(sensordesc) + "," + formatString(sensorip) + "," + formatString(logip) + ","
            + encryption + "," + formatString(preshared) + "," + formatString(mgrip) + "," + formatString(profile) + "," + formatString(licstatus) + ","
            + def + "," + formatTimeStamp(lastupdated) + "," + formatTimeStamp(lastautoupdate) + ","
            + formatTimeStamp(nextautoupdate) + "," + formatString(autoupdatestatus) + "," + retries + "," + formatString(sensorruleversion) + ","
            + formatString(serverruleversion) + "," + autoupdaterequired + "," + formatString(sensorversion) + ","
            + ruleversionincrements + "," + hwAccExists + "," + formatString(vendorName) + "," + shimDBExists + ","
            + shimEnabled + "," + formatString(shimVersion) + ");";
             
      } else {
        // For any other id, such as 7, the statement begins "values (7, " and uses the same column
        // list in the same order as the other branch.
        query = "insert into Sensors "
            + "(SensorID, SensorName, SensorDesc, SensorIP, LogIP, Encryption, Preshared, MgrIP, Profile, LicStatus, Def, LastUpdated, LastAutoUpdate, "
            + "NextAutoUpdate, AutoUpdateStatus, Retries, SensorRuleVersion, ServerRuleVersion, AutoUpdateRequired, SensorVersion, RuleVersionIncrements"
            + ", HWAccExists, VendorName, ShimDBExists, ShimEnabled, ShimVersion"
            +") values (" + sensorid + ", "
            + formatString(sensorname) + "," + formatString(sensordesc) + "," + formatString(sensorip) + "," + formatString(logip) + "," + encryption + ","
            + formatString(preshared) + "," + formatString(mgrip) + "," + formatString(profile) + "," + formatString(licstatus) + "," + def + ","
            + formatTimeStamp(lastupdated) + "," + formatTimeStamp(lastautoupdate) + ","
            + formatTimeStamp(nextautoupdate) + "," + formatString(autoupdatestatus) + "," + retries + ","
            + formatString(sensorruleversion) + "," + formatString(serverruleversion) + "," + autoupdaterequired + "," + formatString(sensorversion) + ","
            + ruleversionincrements + "," + hwAccExists + "," + formatString(vendorName) + "," + shimDBExists + ","
            + shimEnabled + "," + formatString(shimVersion) + ");";
      }
      TGstatus = doUpdateQuery(query);
      disconnect();
    }
    return TGstatus;
  }

  /**
   * Counts every row in the table; it returns -1 only when no connection can be made.
   */
  public int count() throws SQLException {
    int count = -1;
    if (connect()) {
      String query = "select count(*) from Sensors";

      ResultSet r = executeQuery(query);
      if (r.next()) {
        count = r.getInt(1);
      }
      disconnect();
    }
    return count;
  }

  /**
   * Returns the highest SensorID in the table, or -1 if no connection could be made.
   */
  public int maxId() throws SQLException {
    // On an empty table, max returns one NULL row, which getInt turns into 0; so 0 means an empty
    // table, while -1 means no connection.
    int id = -1;
    if (connect()) {
      String query = "select max(SensorID) from Sensors;";
      ResultSet r = executeQuery(query);
      if (r.next()) {
        id = r.getInt(1);
      }
      disconnect();
    }
    return id;
  }


}
