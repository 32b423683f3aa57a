/*
 * Maps rows of the Session_End_Event_Family table, one connection record per row, to and from Java
 * objects. Each instance holds one row's 21 column values in its fields and also carries the
 * data-access methods. Those methods use the connect, executeQuery, doUpdateQuery and disconnect
 * calls inherited from DatabaseAccess. Every query method opens a connection, builds a SQL string
 * from its arguments or the current field values, runs it, and disconnects on the normal path
 * before returning. Reads go through getFromResultSet, which fills either this instance or a fresh
 * instance per row, while insert and the update methods read the fields, so setters or a prior
 * retrieve must run first.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * One object is both the row holder and the accessor for the table. Its fields are the row state
 * that getFromResultSet overwrites and that insert, updateByKey and updateByIndex turn into SQL,
 * so a retrieve that finds a row replaces whatever values the instance held.
 */
public class Trafficsessionlogs extends DatabaseAccess implements Serializable {

  /**
   * Besides being written to the TrafficID column, this field is the only condition in the where
   * clause of updateByKey, so changing it before that call points the update at another row rather
   * than renaming the current one.
   */
  protected int trafficid;                                 	// id of the traffic session
  /**
   * Together with trafficid and sensorid, this field forms the three-column condition that
   * updateByIndex uses to pick its rows.
   */
  protected int sessionid;                                 	// session id of the connection
  protected int sensorid;                                  	// sensor id
  protected String   snet;                                 	// vsg name 
  protected String   sourceip;                             	// source ip of the connection
  protected int sourceport;                                	// source port of the connection
  protected String   destip;                               	// dest ip of the connection
  protected int destport;                                  	// dest port of the connection
  protected String   protocol;                             	// protocol used in the connection
  /**
   * The four traffic counters are long, are read with getLong and are written as plain decimal
   * literals, so counts beyond the int range are carried through unchanged on the Java side.
   */
  protected long pkttocl;                                     		// packets sent to the client
  protected long pkttosrv;                                    		// packets sent to the server
  protected long bytetocl;                                    		// bytes sent to the client
  protected long bytetosrv;                                   		// bytes sent to the server
  protected String   tcpstate;                             	// state of the connection
  protected String   connstatehist;                        	// connection history
  /**
   * The four timestamps are read with getTimestamp, which yields null for a SQL NULL column, and
   * are written through the inherited formatTimeStamp helper rather than by plain concatenation.
   */
  protected Timestamp connreqtime;                         	// time of connection request
  protected Timestamp connesttime;                         	// time of connection established
  protected Timestamp connclosetime;                       	// time of connection closed
  protected Timestamp lastlogtime;                         	// time of last log
  protected int pktdir;                                    	// direction of the packet
  /**
   * This field is loaded from and written to the URI column, and like the other string fields it
   * passes through formatString when written.
   */
  protected String   uri;


  /**
   *   Data access and manipulation methods for table [Session_End_Event_Family]
   */  

  // GETTERS AND SETTERS

  public void setTrafficid( int trafficid )
    { this.trafficid = trafficid; }

  /**
   * The accessors are plain field reads and writes with no checks, and a value set here only
   * reaches the database through a later insert or update call on the same instance.
   */
  public int getTrafficid()
    { return( trafficid ); }

  public void setSessionid( int sessionid )
    { this.sessionid = sessionid; }

  public int getSessionid()
    { return( sessionid ); }

  public void setSensorid( int sensorid )
    { this.sensorid = sensorid; }

  public int getSensorid()
    { return( sensorid ); }

  public void setSnet( String snet )
    { this.snet = snet; }

  public String getSnet()
    { return( snet ); }

  public void setSourceip( String sourceip )
    { this.sourceip = sourceip; }

  public String getSourceip()
    { return( sourceip ); }

  public void setSourceport( int sourceport )
    { this.sourceport = sourceport; }

  public int getSourceport()
    { return( sourceport ); }

  public void setDestip( String destip )
    { this.destip = destip; }

  public String getDestip()
    { return( destip ); }

  public void setDestport( int destport )
    { this.destport = destport; }

  public int getDestport()
    { return( destport ); }

  public void setProtocol( String protocol )
    { this.protocol = protocol; }

  public String getProtocol()
    { return( protocol ); }

  public void setPkttocl( long pkttocl )
    { this.pkttocl = pkttocl; }

  public long getPkttocl()
    { return( pkttocl ); }

  public void setPkttosrv( long pkttosrv )
    { this.pkttosrv = pkttosrv; }

  public long getPkttosrv()
    { return( pkttosrv ); }

  public void setBytetocl( long bytetocl )
    { this.bytetocl = bytetocl; }

  public long getBytetocl()
    { return( bytetocl ); }

  public void setBytetosrv( long bytetosrv )
    { this.bytetosrv = bytetosrv; }

  public long getBytetosrv()
    { return( bytetosrv ); }

  public void setTcpstate( String tcpstate )
    { this.tcpstate = tcpstate; }

  public String getTcpstate()
    { return( tcpstate ); }

  public void setConnstatehist( String connstatehist )
    { this.connstatehist = connstatehist; }

  public String getConnstatehist()
    { return( connstatehist ); }

  public void setConnreqtime( Timestamp connreqtime )
    { this.connreqtime = connreqtime; }

  public Timestamp getConnreqtime()
    { return( connreqtime ); }

  public void setConnesttime( Timestamp connesttime )
    { this.connesttime = connesttime; }

  public Timestamp getConnesttime()
    { return( connesttime ); }

  public void setConnclosetime( Timestamp connclosetime )
    { this.connclosetime = connclosetime; }

  public Timestamp getConnclosetime()
    { return( connclosetime ); }

  public void setLastlogtime( Timestamp lastlogtime )
    { this.lastlogtime = lastlogtime; }

  public Timestamp getLastlogtime()
    { return( lastlogtime ); }

  public void setPktdir( int pktdir )
    { this.pktdir = pktdir; }

  public int getPktdir()
    { return( pktdir ); }

  public void setUri( String uri )
    { this.uri = uri; }

  public String getUri()
    { return( uri ); }


  /**
   * Copies the current row of an open ResultSet into the fields by column name, so the query must
   * return all 21 columns (the callers here use select *) and next() must already have placed the
   * cursor on a row. The VSGName column lands in snet. Under JDBC, a SQL NULL becomes 0 for the
   * int and long fields and null for the String and Timestamp fields, so a stored 0 and a NULL
   * look the same afterwards.
   */
  public void getFromResultSet ( ResultSet set ) throws SQLException
  {
    trafficid = set.getInt( "TrafficID" );
    sessionid = set.getInt( "SessionID" );
    sensorid = set.getInt( "SensorID" );
    snet = set.getString( "VSGName" );
    sourceip = set.getString( "SourceIP" );
    sourceport = set.getInt( "SourcePort" );
    destip = set.getString( "DestIP" );
    destport = set.getInt( "DestPort" );
    protocol = set.getString( "Protocol" );
    pkttocl = set.getLong( "PktToCl" );
    pkttosrv = set.getLong( "PktToSrv" );
    bytetocl = set.getLong( "ByteToCl" );
    bytetosrv = set.getLong( "ByteToSrv" );
    tcpstate = set.getString( "TCPState" );
    connstatehist = set.getString( "ConnStateHist" );
    connreqtime = set.getTimestamp( "ConnReqTime" );
    connesttime = set.getTimestamp( "ConnEstTime" );
    connclosetime = set.getTimestamp( "ConnCloseTime" );
    lastlogtime = set.getTimestamp( "LastLogTime" );
    pktdir = set.getInt( "PktDir" );
    uri = set.getString( "URI" );
  }

  /**
   *   RetrieveByKey - Seeks a Session_End_Event_Family by Primary Key
   *
   *   @param trafficid - TrafficID	 
   */

  public boolean retrieveByKey(int trafficid) throws SQLException {

    // The result stays false when connect() fails or no row matches, and in both cases the fields
    // keep their earlier values. For trafficid 42 the query is select * from
    // Session_End_Event_Family where TrafficID=42, and only the first returned row is loaded even
    // if several match.
    boolean TGstatus = false;
    if(this.connect()){
      String query = "select * from Session_End_Event_Family" +
        " where TrafficID="+trafficid;

      java.sql.ResultSet set = this.executeQuery(query);
      if( set.next() ) { 
        getFromResultSet(set);
        TGstatus = true;
      }
      // The ResultSet is fully read before disconnect, because getFromResultSet needs the
      // connection still open while it pulls the column values.
      this.disconnect();
    }
    return( TGstatus );
  }

  /**
   *   RetrieveAllLikeKey - Retrieves all Session_End_Event_Families that match the filter parameter.
   *
   *   @param trafficid - TrafficID	 
   */
  public Vector retrieveAllLikeKey(int trafficid) throws SQLException {

    boolean TGstatus = false;
    // Each matching row gets its own new instance, so this object's fields are left untouched. An
    // empty Vector comes back both when nothing matches and when connect() fails, so the result
    // alone cannot tell these two cases apart.
    Vector<Trafficsessionlogs> retRows = new Vector<Trafficsessionlogs>();
    if(this.connect()){
      String query = "select * from Session_End_Event_Family" +
         " where TrafficID="+trafficid;

      java.sql.ResultSet set = this.executeQuery(query);
      while( set.next() ) { 
        // A fresh object per row is required, because reusing one instance would add the same
        // reference repeatedly and leave every Vector element showing the last row's values.
        Trafficsessionlogs curRow = new Trafficsessionlogs();
        curRow.getFromResultSet(set);
        retRows.addElement( curRow );
      }
      this.disconnect();
    }
    else
      return( retRows );
    return( retRows );
  }

  /**
   *   updateByKey - Updates a Session_End_Event_Family bsed on Primary Key
   */

  public boolean updateByKey() throws SQLException {

    boolean TGstatus = false;
    if(this.connect()){

      // Writes every field, including the key itself, to all rows whose TrafficID equals the
      // current trafficid field. Strings go through formatString and timestamps through
      // formatTimeStamp, while numbers are concatenated as literals. No column is skipped, so
      // fields never loaded or set carry their Java defaults of 0 or null into the statement.
      String query = "update Session_End_Event_Family set " +
         "TrafficID=" + trafficid + "," + 
         "SessionID=" + sessionid + "," + 
         "SensorID=" + sensorid + "," + 
         "VSGName=" + this.formatString( snet ) + "," + 
         "SourceIP=" + this.formatString( sourceip ) + "," + 
         "SourcePort=" + sourceport + "," + 
         "DestIP=" + this.formatString( destip ) + "," + 
         "DestPort=" + destport + "," + 
         "Protocol=" + this.formatString( protocol ) + "," + 
         "PktToCl=" + pkttocl + "," + 
         "PktToSrv=" + pkttosrv + "," + 
         "ByteToCl=" + bytetocl + "," + 
         "ByteToSrv=" + bytetosrv + "," + 
         "TCPState=" + this.formatString( tcpstate ) + "," + 
         "ConnStateHist=" + this.formatString( connstatehist ) + "," + 
         "ConnReqTime=" + this.formatTimeStamp( connreqtime ) + "," + 
         "ConnEstTime=" + this.formatTimeStamp( connesttime ) + "," + 
         "ConnCloseTime=" + this.formatTimeStamp( connclosetime ) + "," + 
         "LastLogTime=" + this.formatTimeStamp( lastlogtime ) + "," + 
         "PktDir=" + pktdir + "," + 
         "URI=" + this.formatString( uri ) +
         " where TrafficID=" + trafficid;
      // TGstatus stays false, and nothing runs, when connect() fails; otherwise it is exactly what
      // doUpdateQuery returns.
      TGstatus = this.doUpdateQuery( query );
      this.disconnect();

    }
    return( TGstatus );
  }

  /**
   *  deleteByKey - Deletes a Session_End_Event_Family based on Primary Key 
   *
   *  @param trafficid - TrafficID
   */

  public boolean deleteByKey(int trafficid) throws SQLException {

    boolean TGstatus = false;
    if(this.connect()){
      // Deletes by the argument, not by the trafficid field, so the instance need not be loaded
      // first and its fields are not changed.
      String query = "delete from Session_End_Event_Family" +
        " where TrafficID="+trafficid;
      TGstatus = this.doUpdateQuery( query );
      this.disconnect();
    }
    return( TGstatus );
  }

  /**
   *   countByKey - Counts the number of Session_End_Event_Families by Primary Key
   *
   *   @param trafficid - TrafficID
   */

  public int countByKey(int trafficid) throws SQLException {

    // The value -1 marks a failed connection, which keeps it distinct from a real count of 0.
    // Since count(*) always returns one row, set.next() succeeds once the query runs and the
    // sentinel is replaced.
    int count = -1;
    if(this.connect()){
      String query = "select count(*) from Session_End_Event_Family" +
        " where TrafficID="+trafficid;

      java.sql.ResultSet set = this.executeQuery(query);
      if( set.next() ) { 
        count = set.getInt( 1 );
      }
      this.disconnect();
    }
    return( count );
  }

  /**
   *   countLikeKey - Counts the number of Session_End_Event_Families which match the filter 
   *   parameter
   *
   *   @param trafficid - TrafficID
   */

  public int countLikeKey(int trafficid) throws SQLException {

    int count = -1;
    if(this.connect()){
      // The query matches TrafficID by equality, the same statement as countByKey, so both methods
      // return the same number for the same argument.
      String query = "select count(*) from Session_End_Event_Family" +
        " where TrafficID="+trafficid;

      java.sql.ResultSet set = this.executeQuery(query);
      if( set.next() ) { 
        count = set.getInt( 1 );
      }
      this.disconnect();
    }
    return( count );
  }

  /**
   *   RetrieveByIndex - Seeks a Session_End_Event_Family by Unique Index
   *
   *   @param trafficid - TrafficID	 
   *   @param sessionid - SessionID	 
   *   @param sensorid - SensorID	 
   */

  public boolean retrieveByIndex(int trafficid, int sessionid, int sensorid) throws SQLException {

    boolean TGstatus = false;
    if(this.connect()){
      // For arguments 7, 3 and 1 the condition becomes TrafficID=7 and SessionID=3 and SensorID=1,
      // so all three must match. As in retrieveByKey, only the first row found is copied into this
      // instance.
      String query = "select * from Session_End_Event_Family " +
        "where TrafficID="+trafficid+" and SessionID="+sessionid+" and SensorID="+sensorid;
      java.sql.ResultSet set = this.executeQuery(query);
      if( set.next() ) { 
        getFromResultSet(set);
        TGstatus = true;
      }
      this.disconnect();
    }
    return( TGstatus );
  }

  /**
   *   RetrieveAllLikeIndex - Retrieves all Session_End_Event_Families that match the filter parameter.
   *
   *   @param trafficid - TrafficID	 
   *   @param sessionid - SessionID	 
   *   @param sensorid - SensorID	 
   */

  public Vector retrieveAllLikeIndex(int trafficid, int sessionid, int sensorid) throws SQLException {

    boolean TGstatus = false;
    Vector<Trafficsessionlogs> retRows = new Vector<Trafficsessionlogs>();
    if(this.connect()){
      // Uses the same three-way equality as retrieveByIndex, but collects every matching row into
      // its own instance instead of overwriting this one.
      String query = "select * from Session_End_Event_Family " +
         "where TrafficID="+trafficid+" and SessionID="+sessionid+" and SensorID="+sensorid;
      java.sql.ResultSet set = this.executeQuery(query);
      while( set.next() ) { 
        Trafficsessionlogs curRow = new Trafficsessionlogs();
        curRow.getFromResultSet(set);
        retRows.addElement( curRow );
      }
      this.disconnect();
    }
    else
      return( retRows );
    return( retRows );
  }

  /**
   *   updateByIndex -  Updates a Session_End_Event_Family based on Unique Index
   */

  public boolean updateByIndex() throws SQLException {

    boolean TGstatus = false;
    if(this.connect()){

      // Differs from updateByKey only in its where clause, which selects rows by the current
      // trafficid, sessionid and sensorid fields together. Those three also appear in the set
      // list, so changing any of them beforehand moves the update to a different set of rows.
      String query = "update Session_End_Event_Family set " +
         "TrafficID=" + trafficid + "," + 
         "SessionID=" + sessionid + "," + 
         "SensorID=" + sensorid + "," + 
         "VSGName=" + this.formatString( snet ) + "," + 
         "SourceIP=" + this.formatString( sourceip ) + "," + 
         "SourcePort=" + sourceport + "," + 
         "DestIP=" + this.formatString( destip ) + "," + 
         "DestPort=" + destport + "," + 
         "Protocol=" + this.formatString( protocol ) + "," + 
         "PktToCl=" + pkttocl + "," + 
         "PktToSrv=" + pkttosrv + "," + 
         "ByteToCl=" + bytetocl + "," + 
         "ByteToSrv=" + bytetosrv + "," + 
         "TCPState=" + this.formatString( tcpstate ) + "," + 
         "ConnStateHist=" + this.formatString( connstatehist ) + "," + 
         "ConnReqTime=" + this.formatTimeStamp( connreqtime ) + "," + 
         "ConnEstTime=" + this.formatTimeStamp( connesttime ) + "," + 
         "ConnCloseTime=" + this.formatTimeStamp( connclosetime ) + "," + 
         "LastLogTime=" + this.formatTimeStamp( lastlogtime ) + "," + 
         "PktDir=" + pktdir + "," + 
         "URI=" + this.formatString( uri ) +
         " where TrafficID=" + trafficid + " and SessionID=" + sessionid + " and SensorID=" + sensorid;
      TGstatus = this.doUpdateQuery( query );
      this.disconnect();
    }
    return( TGstatus );
  }

  /**
   *   deleteByIndex - Deletes a Session_End_Event_Family based on Unique Index
   *
   *  @param trafficid - TrafficID	 
   *  @param sessionid - SessionID	 
   *  @param sensorid - SensorID	 
   */

  public boolean deleteByIndex(int trafficid, int sessionid, int sensorid) throws SQLException {

    boolean TGstatus = false;
    if(this.connect()){
      // Removes only the rows that match all three arguments, and the instance's own key fields
      // play no part.
      String query = "delete from Session_End_Event_Family " +
        "where TrafficID="+trafficid+" and SessionID="+sessionid+" and SensorID="+sensorid;
      TGstatus = this.doUpdateQuery( query );
      this.disconnect();
    }
    return( TGstatus );
  }

  /**
   *   countByIndex - Counts the number of Session_End_Event_Families by Unique Index
   *
   * @param trafficid - TrafficID
   * @param sessionid - SessionID	 
   * @param sensorid - SensorID	 
   */

  public int countByIndex(int trafficid, int sessionid, int sensorid) throws SQLException {

    int count = -1;
    if(this.connect()){
      // Returns -1 if connect() fails; otherwise it returns the number of rows that match all
      // three arguments at once.
      String query = "select count(*) from Session_End_Event_Family " +
        "where TrafficID="+trafficid+" and SessionID="+sessionid+" and SensorID="+sensorid;

      java.sql.ResultSet set = this.executeQuery(query);
      if( set.next() ) { 
        count = set.getInt( 1 );
      }
      this.disconnect();
    }
    return( count );
  }

  /**
   *   countLikeIndex - Counts the number of Session_End_Event_Families by Unique Index
   *
   *   @param trafficid - TrafficID	 
   *   @param sessionid - SessionID	 
   *   @param sensorid - SensorID	 
   */

  public int countLikeIndex(int trafficid, int sessionid, int sensorid) throws SQLException {

    int count = -1;
    if(this.connect()){
      // Issues the same equality-based count as countByIndex, so the two methods return the same
      // number for the same arguments.
      String query = "select count(*) from Session_End_Event_Family " +
         "where TrafficID="+trafficid+" and SessionID="+sessionid+" and SensorID="+sensorid;

      java.sql.ResultSet set = this.executeQuery(query);
      if( set.next() ) { 
        count = set.getInt( 1 );
      }
      this.disconnect();
    }
    return( count );
  }

  /**
   *   retrieveAllWhere - Retrieves all Session_End_Event_Families that match the complex filter 
   *   parameter.
   *   <p>
   *   An example of using this method is:
   *   <pre><code>
   *      Vector v = oSession_End_Event_FamilyDao.retrieveAllWhere( "Name like 'B%' and Age>25" );
   *   </code></pre>
   *   @param where - SQL condition appended after "where"
   */
  public Vector retrieveAllWhere(String where) throws SQLException {

    boolean TGstatus = false;
    Vector<Trafficsessionlogs> retRows = new  Vector<Trafficsessionlogs>();

    if ( this.connect()) {
      // The argument is appended verbatim after the where keyword, so it must be a complete SQL
      // condition written with this table's column names, for example SensorID=1 and DestPort=80.
      String query = "select * from Session_End_Event_Family " +
                     "where " + where;
      java.sql.ResultSet set = this.executeQuery(query);
      while( set.next() ) { 
        Trafficsessionlogs curRow = new Trafficsessionlogs();
        curRow.getFromResultSet(set);
        retRows.addElement( curRow );
      }
      this.disconnect();
    }
    else
      return( retRows );
    return( retRows );

  }

  /**
   *   retrieveAll - Retrieves all Session_End_Event_Families.
   *   <p>
   *   An example of using this method is:
   *   <pre><code>
   *      Vector v = oSession_End_Event_FamilyDao.retrieveAll();
   *   </code></pre>
   */
  public Vector retrieveAll() throws SQLException {

    boolean TGstatus = false;
    Vector<Trafficsessionlogs> retRows = new  Vector<Trafficsessionlogs>();

    if ( this.connect()) {
      // Loads the whole table into memory, one instance per row, with no limit or ordering, so the
      // Vector's order is whatever the database returns.
      String query = "select * from Session_End_Event_Family";
      java.sql.ResultSet set = this.executeQuery(query);
      while( set.next() ) { 
        Trafficsessionlogs curRow = new Trafficsessionlogs();
        curRow.getFromResultSet(set);
        retRows.addElement( curRow );
      }
      this.disconnect();
    }
    else
      return( retRows );
    return( retRows );

  }

  /**
   *   insert - Inserts a Session_End_Event_Family. 
   *            Assumes that the record is NOT existant.
   */

  public boolean insert() throws SQLException {

    boolean TGstatus = false;
    if(this.connect()){
      // The column list and the values list must stay in the same order, 21 entries each, because
      // values are matched by position. Adding a field therefore means adding it to both lists
      // here, to getFromResultSet, and to both update methods.
      String query = "insert into Session_End_Event_Family " +
         "( TrafficID,SessionID,SensorID,VSGName,SourceIP,SourcePort,DestIP,DestPort,Protocol,PktToCl,PktToSrv,ByteToCl,ByteToSrv,TCPState,ConnStateHist,ConnReqTime,ConnEstTime,ConnCloseTime,LastLogTime,PktDir,URI) " +
         "values (" +
        trafficid + "," + 
        sessionid + "," + 
        sensorid + "," + 
        this.formatString( snet ) + "," + 
        this.formatString( sourceip ) + "," + 
        sourceport + "," + 
        this.formatString( destip ) + "," + 
        destport + "," + 
        this.formatString( protocol ) + "," + 
        pkttocl + "," + 
        pkttosrv + "," + 
        bytetocl + "," + 
        bytetosrv + "," + 
        this.formatString( tcpstate ) + "," + 
        this.formatString( connstatehist ) + "," + 
        this.formatTimeStamp( connreqtime ) + "," + 
        this.formatTimeStamp( connesttime ) + "," + 
        this.formatTimeStamp( connclosetime ) + "," + 
        this.formatTimeStamp( lastlogtime ) + "," + 
        pktdir + "," + 
        this.formatString( uri ) + " )";

      // No existence check runs first, so inserting a TrafficID that is already present is left to
      // whatever constraints the table defines.
      TGstatus = this.doUpdateQuery( query );
      this.disconnect();
    }
    return( TGstatus );
  }

  /**
   *   count Count the total number of Session_End_Event_Families.
   */
  public int count() throws SQLException {

    // Counts every row in the table with no filter, and -1 again means that connect() failed.
    int count = -1;
    if(this.connect()){
      String query = "select count(*) from Session_End_Event_Family";

      java.sql.ResultSet set = this.executeQuery(query);
      if( set.next() ) { 
        count = set.getInt( 1 );
      }
      this.disconnect();
    }
    return( count );

  }
}
