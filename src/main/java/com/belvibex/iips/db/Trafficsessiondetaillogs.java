/*
 * Maps one row of the TrafficSessionDetailLogs table onto a serializable object with eight fields,
 * and builds SQL text by string concatenation to read, count, update, insert and delete rows. Each
 * database method first calls the inherited connect(), runs one statement through executeQuery or
 * doUpdateQuery, then calls disconnect(), so every call opens and closes its own connection. Reads
 * either fill this instance or collect fresh instances in a Vector, both through getFromResultSet.
 * Updates and inserts take their values from this instance's fields, so setters or a prior
 * retrieve must run first. When connect() returns false, methods return false, -1 or an empty
 * Vector.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * An instance is both a row value and the entry point for queries, so the single-row retrieve
 * methods overwrite this object's own fields.
 */
public class Trafficsessiondetaillogs extends DatabaseAccess implements Serializable{

      /**
       * Mirrors the TrafficDetailsID column used as the key; insert sends DEFAULT instead of this
       * value and never reads the generated key back, so after insert the field keeps its earlier
       * value (0 on a new object).
       */
      protected int trafficdetailsid;
      protected int trafficid;
      /**
       * The four counters are read with getLong and written as plain decimal text into the SQL.
       */
      protected long pkttocl;
      protected long pkttosrv;
      protected long bytetocl;
      protected long bytetosrv;
      /**
       * Written through DatabaseAccess.formatString, unlike the numeric fields, which are appended
       * directly.
       */
      protected String tcpstate;
      /**
       * Read with getTimestamp and written through DatabaseAccess.formatTimeStamp.
       */
      protected Timestamp time;

      public void setTrafficdetailsid(int trafficdetailsid){
            this.trafficdetailsid = trafficdetailsid;
      }

      public int getTrafficdetailsid(){ return trafficdetailsid;  }

      public void setTrafficid(int trafficid){
            this.trafficid = trafficid;
      }

      public int getTrafficid(){ return trafficid;  }

      public void setPkttocl(long pkttocl){
            this.pkttocl = pkttocl;
      }

      public long getPkttocl(){ return pkttocl;  }

      public void setPkttosrv(long pkttosrv){
            this.pkttosrv = pkttosrv;
      }

      public long getPkttosrv(){ return pkttosrv;  }

      public void setBytetocl(long bytetocl){
            this.bytetocl = bytetocl;
      }

      public long getBytetocl(){ return bytetocl;  }

      public void setBytetosrv(long bytetosrv){
            this.bytetosrv = bytetosrv;
      }

      public long getBytetosrv(){ return bytetosrv;  }

      public void setTcpstate(String tcpstate){
            this.tcpstate = tcpstate;
      }

      public String getTcpstate(){ return tcpstate;  }

      public void setTime(Timestamp time){
            this.time = time;
      }

      public Timestamp getTime(){ return time;  }

      /**
       * Copies the row the cursor currently points at, by column name, into the fields; the caller
       * must have advanced the cursor with next() first. Under JDBC, a SQL NULL comes back as 0
       * from getInt and getLong and as null from getString and getTimestamp.
       */
      public void getFromResultSet(ResultSet r) throws SQLException {
            trafficdetailsid = r.getInt("TrafficDetailsID");
            trafficid = r.getInt("TrafficID");
            pkttocl = r.getLong("PktToCl");
            pkttosrv = r.getLong("PktToSrv");
            bytetocl = r.getLong("ByteToCl");
            bytetosrv = r.getLong("ByteToSrv");
            tcpstate = r.getString("TCPState");
            time = r.getTimestamp("Time");
      }

      /**
       * Returns true only when a row matched, and copies just the first one; with no match the
       * fields keep their previous values and false is returned.
       */
      public boolean retrieveByKey(int trafficdetailsid) throws SQLException {
            boolean TGstatus=false;
            if(connect()) {
                  String query = "select * from TrafficSessionDetailLogs where TrafficDetailsID="+trafficdetailsid;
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
       * Uses the same equality test as retrieveByKey but leaves this object untouched, building a
       * new object for each matching row; if two rows have TrafficDetailsID 7, the Vector holds
       * two elements in the order the result set returns them.
       */
      public Vector retrieveAllLikeKey(int trafficdetailsid) throws SQLException {
            boolean TGstatus=false;
            Vector retRows = new Vector();
            if( connect() ) {
                  String query = "select * from TrafficSessionDetailLogs "+
                  			"where TrafficDetailsID="+trafficdetailsid;
                  ResultSet r = executeQuery(query);
                  while (r.next()) {
                        Trafficsessiondetaillogs curRow= new Trafficsessiondetaillogs();
                        curRow.getFromResultSet(r);
                        retRows.addElement(curRow);
                  }
                  disconnect();
                  return( retRows );
            }
            return( retRows );
      }

      /**
       * Writes all eight current field values into the rows whose TrafficDetailsID equals this
       * object's trafficdetailsid; the SET also assigns the key to itself, so it stays the same.
       * The result is whatever doUpdateQuery reports.
       */
      public boolean updateByKey() throws SQLException {
            boolean TGstatus=false;
            if( connect() ) {
                  String query = "update TrafficSessionDetailLogs"+
                  " set "+
                  "TrafficDetailsID="+trafficdetailsid+","+
                  "TrafficID="+trafficid+","+
                  "PktToCl="+pkttocl+","+
                  "PktToSrv="+pkttosrv+","+
                  "ByteToCl="+bytetocl+","+
                  "ByteToSrv="+bytetosrv+","+
                  "TCPState="+DatabaseAccess.formatString(tcpstate)+","+
                  "Time="+DatabaseAccess.formatTimeStamp(time)+
                  " where "+
                  "TrafficDetailsID="+trafficdetailsid;
                  TGstatus=doUpdateQuery(query);
                  disconnect();
            }
            return( TGstatus );
      }

      /**
       * Deletes by the argument, not by this object's field, so the instance's own values play no
       * part.
       */
      public boolean deleteByKey(int trafficdetailsid) throws SQLException {
            boolean TGstatus=false;
            if( connect() ) {
                  String query = "delete from TrafficSessionDetailLogs where "+
                  "TrafficDetailsID="+trafficdetailsid;
                  TGstatus=doUpdateQuery(query);
                  disconnect();
            }
            return( TGstatus );
      }

      /**
       * A result of -1 means connect() failed, while 0 means the query ran and found no match.
       */
      public int countByKey(int trafficdetailsid) throws SQLException {
       int count = -1;
       if( connect() ) {
        String query = "select count(*) from TrafficSessionDetailLogs where "+
        "TrafficDetailsID="+trafficdetailsid;
         ResultSet r = executeQuery(query);
         if (r.next()) count = r.getInt(1);
       disconnect();
       }
        return( count );
      }

      /**
       * Sends exactly the same SQL as countByKey, so both return the same number for the same
       * argument.
       */
      public int countLikeKey(int trafficdetailsid) throws SQLException {
       int count = -1;
       if( connect() ) {
        String query = "select count(*) from TrafficSessionDetailLogs where "+
        "TrafficDetailsID="+trafficdetailsid;
         ResultSet r = executeQuery(query);
         if (r.next()) count = r.getInt(1);
       disconnect();
       }
        return( count );
      }

      /**
       * Narrows the match with both ids; arguments 5 and 9 give a query ending "TrafficDetailsID=5
       * and TrafficID=9".
       */
      public boolean retrieveByIndex(int trafficdetailsid,int trafficid) throws SQLException {
            boolean TGstatus=false;
            if(connect()) {
                  String query = "select * from TrafficSessionDetailLogs where TrafficDetailsID="+trafficdetailsid+" and TrafficID="+trafficid;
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
       * Same two-column filter as retrieveByIndex, but every match becomes a new object in the
       * returned Vector and this instance is unchanged.
       */
      public Vector retrieveAllLikeIndex(int trafficdetailsid,int trafficid) throws SQLException {
            boolean TGstatus=false;
            Vector retRows = new Vector();
            if( connect() ) {
                  String query = "select * from TrafficSessionDetailLogs "+
                  			"where TrafficDetailsID="+trafficdetailsid+" and TrafficID="+trafficid;
                  ResultSet r = executeQuery(query);
                  while (r.next()) {
                        Trafficsessiondetaillogs curRow= new Trafficsessiondetaillogs();
                        curRow.getFromResultSet(r);
                        retRows.addElement(curRow);
                  }
                  disconnect();
                  return( retRows );
            }
            return( retRows );
      }

      /**
       * Both values in the where clause come from the fields, so calling setTrafficid before this
       * method makes it look for the new TrafficID; a row still stored with the old value will not
       * match and stays unchanged.
       */
      public boolean updateByIndex() throws SQLException {
            boolean TGstatus=false;
            if( connect() ) {
                  String query = "update TrafficSessionDetailLogs"+
                  " set "+
                  "TrafficDetailsID="+trafficdetailsid+","+
                  "TrafficID="+trafficid+","+
                  "PktToCl="+pkttocl+","+
                  "PktToSrv="+pkttosrv+","+
                  "ByteToCl="+bytetocl+","+
                  "ByteToSrv="+bytetosrv+","+
                  "TCPState="+DatabaseAccess.formatString(tcpstate)+","+
                  "Time="+DatabaseAccess.formatTimeStamp(time)+
                  " where "+
                  "TrafficDetailsID="+trafficdetailsid+" and TrafficID="+trafficid;
                  TGstatus=doUpdateQuery(query);
                  disconnect();
            }
            return( TGstatus );
      }

      /**
       * Deletes only rows matching both arguments; the instance fields are not used.
       */
      public boolean deleteByIndex(int trafficdetailsid,int trafficid) throws SQLException {
            boolean TGstatus=false;
            if( connect() ) {
                  String query = "delete from TrafficSessionDetailLogs where "+
                  "TrafficDetailsID="+trafficdetailsid+" and "+
                  "TrafficID="+trafficid;
                  TGstatus=doUpdateQuery(query);
                  disconnect();
            }
            return( TGstatus );
      }

      /**
       * Counts rows matching both ids, with -1 when connect() fails.
       */
      public int countByIndex(int trafficdetailsid,int trafficid) throws SQLException {
       int count = -1;
       if( connect() ) {
        String query = "select count(*) from TrafficSessionDetailLogs where "+
        "TrafficDetailsID="+trafficdetailsid+" and "+
        "TrafficID="+trafficid;
         ResultSet r = executeQuery(query);
         if (r.next()) count = r.getInt(1);
       disconnect();
       }
        return( count );
      }

      /**
       * Builds the same SQL as countByIndex, so the two return identical counts.
       */
      public int countLikeIndex(int trafficdetailsid,int trafficid) throws SQLException {
       int count = -1;
       if( connect() ) {
        String query = "select count(*) from TrafficSessionDetailLogs where "+
        "TrafficDetailsID="+trafficdetailsid+" and "+
        "TrafficID="+trafficid;
         ResultSet r = executeQuery(query);
         if (r.next()) count = r.getInt(1);
       disconnect();
       }
        return( count );
      }

      /**
       * The argument is appended verbatim after "where", so it must be a complete SQL condition
       * such as "TrafficID=9 and TCPState='X'", including its own quoting.
       */
      public Vector retrieveAllWhere(String where) throws SQLException {
            boolean TGstatus=false;
            Vector retRows = new Vector();
            if( connect() ) {
                  String query = "select * from TrafficSessionDetailLogs where "+where;
                  ResultSet r = executeQuery(query);
                  while (r.next()) {
                        Trafficsessiondetaillogs curRow= new Trafficsessiondetaillogs();
                        curRow.getFromResultSet(r);
                        retRows.addElement(curRow);
                  }
                  disconnect();
                  return( retRows );
            }
            return( retRows );
      }

      /**
       * Loads every row of the table into memory as a separate object.
       */
      public Vector retrieveAll() throws SQLException {
            boolean TGstatus=false;
            Vector retRows = new Vector();
            if( connect() ) {
                  String query = "select * from TrafficSessionDetailLogs";
                  ResultSet r = executeQuery(query);
                  while (r.next()) {
                        Trafficsessiondetaillogs curRow= new Trafficsessiondetaillogs();
                        curRow.getFromResultSet(r);
                        retRows.addElement(curRow);
                  }
                  disconnect();
                  return( retRows );
            }
            return( retRows );
      }

      /**
       * The column list and the values list must stay in the same order; the first value is the
       * keyword DEFAULT, so the database supplies TrafficDetailsID instead of this object's field.
       */
      public boolean insert() throws SQLException {
            boolean TGstatus=false;
            if( connect() ) {
                  String query = "insert into TrafficSessionDetailLogs ( "+
                  "TrafficDetailsID"+","+
                  "TrafficID"+","+
                  "PktToCl"+","+
                  "PktToSrv"+","+
                  "ByteToCl"+","+
                  "ByteToSrv"+","+
                  "TCPState"+","+
                  "Time"+" ) values ( "+
                  "DEFAULT"+","+
                  trafficid+","+
                  pkttocl+","+
                  pkttosrv+","+
                  bytetocl+","+
                  bytetosrv+","+
                  DatabaseAccess.formatString(tcpstate)+","+
                  DatabaseAccess.formatTimeStamp(time)+" )";
                  // The returned flag comes from doUpdateQuery alone; no generated key is fetched
                  // afterwards.
                  TGstatus =doUpdateQuery(query);
                  disconnect();
            }
            return( TGstatus );
      }

      /**
       * Counts every row in the table, with -1 when connect() fails.
       */
      public int count() throws SQLException {
       int count = -1;
       if( connect() ) {
        String query = "select count(*) from TrafficSessionDetailLogs";
         ResultSet r = executeQuery(query);
         if (r.next()) count = r.getInt(1);
       disconnect();
       }
        return( count );
      }


}
