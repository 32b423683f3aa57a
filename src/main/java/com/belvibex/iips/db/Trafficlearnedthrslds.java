/*
 * Maps one row of the TrafficLearnedThrslds table to a serializable bean and runs the table's SQL
 * through the connect, executeQuery, doUpdateQuery and disconnect methods inherited from
 * DatabaseAccess. Each database method calls connect() first. When that returns false, the method
 * skips all SQL and returns its default result; otherwise it calls disconnect() after the
 * statement. Reads copy columns into the fields through getFromResultSet, either into this
 * instance or into one fresh bean per row collected in a Vector. Updates and the insert build
 * their SQL text from the current field values. Rows are matched by RID alone, by LID alone, or by
 * the RID, LID and SensorID triple, with values joined into the SQL text as bare numbers.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

//*** Beginning of class definition

/**
 * Bean implementation class for Entity: TrafficLearnedThrslds
 *
 */

//=====================================================
public class Trafficlearnedthrslds extends DatabaseAccess implements Serializable
{

   /**
    * Row key matched by the ByKey methods; insert() sends DEFAULT for it and never writes the
    * generated value back, so after an insert this still holds whatever was set before, 0 for a
    * new bean.
    */
   protected int rid;
   /**
    * Learn id; countByLid, deleteByLearnID and updateMaxValuesByLid act on every row with this
    * LID, while retrieveByLid loads only the first row returned.
    */
   protected int lid;
   /**
    * Third part of the RID, LID, SensorID triple matched by the Index methods.
    */
   protected int sensorid;
   /**
    * The Max, Min, Current and threshold fields start at -1, so a new bean inserted or used for a
    * full update without setting them writes -1 into those columns.
    */
   protected long maxconn=-1;
   /**
    * The Sel fields start at 1 and are stored as long, but their setters take int and
    * getFromResultSet reads them with getInt.
    */
   protected long maxconnsel=1;
   protected long minconn=-1;
   protected long currentconn=-1;
   protected long threatconnthrsld=-1;
   /**
    * Each threat threshold has an int AT companion and a long BT companion, both starting at 0;
    * every full update and the insert write them next to their threshold.
    */
   protected int threatconnthrsldat=0;
   protected long threatconnthrsldbt=0;
   protected long suspconnthrsld=-1;
   protected long maxconnrate=-1;
   protected long maxconnratesel=1;
   protected long maxpktrate=-1;
   protected long maxpktratesel=1;
   protected long maxbyterate=-1;
   protected long maxbyteratesel=1;
   protected long threatconnratethrsld=-1;
   protected int threatconnratethrsldat=0;
   protected long threatconnratethrsldbt=0;
   protected long suspconnratethrsld=-1;
   protected long threatpktratethrsld=-1;
   protected int threatpktratethrsldat=0;
   protected long threatpktratethrsldbt=0;
   protected long susppktratethrsld=-1;
   protected long threatbyteratethrsld=-1;
   protected int threatbyteratethrsldat=0;
   protected long threatbyteratethrsldbt=0;
   protected long suspbyteratethrsld=-1;

   //-------------------------------------------------------------------------
   public void setRid(int rid)
   {
      this.rid = rid;
   }

   /**
    * After insert() this still returns the pre-insert value, because the database assigns RID and
    * the bean is not refreshed.
    */
   public int getRid()
   {
      return this.rid;
   }


   //-------------------------------------------------------------------------
   public void setLid(int lid)
   {
      this.lid = lid;
   }

   public int getLid()
   {
      return this.lid;
   }


   //-------------------------------------------------------------------------
   public void setSensorid(int sensorid)
   {
      this.sensorid = sensorid;
   }

   public int getSensorid()
   {
      return this.sensorid;
   }


   //-------------------------------------------------------------------------
   public void setMaxconn(long maxconn)
   {
      this.maxconn = maxconn;
   }

   public long getMaxconn()
   {
      return this.maxconn;
   }


   //-------------------------------------------------------------------------
   public void setMaxconnsel(int maxconnsel)
   {
      this.maxconnsel = maxconnsel;
   }

   /**
    * Returns long although setMaxconnsel accepts only int, so a value set through the setter
    * always fits in int range.
    */
   public long getMaxconnsel()
   {
      return this.maxconnsel;
   }


   //-------------------------------------------------------------------------
   public void setMinconn(long minconn)
   {
      this.minconn = minconn;
   }

   public long getMinconn()
   {
      return this.minconn;
   }


   //-------------------------------------------------------------------------
   public void setCurrentconn(long currentconn)
   {
      this.currentconn = currentconn;
   }

   public long getCurrentconn()
   {
      return this.currentconn;
   }


   //-------------------------------------------------------------------------
   public void setThreatconnthrsld(long threatconnthrsld)
   {
      this.threatconnthrsld = threatconnthrsld;
   }

   public long getThreatconnthrsld()
   {
      return this.threatconnthrsld;
   }


   //-------------------------------------------------------------------------
   public void setThreatconnthrsldat(int threatconnthrsldat)
   {
      this.threatconnthrsldat = threatconnthrsldat;
   }

   public int getThreatconnthrsldat()
   {
      return this.threatconnthrsldat;
   }


   //-------------------------------------------------------------------------
   public void setThreatconnthrsldbt(long threatconnthrsldbt)
   {
      this.threatconnthrsldbt = threatconnthrsldbt;
   }

   public long getThreatconnthrsldbt()
   {
      return this.threatconnthrsldbt;
   }


   //-------------------------------------------------------------------------
   public void setSuspconnthrsld(long suspconnthrsld)
   {
      this.suspconnthrsld = suspconnthrsld;
   }

   public long getSuspconnthrsld()
   {
      return this.suspconnthrsld;
   }


   //-------------------------------------------------------------------------
   public void setMaxconnrate(long maxconnrate)
   {
      this.maxconnrate = maxconnrate;
   }

   public long getMaxconnrate()
   {
      return this.maxconnrate;
   }


   //-------------------------------------------------------------------------
   public void setMaxconnratesel(int maxconnratesel)
   {
      this.maxconnratesel = maxconnratesel;
   }

   /**
    * Same int-in, long-out pairing as getMaxconnsel.
    */
   public long getMaxconnratesel()
   {
      return this.maxconnratesel;
   }


   //-------------------------------------------------------------------------
   public void setMaxpktrate(long maxpktrate)
   {
      this.maxpktrate = maxpktrate;
   }

   public long getMaxpktrate()
   {
      return this.maxpktrate;
   }


   //-------------------------------------------------------------------------
   public void setMaxpktratesel(int maxpktratesel)
   {
      this.maxpktratesel = maxpktratesel;
   }

   /**
    * Same int-in, long-out pairing as getMaxconnsel.
    */
   public long getMaxpktratesel()
   {
      return this.maxpktratesel;
   }


   //-------------------------------------------------------------------------
   public void setMaxbyterate(long maxbyterate)
   {
      this.maxbyterate = maxbyterate;
   }

   public long getMaxbyterate()
   {
      return this.maxbyterate;
   }


   //-------------------------------------------------------------------------
   public void setMaxbyteratesel(int maxbyteratesel)
   {
      this.maxbyteratesel = maxbyteratesel;
   }

   /**
    * Same int-in, long-out pairing as getMaxconnsel.
    */
   public long getMaxbyteratesel()
   {
      return this.maxbyteratesel;
   }


   //-------------------------------------------------------------------------
   public void setThreatconnratethrsld(long threatconnratethrsld)
   {
      this.threatconnratethrsld = threatconnratethrsld;
   }

   public long getThreatconnratethrsld()
   {
      return this.threatconnratethrsld;
   }


   //-------------------------------------------------------------------------
   public void setThreatconnratethrsldat(int threatconnratethrsldat)
   {
      this.threatconnratethrsldat = threatconnratethrsldat;
   }

   public int getThreatconnratethrsldat()
   {
      return this.threatconnratethrsldat;
   }


   //-------------------------------------------------------------------------
   public void setThreatconnratethrsldbt(long threatconnratethrsldbt)
   {
      this.threatconnratethrsldbt = threatconnratethrsldbt;
   }

   public long getThreatconnratethrsldbt()
   {
      return this.threatconnratethrsldbt;
   }


   //-------------------------------------------------------------------------
   public void setSuspconnratethrsld(long suspconnratethrsld)
   {
      this.suspconnratethrsld = suspconnratethrsld;
   }

   public long getSuspconnratethrsld()
   {
      return this.suspconnratethrsld;
   }


   //-------------------------------------------------------------------------
   public void setThreatpktratethrsld(long threatpktratethrsld)
   {
      this.threatpktratethrsld = threatpktratethrsld;
   }

   public long getThreatpktratethrsld()
   {
      return this.threatpktratethrsld;
   }


   //-------------------------------------------------------------------------
   public void setThreatpktratethrsldat(int threatpktratethrsldat)
   {
      this.threatpktratethrsldat = threatpktratethrsldat;
   }

   public int getThreatpktratethrsldat()
   {
      return this.threatpktratethrsldat;
   }


   //-------------------------------------------------------------------------
   public void setThreatpktratethrsldbt(long threatpktratethrsldbt)
   {
      this.threatpktratethrsldbt = threatpktratethrsldbt;
   }

   public long getThreatpktratethrsldbt()
   {
      return this.threatpktratethrsldbt;
   }


   //-------------------------------------------------------------------------
   public void setSusppktratethrsld(long susppktratethrsld)
   {
      this.susppktratethrsld = susppktratethrsld;
   }

   public long getSusppktratethrsld()
   {
      return this.susppktratethrsld;
   }


   //-------------------------------------------------------------------------
   public void setThreatbyteratethrsld(long threatbyteratethrsld)
   {
      this.threatbyteratethrsld = threatbyteratethrsld;
   }

   public long getThreatbyteratethrsld()
   {
      return this.threatbyteratethrsld;
   }


   //-------------------------------------------------------------------------
   public void setThreatbyteratethrsldat(int threatbyteratethrsldat)
   {
      this.threatbyteratethrsldat = threatbyteratethrsldat;
   }

   public int getThreatbyteratethrsldat()
   {
      return this.threatbyteratethrsldat;
   }


   //-------------------------------------------------------------------------
   public void setThreatbyteratethrsldbt(long threatbyteratethrsldbt)
   {
      this.threatbyteratethrsldbt = threatbyteratethrsldbt;
   }

   public long getThreatbyteratethrsldbt()
   {
      return this.threatbyteratethrsldbt;
   }


   //-------------------------------------------------------------------------
   public void setSuspbyteratethrsld(long suspbyteratethrsld)
   {
      this.suspbyteratethrsld = suspbyteratethrsld;
   }

   public long getSuspbyteratethrsld()
   {
      return this.suspbyteratethrsld;
   }



   //--------------------------------------------
   public void getFromResultSet(ResultSet r) throws SQLException
   {
      // Copies every column by name into this bean; JDBC matches column labels case-insensitively.
      // A column holding SQL NULL comes back as 0 from getInt and getLong, which replaces the -1
      // or 1 defaults. The caller must already have placed r on a row with next(), and a column
      // name the result set lacks makes the getter throw SQLException.
      rid = r.getInt("RID");
      lid = r.getInt("LID");
      sensorid = r.getInt("SensorID");
      maxconn = r.getLong("MaxConn");
      // The int read here widens into the long field; the other Sel columns below are read the
      // same way.
      maxconnsel = r.getInt("MaxConnSel");
      minconn = r.getLong("MinConn");
      currentconn = r.getLong("CurrentConn");
      threatconnthrsld = r.getLong("ThreatConnThrsld");
      threatconnthrsldat = r.getInt("ThreatConnThrsldAT");
      threatconnthrsldbt = r.getLong("ThreatConnThrsldBT");
      suspconnthrsld = r.getLong("SuspConnThrsld");
      maxconnrate = r.getLong("MaxConnRate");
      maxconnratesel = r.getInt("MaxConnRateSel");
      maxpktrate = r.getLong("MaxPktRate");
      maxpktratesel = r.getInt("MaxPktRateSel");
      maxbyterate = r.getLong("MaxByteRate");
      maxbyteratesel = r.getInt("MaxByteRateSel");
      threatconnratethrsld = r.getLong("ThreatConnRateThrsld");
      threatconnratethrsldat = r.getInt("ThreatConnRateThrsldAT");
      threatconnratethrsldbt = r.getLong("ThreatConnRateThrsldBT");
      suspconnratethrsld = r.getLong("SuspConnRateThrsld");
      threatpktratethrsld = r.getLong("ThreatPktRateThrsld");
      threatpktratethrsldat = r.getInt("ThreatPktRateThrsldAT");
      threatpktratethrsldbt = r.getLong("ThreatPktRateThrsldBT");
      susppktratethrsld = r.getLong("SuspPktRateThrsld");
      threatbyteratethrsld = r.getLong("ThreatByteRateThrsld");
      threatbyteratethrsldat = r.getInt("ThreatByteRateThrsldAT");
      threatbyteratethrsldbt = r.getLong("ThreatByteRateThrsldBT");
      suspbyteratethrsld = r.getLong("SuspByteRateThrsld");
   } //end getFromResultSet()


   //--------------------------------------------
   // bean version of readByPrimaryKey()
   public boolean retrieveByKey(int rid) throws SQLException
   {
      // Loads the first row whose RID equals rid into this bean and returns true. With no match,
      // or when connect() returns false, it returns false and leaves every field unchanged. For
      // rid 7 the statement is select * from TrafficLearnedThrslds where RID=7.
      String query;
      boolean TGstatus;
      ResultSet r;

      TGstatus = false;
      query = "select * from TrafficLearnedThrslds where RID=" + rid;
      if(connect() == true)
      {
         r = executeQuery(query);
         // Only the first row is read; any further rows with the same RID are ignored.
         if(r.next() == true)
         {
            getFromResultSet(r);
            TGstatus = true;
         }
         // Runs only after connect() returned true; when it returned false, both the query and
         // this call are skipped.
         disconnect();
      }
      return TGstatus;
   } //end retrieveByKey()


   /**
    * Same steps as retrieveByKey, filtered on LID instead. There is no ORDER BY, so which of
    * several rows sharing the LID gets loaded depends on the order the database returns them.
    */
   public boolean retrieveByLid(int lid) throws SQLException
   {
      String query;
      boolean TGstatus;
      ResultSet r;

      TGstatus = false;
      query = "select * from TrafficLearnedThrslds where LID=" + lid;
      if(connect() == true)
      {
         r = executeQuery(query);
         if(r.next() == true)
         {
            getFromResultSet(r);
            TGstatus = true;
         }
         disconnect();
      }
      return TGstatus;
   }


   //--------------------------------------------
   // returns vector of Trafficlearnedthrslds beans
   public Vector retrieveAllLikeKey(int rid) throws SQLException
   {
      // Collects every row with RID equal to rid, each in a new bean, and leaves this instance's
      // fields untouched; the filter is plain equality, not a pattern match. An empty Vector comes
      // back both when no row matches and when connect() returns false, so the result alone cannot
      // tell those cases apart.
      boolean TGstatus = false;
      Vector retRows = new Vector();
      ResultSet r;
      Trafficlearnedthrslds curRow;

      if(connect() == true)
      {
         String query = "select * from TrafficLearnedThrslds where RID=" + rid;
         r = executeQuery(query);
         while(r.next() == true)
         {
            // A fresh bean for each row; reusing one object would make every Vector entry the same
            // object, holding the last row read.
            curRow = new Trafficlearnedthrslds();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }
         disconnect();
         return retRows;
      }
      else
         return retRows;
   } //end retrieveAllLikeKey()


   //--------------------------------------------
   public boolean updateByKey() throws SQLException
   {
      // Writes all 29 columns from the fields to rows whose RID equals the rid field, RID
      // included, so RID is set to the value it is matched on and cannot change here. With rid 7,
      // lid 3 and sensorid 2 the text begins update TrafficLearnedThrslds set
      // RID=7,LID=3,SensorID=2 and ends with where RID=7. The result is whatever doUpdateQuery
      // reports, or false when connect() fails.
      String query;
      boolean TGstatus = false;

      if(connect() == true)
      {
         // Each column name here must stay paired with its own field. A negative value such as the
         // -1 default renders as MaxConn=-1, which SQL reads as a unary minus.
         query = "update TrafficLearnedThrslds set RID=" + rid + ","
                                      + "LID=" + lid + ","
                                      + "SensorID=" + sensorid + ","
                                      + "MaxConn=" + maxconn + ","
                                      + "MaxConnSel=" + maxconnsel + ","
                                      + "MinConn=" + minconn + ","
                                      + "CurrentConn=" + currentconn + ","
                                      + "ThreatConnThrsld=" + threatconnthrsld + ","
                                      + "ThreatConnThrsldAT=" + threatconnthrsldat + ","
                                      + "ThreatConnThrsldBT=" + threatconnthrsldbt + ","
                                      + "SuspConnThrsld=" + suspconnthrsld + ","
                                      + "MaxConnRate=" + maxconnrate + ","
                                      + "MaxConnRateSel=" + maxconnratesel + ","
                                      + "MaxPktRate=" + maxpktrate + ","
                                      + "MaxPktRateSel=" + maxpktratesel + ","
                                      + "MaxByteRate=" + maxbyterate + ","
                                      + "MaxByteRateSel=" + maxbyteratesel + ","
                                      + "ThreatConnRateThrsld=" + threatconnratethrsld + ","
                                      + "ThreatConnRateThrsldAT=" + threatconnratethrsldat + ","
                                      + "ThreatConnRateThrsldBT=" + threatconnratethrsldbt + ","
                                      + "SuspConnRateThrsld=" + suspconnratethrsld + ","
                                      + "ThreatPktRateThrsld=" + threatpktratethrsld + ","
                                      + "ThreatPktRateThrsldAT=" + threatpktratethrsldat + ","
                                      + "ThreatPktRateThrsldBT=" + threatpktratethrsldbt + ","
                                      + "SuspPktRateThrsld=" + susppktratethrsld + ","
                                      + "ThreatByteRateThrsld=" + threatbyteratethrsld + ","
                                      + "ThreatByteRateThrsldAT=" + threatbyteratethrsldat + ","
                                      + "ThreatByteRateThrsldBT=" + threatbyteratethrsldbt + ","
                                      + "SuspByteRateThrsld=" + suspbyteratethrsld
                                       + " where RID=" + rid;
         TGstatus = doUpdateQuery(query);
         disconnect();
      }
      return TGstatus;
   } //end updateByKey()


   //--------------------------------------------
   public boolean deleteByKey(int rid) throws SQLException
   {
      // Removes every row whose RID equals the argument, not the rid field; this bean's fields are
      // not cleared.
      String query;
      boolean TGstatus = false;

      if(connect() == true)
      {
         query = "delete from TrafficLearnedThrslds where RID=" + rid;
         TGstatus = doUpdateQuery(query);
         disconnect();
      }
      return TGstatus;
   } //end deleteByKey()


   //--------------------------------------------
   public boolean deleteByLearnID(int lid) throws SQLException
   {
      // Removes every row with the given learn id, which may be several rows with different RIDs.
      String query;
      boolean TGstatus = false;

      if(connect() == true)
      {
         query = "delete from TrafficLearnedThrslds where LID=" + lid;
         TGstatus = doUpdateQuery(query);
         disconnect();
      }
      return TGstatus;
   }


   //--------------------------------------------
   // return a count, -1 if no connection
   public int countByKey(int rid) throws SQLException
   {
      // Returns the number of rows with RID equal to rid, or -1 when connect() returns false.
      // Because count(*) yields a row even when nothing matches, a connected call with no matching
      // rows returns 0, not -1.
      int count = -1;
      String query;
      ResultSet r;

      if(connect() == true)
      {
         query = "select count(*) from TrafficLearnedThrslds where RID=" + rid;
         r = executeQuery(query);
         if(r.next())
            count = r.getInt(1);
         disconnect();
      }
      return count;
   } //end countByKey()


   /**
    * Same as countByKey but counts on LID, so it gives how many rows deleteByLearnID would remove
    * and updateMaxValuesByLid would change.
    */
   public int countByLid(int lid) throws SQLException
   {
      int count = -1;
      String query;
      ResultSet r;

      if(connect() == true)
      {
         query = "select count(*) from TrafficLearnedThrslds where LID=" + lid;
         r = executeQuery(query);
         if(r.next())
            count = r.getInt(1);
         disconnect();
      }
      return count;
   }


   //--------------------------------------------
   public int countLikeKey(int rid) throws SQLException
   {
      // Runs the same equality count as countByKey, so both give the same result for the same rid.
      int count = -1;
      String query;
      ResultSet r;

      if(connect() == true)
      {
         query = "select count(*) from TrafficLearnedThrslds where RID=" + rid;
         r = executeQuery(query);
         if(r.next())
            count = r.getInt(1);
         disconnect();
      }
      return count;
   } //end countLikeKey()


   //--------------------------------------------
   public boolean retrieveByIndex(int rid, int lid, int sensorid) throws SQLException
   {
      // Loads the first row matching all three of RID, LID and SensorID into this bean and returns
      // true; otherwise it returns false and leaves the fields unchanged. For 7, 3 and 2 the
      // filter reads where RID=7 and LID=3 and SensorID=2.
      String query;
      boolean TGstatus;
      ResultSet r;

      TGstatus = false;
      query = "select * from TrafficLearnedThrslds where RID=" + rid + " and LID=" + lid + " and SensorID=" + sensorid;
      if(connect() == true)
      {
         r = executeQuery(query);
         if(r.next() == true)
         {
            getFromResultSet(r);
            TGstatus = true;
         }
         disconnect();
      }
      return TGstatus;
   } //end retrieveByIndex()


   //--------------------------------------------
   // returns vector of Trafficlearnedthrslds beans
   public Vector retrieveAllLikeIndex(int rid, int lid, int sensorid) throws SQLException
   {
      // Returns a new bean for every row matching the full triple. As in retrieveAllLikeKey, an
      // empty Vector means either no match or no connection.
      boolean TGstatus = false;
      Vector retRows = new Vector();
      ResultSet r;
      Trafficlearnedthrslds curRow;

      if(connect() == true)
      {
         String query = "select * from TrafficLearnedThrslds where RID=" + rid + " and LID=" + lid + " and SensorID=" + sensorid;
         r = executeQuery(query);
         while(r.next() == true)
         {
            curRow = new Trafficlearnedthrslds();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }
         disconnect();
         return retRows;
      }
      else
         return retRows;
   } //end retrieveAllLikeIndex()


   //--------------------------------------------
   public boolean updateByIndex() throws SQLException
   {
      // Like updateByKey, but finds the row by the rid, lid and sensorid fields together. Since
      // those same fields are also written into RID, LID and SensorID, the key columns keep their
      // values and only the other 26 columns change. Load the row with retrieveByIndex or call all
      // three key setters first; otherwise the where clause uses whatever the fields hold, 0 for a
      // new bean.
      String query;
      boolean TGstatus = false;

      if(connect() == true)
      {
         query = "update TrafficLearnedThrslds set RID=" + rid + ","
                                      + "LID=" + lid + ","
                                      + "SensorID=" + sensorid + ","
                                      + "MaxConn=" + maxconn + ","
                                      + "MaxConnSel=" + maxconnsel + ","
                                      + "MinConn=" + minconn + ","
                                      + "CurrentConn=" + currentconn + ","
                                      + "ThreatConnThrsld=" + threatconnthrsld + ","
                                      + "ThreatConnThrsldAT=" + threatconnthrsldat + ","
                                      + "ThreatConnThrsldBT=" + threatconnthrsldbt + ","
                                      + "SuspConnThrsld=" + suspconnthrsld + ","
                                      + "MaxConnRate=" + maxconnrate + ","
                                      + "MaxConnRateSel=" + maxconnratesel + ","
                                      + "MaxPktRate=" + maxpktrate + ","
                                      + "MaxPktRateSel=" + maxpktratesel + ","
                                      + "MaxByteRate=" + maxbyterate + ","
                                      + "MaxByteRateSel=" + maxbyteratesel + ","
                                      + "ThreatConnRateThrsld=" + threatconnratethrsld + ","
                                      + "ThreatConnRateThrsldAT=" + threatconnratethrsldat + ","
                                      + "ThreatConnRateThrsldBT=" + threatconnratethrsldbt + ","
                                      + "SuspConnRateThrsld=" + suspconnratethrsld + ","
                                      + "ThreatPktRateThrsld=" + threatpktratethrsld + ","
                                      + "ThreatPktRateThrsldAT=" + threatpktratethrsldat + ","
                                      + "ThreatPktRateThrsldBT=" + threatpktratethrsldbt + ","
                                      + "SuspPktRateThrsld=" + susppktratethrsld + ","
                                      + "ThreatByteRateThrsld=" + threatbyteratethrsld + ","
                                      + "ThreatByteRateThrsldAT=" + threatbyteratethrsldat + ","
                                      + "ThreatByteRateThrsldBT=" + threatbyteratethrsldbt + ","
                                      + "SuspByteRateThrsld=" + suspbyteratethrsld
                                       + " where RID=" + rid + " and LID=" + lid + " and SensorID=" + sensorid;
         TGstatus = doUpdateQuery(query);
         disconnect();
      }
      return TGstatus;
   } //end updateByIndex()


   //- update only max values
   public boolean updateMaxValuesByLid(int learnId) throws SQLException
   {
      // Writes only MaxConn, MaxConnRate, MaxPktRate and MaxByteRate, to every row whose LID
      // equals learnId. The lid field is not used, and the Sel, Min, Current and threshold columns
      // are left as they are. With learnId 3 and maxconn 500 the text starts update
      // TrafficLearnedThrslds set MaxConn=500 and ends with where LID=3; plus a semicolon.
      String query;
      boolean TGstatus = false;
      if(connect() == true)
      {
         // A maximum left at its -1 default is written as -1, so set all four maxima before
         // calling, or stored maxima for that learn id are overwritten with -1.
         query = "update TrafficLearnedThrslds " +
             "set MaxConn=" + maxconn + 
             "," +  "MaxConnRate=" +  maxconnrate +  
             "," +  "MaxPktRate=" +  maxpktrate +  
             "," +  "MaxByteRate=" +  maxbyterate +  
             " where LID=" + learnId + ";";
         TGstatus = doUpdateQuery(query);
         disconnect();
      }
      return TGstatus;
   }

   //--------------------------------------------
   public boolean deleteByIndex(int rid, int lid, int sensorid) throws SQLException
   {
      // Deletes only rows matching all three arguments; a row that shares RID and LID but has
      // another SensorID stays.
      String query;
      boolean TGstatus = false;

      if(connect() == true)
      {
         query = "delete from TrafficLearnedThrslds where RID=" + rid + " and LID=" + lid + " and SensorID=" + sensorid;
         TGstatus = doUpdateQuery(query);
         disconnect();
      }
      return TGstatus;
   } //end deleteByIndex()


   //--------------------------------------------
   // return a count, -1 if no connection
   public int countByIndex(int rid, int lid, int sensorid) throws SQLException
   {
      // Counts rows matching the full triple, or returns -1 when connect() returns false; a
      // connected call that matches nothing gives 0.
      int count = -1;
      String query;
      ResultSet r;

      if(connect() == true)
      {
         query = "select count(*) from TrafficLearnedThrslds where RID=" + rid + " and LID=" + lid + " and SensorID=" + sensorid;
         r = executeQuery(query);
         if(r.next())
            count = r.getInt(1);
         disconnect();
      }
      return count;
   } //end countByIndex()


   //--------------------------------------------
   public int countLikeIndex(int rid, int lid, int sensorid) throws SQLException
   {
      // Same query as countByIndex, so it returns the same count.
      int count = -1;
      String query;
      ResultSet r;

      if(connect() == true)
      {
         query = "select count(*) from TrafficLearnedThrslds where RID=" + rid + " and LID=" + lid + " and SensorID=" + sensorid;
         r = executeQuery(query);
         if(r.next())
            count = r.getInt(1);
         disconnect();
      }
      return count;
   } //end countLikeIndex()


   //--------------------------------------------
   // returns vector of Trafficlearnedthrslds beans
   public Vector retrieveAllWhere(String where) throws SQLException
   {
      // Returns a new bean for each row the condition selects; the Vector is empty when nothing
      // matches or when connect() returns false.
      boolean TGstatus = false;
      Vector retRows = new Vector();
      ResultSet r;
      Trafficlearnedthrslds curRow;

      if(connect() == true)
      {
         // The where argument is appended as-is after 'where ', so it must be a complete SQL
         // condition with its own quoting, such as LID=3 and SensorID=2; a null argument becomes
         // the text where null.
         String query = "select * from TrafficLearnedThrslds where " + where;
         r = executeQuery(query);
         while(r.next() == true)
         {
            curRow = new Trafficlearnedthrslds();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }
         disconnect();
         return retRows;
      }
      else
         return retRows;
   } //end retrieveAllWhere()


   //--------------------------------------------
   // returns all rows as vector of Trafficlearnedthrslds beans
   public Vector retrieveAll() throws SQLException
   {
      // Reads the whole table into new beans, one per row. There is no ORDER BY, so the Vector's
      // order is whatever the database returns; it is empty if connect() fails.
      boolean TGstatus = false;
      Vector retRows = new Vector();
      ResultSet r;
      Trafficlearnedthrslds curRow;

      if(connect() == true)
      {
         String query = "select * from TrafficLearnedThrslds";
         r = executeQuery(query);
         while(r.next() == true)
         {
            curRow = new Trafficlearnedthrslds();
            curRow.getFromResultSet(r);
            retRows.addElement(curRow);
         }
         disconnect();
         return retRows;
      }
      else
         return retRows;
   } //end retrieveAll()


   //--------------------------------------------
   public boolean insert() throws SQLException
   {
      // Inserts one row, naming 29 columns and supplying DEFAULT for RID so the database picks it.
      // The other 28 values come from the fields in the same order as the column list, so adding a
      // column means editing both lists in step. The rid field is neither sent nor updated
      // afterward.
      String query;
      boolean TGstatus = false;

      if(connect() == true)
      {
         // A bean never set up inserts LID 0 and SensorID 0, -1 for every Max, Min, Current,
         // threat and Susp column, 1 for each Sel, and 0 for each AT and BT.
         query = "insert into TrafficLearnedThrslds ( RID,LID,SensorID,MaxConn,MaxConnSel,MinConn,CurrentConn,ThreatConnThrsld,ThreatConnThrsldAT,ThreatConnThrsldBT,SuspConnThrsld,MaxConnRate,MaxConnRateSel,MaxPktRate,MaxPktRateSel,MaxByteRate,MaxByteRateSel,ThreatConnRateThrsld,ThreatConnRateThrsldAT,ThreatConnRateThrsldBT,SuspConnRateThrsld,ThreatPktRateThrsld,ThreatPktRateThrsldAT,ThreatPktRateThrsldBT,SuspPktRateThrsld,ThreatByteRateThrsld,ThreatByteRateThrsldAT,ThreatByteRateThrsldBT,SuspByteRateThrsld ) values (DEFAULT"
                   + "," + lid + "," + sensorid + "," + maxconn + "," + maxconnsel + "," + minconn + "," + currentconn + "," + threatconnthrsld + "," + threatconnthrsldat + "," + threatconnthrsldbt + "," + suspconnthrsld + "," + maxconnrate + "," + maxconnratesel + "," + maxpktrate + "," + maxpktratesel + "," + maxbyterate + "," + maxbyteratesel + "," + threatconnratethrsld + "," + threatconnratethrsldat + "," + threatconnratethrsldbt + "," + suspconnratethrsld + "," + threatpktratethrsld + "," + threatpktratethrsldat + "," + threatpktratethrsldbt + "," + susppktratethrsld + "," + threatbyteratethrsld + "," + threatbyteratethrsldat + "," + threatbyteratethrsldbt + "," + suspbyteratethrsld + " )";
         // The result is doUpdateQuery's; false also covers a failed connect().
         TGstatus = doUpdateQuery(query);
         disconnect();
      }
      return TGstatus;
   } //end insert()


   //--------------------------------------------
   // get count of rows
   public int count() throws SQLException
   {
      // Counts every row in the table, or returns -1 when connect() returns false; an empty table
      // gives 0, since count(*) still yields a row.
      int count = -1;
      String query;
      ResultSet r;

      if(connect() == true)
      {
         query = "select count(*) from TrafficLearnedThrslds";
         r = executeQuery(query);
         if(r.next())
            count = r.getInt(1);
         disconnect();
      }
      return count;
   } //end count()

} //end class definition
