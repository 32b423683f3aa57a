/*
 * Maps rows of the TrafficURI table onto this bean and runs its SQL through the connection helpers
 * inherited from DatabaseAccess. Each query method follows the same steps: connect(), build a SQL
 * string from its arguments or from this object's fields, run it with executeQuery or
 * doUpdateQuery, then disconnect(). Read methods either fill this instance (retrieveByKey,
 * retrieveByIndex) or build a new Trafficuri per row through getFromResultSet and collect them in
 * a Vector. The write methods insert, updateByKey and updateByIndex take every value from the
 * fields, so the setters must be called first. The ByKey methods filter on URIID alone, and the
 * ByIndex methods on URIID, SensorID and ProfileID together.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class Trafficuri extends DatabaseAccess implements Serializable {
   /**
    * Each field mirrors the TrafficURI column of the same name, as getFromResultSet shows. uriid
    * is the filter for the ByKey methods, and uriid, sensorid and profileid together are the
    * filter for the ByIndex methods.
    */
   protected int uriid;
   protected int profileid;
   protected int sensorid;
   protected String uri;
   protected String snet;
   protected String address1;
   protected String address2;
   protected int listtype;
   protected int pktdir;
   protected int enabled;

   public Trafficuri() {
   }

   public void setUriid(int uriid) {
      this.uriid = uriid;
   }

   public int getUriid() {
      return uriid;
   }

   public void setProfileid(int profileid) {
      this.profileid = profileid;
   }

   public int getProfileid() {
      return profileid;
   }

   public void setSensorid(int sensorid) {
      this.sensorid = sensorid;
   }

   public int getSensorid() {
      return sensorid;
   }

   public void setUri(String uri) {
      this.uri = uri;
   }

   public String getUri() {
      return uri;
   }

   public void setSnet(String snet) {
      this.snet = snet;
   }

   public String getSnet() {
      return snet;
   }

   public void setAddress1(String address1) {
      this.address1 = address1;
   }

   public String getAddress1() {
      return address1;
   }

   public void setAddress2(String address2) {
      this.address2 = address2;
   }

   public String getAddress2() {
      return address2;
   }

   public void setListtype(int listtype) {
      this.listtype = listtype;
   }

   public int getListtype() {
      return listtype;
   }

   public void setPktdir(int pktdir) {
      this.pktdir = pktdir;
   }

   public int getPktdir() {
      return pktdir;
   }

   public void setEnabled(int enabled) {
      this.enabled = enabled;
   }

   public int getEnabled() {
      return enabled;
   }

   /**
    * Copies one row by column name, so it works with select * in any column order. A SQL NULL
    * comes back as null for the string fields and as 0 for the int fields. The caller must already
    * have positioned r on a row with next().
    */
   public void getFromResultSet(ResultSet r) throws SQLException {
      this.uriid = r.getInt("URIID");
      this.profileid = r.getInt("ProfileID");
      this.sensorid = r.getInt("SensorID");
      this.uri = r.getString("URI");
      this.snet = r.getString("Snet");
      this.address1 = r.getString("Address1");
      this.address2 = r.getString("Address2");
      this.listtype = r.getInt("ListType");
      this.pktdir = r.getInt("PktDir");
      this.enabled = r.getInt("Enabled");
   }

  /**
  * Retrieves the row with given fields as key
  * @return boolean true, if row found else false  
  */
  public boolean retrieveByKey(int uriid) throws SQLException
  {
      boolean TGstatus = false;
      if (this.connect()) 
      {
          String query = "select * from TrafficURI where URIID=" + uriid;
          ResultSet r = this.executeQuery(query);
          // Only the first row is loaded. If none matches, the fields keep their previous values
          // and false is returned.
          if (r.next())
          {
             this.getFromResultSet(r);
             TGstatus = true;
          }
          this.disconnect();
      }
      return TGstatus;
  }

  /**
  * Retrieves all rows matching the given key
  * @return Vector
  */
  public Vector retrieveAllLikeKey(int uriid) throws SQLException
  {
      boolean TGstatus = false;
      Vector retRows = new Vector();
      if (this.connect()) 
      {
        // Matches URIID with =, not LIKE. Each row becomes a new Trafficuri, and this instance is
        // left unchanged.
        String query = "select * from TrafficURI where URIID=" + uriid;
        ResultSet r = this.executeQuery(query);
        while (r.next())
        {
            Trafficuri curRow = new Trafficuri();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
        }
        this.disconnect();
        return retRows;
      }
  // Reached only when connect() fails, which gives an empty Vector, just as a query with no
  // matches would.
  return retRows;
  }

  /**
  * Updates a set of rows filtered from the table by the fields of this class, set by the user
  * @return boolean
  */
  public boolean updateByKey() throws SQLException
  {
      boolean TGstatus = false;
      if (this.connect()) 
      {
          // SET writes every column from the fields, including URIID back to its own value, so
          // this cannot change the key; for example, uriid 5 ends in "where URIID=5". Fields not
          // set beforehand are still written and overwrite the stored values.
          String query = "update TrafficURI set URIID=" + uriid + "," + "ProfileID=" + profileid + "," + "SensorID=" + sensorid + "," + "URI=" + formatString(uri) + "," + "Snet=" + formatString(snet) + "," + "Address1=" + formatString(address1) + "," + "Address2=" + formatString(address2) + "," + "ListType=" + listtype + "," + "PktDir=" + pktdir + "," + "Enabled=" + enabled + " where URIID=" + uriid;
          TGstatus = doUpdateQuery(query);
          this.disconnect();
      }
    return TGstatus;
  }

  /**
  * Deletes all the rows filtered from the table by field set by the user
  * @return boolean
  */
  public boolean deleteByKey(int uriid) throws SQLException
  {
      boolean TGstatus = false;
      if (this.connect()) 
      {
          // Removes every row that has this URIID.
          String query = "delete from TrafficURI where URIID=" + uriid;
          TGstatus = doUpdateQuery(query);
          this.disconnect();
      }
    return TGstatus;
  }

   /**
  * Counts number of rows matching the given key
  * @return int count
  */
  public int countByKey(int uriid) throws SQLException
  {
     // -1 marks a failed connect() and so stays distinct from a real count of 0.
     int count = -1;
     if (this.connect()) 
     {
         String query = "select count(*) from TrafficURI where URIID=" + uriid;
         ResultSet r = this.executeQuery(query);
         if (r.next()) count = r.getInt(1);
         this.disconnect();
     }
    return count;
  }


  /**
  * Counts number of rows matching the given key
  * @return int count
  */
  public int countLikeKey(int uriid) throws SQLException
  {
     int count = -1;
     if (this.connect()) 
     {
         // Same exact-match query as countByKey.
         String query = "select count(*) from TrafficURI where URIID=" + uriid;
         ResultSet r = this.executeQuery(query);
         if (r.next()) count = r.getInt(1);
         this.disconnect();
     }
     return count;
  }


  /**
  * Retrieves the row with given fields as index
  * @return boolean true, if row found else false  
  */
  public boolean retrieveByIndex(int uriid, int sensorid, int profileid) throws SQLException
  {
      boolean TGstatus = false;
      if (this.connect()) 
      {
          // All three values must match; for example, (5, 2, 1) builds "where URIID=5 and
          // SensorID=2 and ProfileID=1".
          String query = "select * from TrafficURI where URIID=" + uriid+" and SensorID=" + sensorid+" and ProfileID=" + profileid;
          ResultSet r = this.executeQuery(query);
          if (r.next())
          {
             this.getFromResultSet(r);
             TGstatus = true;
          }
          this.disconnect();
      }
      return TGstatus;
  }

  /**
  * Retrieves all rows matching the given index fields
  * @return Vector
  */
  public Vector retrieveAllLikeIndex(int uriid, int sensorid, int profileid) throws SQLException
  {
      boolean TGstatus = false;
      Vector retRows = new Vector();
      if (this.connect()) 
      {
        // As in retrieveAllLikeKey, each matching row becomes a new object, and this one is left
        // untouched.
        String query = "select * from TrafficURI where URIID=" + uriid+" and SensorID=" + sensorid+" and ProfileID=" + profileid;
        ResultSet r = this.executeQuery(query);
        while (r.next())
        {
            Trafficuri curRow = new Trafficuri();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
        }
        this.disconnect();
        return retRows;
      }
  return retRows;
  }

  /**
  * Updates a set of rows filtered from the table by the fields of this class, set by the user
  * @return boolean
  */
  public boolean updateByIndex() throws SQLException
  {
      boolean TGstatus = false;
      if (this.connect()) 
      {
          // The WHERE uses the same fields that SET writes, so the row is found by its current
          // uriid, sensorid and profileid, and those three columns are written back unchanged.
          String query = "update TrafficURI set URIID=" + uriid + "," + "ProfileID=" + profileid + "," + "SensorID=" + sensorid + "," + "URI=" + formatString(uri) + "," + "Snet=" + formatString(snet) + "," + "Address1=" + formatString(address1) + "," + "Address2=" + formatString(address2) + "," + "ListType=" + listtype + "," + "PktDir=" + pktdir + "," + "Enabled=" + enabled + " where URIID=" + uriid + " and SensorID=" + sensorid + " and ProfileID=" + profileid;
          TGstatus = doUpdateQuery(query);
          this.disconnect();
      }
    return TGstatus;
  }

  /**
  * Deletes all the rows filtered from the table by field set by the user
  * @return boolean
  */
  public boolean deleteByIndex(int uriid, int sensorid, int profileid) throws SQLException
  {
      boolean TGstatus = false;
      if (this.connect()) 
      {
          // Removes only the rows that match all three values.
          String query = "delete from TrafficURI where URIID=" + uriid+" and SensorID=" + sensorid+" and ProfileID=" + profileid;
          TGstatus = doUpdateQuery(query);
          this.disconnect();
      }
    return TGstatus;
  }

   /**
  * Counts number of rows matching the given index fields
  * @return int count
  */
  public int countByIndex(int uriid, int sensorid, int profileid) throws SQLException
  {
     int count = -1;
     if (this.connect()) 
     {
         String query = "select count(*) from TrafficURI where URIID=" + uriid+" and SensorID=" + sensorid+" and ProfileID=" + profileid;
         ResultSet r = this.executeQuery(query);
         if (r.next()) count = r.getInt(1);
         this.disconnect();
     }
    return count;
  }


  /**
  * Counts number of rows matching the given index fields
  * @return int count
  */
  public int countLikeIndex(int uriid, int sensorid, int profileid) throws SQLException
  {
     int count = -1;
     if (this.connect()) 
     {
         String query = "select count(*) from TrafficURI where URIID=" + uriid+" and SensorID=" + sensorid+" and ProfileID=" + profileid;
         ResultSet r = this.executeQuery(query);
         if (r.next()) count = r.getInt(1);
         this.disconnect();
     }
     return count;
  }


  /**
  * Retrieves all rows filtered from the table by given condition clause
  * @param where SQL condition clause
  * @return Vector
  */
  public Vector retrieveAllWhere(String where) throws SQLException
  {
      boolean TGstatus = false;
      Vector retRows = new Vector();
      if (this.connect()) 
      {
        // The argument is appended verbatim after "where ", so it must be a complete SQL
        // condition; for example, "SensorID=2" selects all rows of sensor 2.
        String query = "select * from TrafficURI where " + where;
        ResultSet r = this.executeQuery(query);
        while (r.next())
        {
            Trafficuri curRow = new Trafficuri();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
        }
        this.disconnect();
        return retRows;
      }
  return retRows;
  }


  /**
  * Retrieves all rows from the table
  * @return Vector
  */
  public Vector retrieveAll() throws SQLException
  {
      boolean TGstatus = false;
      Vector retRows = new Vector();
      if (this.connect()) 
      {
        String query = "select * from TrafficURI";
        ResultSet r = this.executeQuery(query);
        while (r.next())
        {
            Trafficuri curRow = new Trafficuri();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
        }
        this.disconnect();
        return retRows;
      }
  return retRows;
  }


  /**
  * Inserts row from values taken from this class
  * @return boolean
  */
  public boolean insert() throws SQLException
  {
      boolean TGstatus = false;
      if (this.connect()) 
      {
          String query="";
          // A uriid of 0 means no key was set, so DEFAULT lets the database fill URIID; the
          // generated value is not read back into this object. Any other uriid is inserted as
          // given.
          if(uriid==0)
          {
             query = "insert into TrafficURI (URIID,ProfileID,SensorID,URI,Snet,Address1,Address2,ListType,PktDir,Enabled ) values (" + "DEFAULT" + "," + profileid + "," + sensorid + "," + formatString(uri) + "," + formatString(snet) + "," + formatString(address1) + "," + formatString(address2) + "," + listtype + "," + pktdir + "," + enabled  + " )";
          }
          else
          {
             query = "insert into TrafficURI (URIID,ProfileID,SensorID,URI,Snet,Address1,Address2,ListType,PktDir,Enabled ) values (" + uriid + "," + profileid + "," + sensorid + "," + formatString(uri) + "," + formatString(snet) + "," + formatString(address1) + "," + formatString(address2) + "," + listtype + "," + pktdir + "," + enabled  + " )";
          }
          TGstatus = doUpdateQuery(query);
          this.disconnect();
      }
    return TGstatus;
  }

  /**
  * Counts all rows in table 
  * @return int count
  */
  public int count() throws SQLException
  {
     int count = -1;
     if (this.connect()) 
     {
        String query = "select count(*) from TrafficURI";
        ResultSet r = this.executeQuery(query);
        if (r.next()) count = r.getInt(1);
        this.disconnect();
     }
    return count;
  }

  /**
   * Returns the largest URIID, or -1 if connect() fails. On an empty table max() yields SQL NULL,
   * which getInt reads as 0.
   */
  public int getMaxId() throws SQLException
  {
     int count = -1;
     if (this.connect()) 
     {
        String query = "";
        // The two branches differ only in how the column alias is written. The value is read by
        // position 1, so the alias is never used.
        if(DatabaseAccess.isMySQL())
        {
           query = "select max(URIID) cnt from TrafficURI;";
        }
        else if(DatabaseAccess.isPgSQL())
        {
           query = "select max(URIID) as cnt from TrafficURI;";
        }
        ResultSet r = this.executeQuery(query);
        if (r.next()) count = r.getInt(1);
        this.disconnect();
     }
     return count;
  }
}
