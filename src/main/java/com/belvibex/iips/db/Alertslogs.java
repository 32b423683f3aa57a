/*
 * Maps rows of the AlertsLogs table, each pairing an alert id with a log id, onto serializable
 * objects and runs SQL against that table through the connection methods inherited from
 * DatabaseAccess. Every query method connects, builds SQL from its arguments or the object's
 * fields, executes it, and disconnects before returning. The key and index methods match on the
 * AlertID and LogID pair, while overloads taking only an alert id cover every log row of one
 * alert. Single-row lookups fill this instance; multi-row lookups return new Alertslogs objects in
 * a Vector.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class Alertslogs extends DatabaseAccess implements Serializable {

    protected int alertid;
    protected int logid;
    /**
     * Held only in memory: it is set through setAttacktime, while getFromResultSet and insert
     * leave it out.
     */
    protected Timestamp attacktime;


    public void setAlertid( int alertid )
    {
        this.alertid = alertid;
    }
    public int getAlertid()
    {
        return alertid;
    }

    public void setLogid( int logid )
    {
        this.logid = logid;
    }

    public int getLogid()
    {
        return logid;
    }
    
    public void setAttacktime( Timestamp attacktime)
    {
        this.attacktime = attacktime;
    }
    
    public Timestamp getAttacktime() {
        return attacktime;
    }
    
    /**
     * Copies AlertID and LogID from the row r is positioned on, so next() must already have
     * returned true; attacktime keeps whatever value it had before.
     */
    public void getFromResultSet( ResultSet r ) throws SQLException
    {
        alertid = r.getInt( "AlertID" );
        logid = r.getInt( "LogID" );
    }

    /**
     * Loads the first row with this exact alert and log pair and returns true; returns false with
     * the fields unchanged if nothing matches or connect() fails.
     */
    public boolean retrieveByKey( int alertid, int logid ) throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "select * from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            if( r.next() ) {
                getFromResultSet( r );
                TGstatus = true;
            }
            disconnect();
        }
        return( TGstatus );
    }

    /**
     * Equality match on both ids, returning each row as a new Alertslogs; the Vector is empty when
     * nothing matches or connect() returns false.
     */
    public Vector retrieveAllLikeKey( int alertid, int logid ) throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Alertslogs curRow;
        if( connect() )
        {
            String query = "select * from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            while( r.next() )
            {
                curRow = new Alertslogs();
                curRow.getFromResultSet( r );
                retRows.addElement( curRow );
            }
            disconnect();
        }
        return( retRows );
    }

    /**
     * Both the SET list and the WHERE clause use the current field values, so the statement
     * reaches only the row already equal to this object and writes the same values back; the
     * result is what doUpdateQuery reports.
     */
    public boolean updateByKey() throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "update AlertsLogs set AlertID=" + alertid + "," +
                "LogID=" + logid +
                " where AlertID=" + alertid + " and LogID=" + logid;
            TGstatus = doUpdateQuery( query );
            disconnect();
        }
        return( TGstatus );
    }

    /**
     * Removes one alert and log pairing; this instance's fields are not used.
     */
    public boolean deleteByKey( int alertid, int logid ) throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "delete from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            TGstatus = doUpdateQuery( query );
            disconnect();
        }
        return( TGstatus );
    }

    /**
     * Returns the number of rows with this pair, or -1 if connect() fails or no result row is
     * read.
     */
    public int countByKey( int alertid, int logid ) throws SQLException
    {
        int count = -1;
        if( connect() )
        {
            String query = "select count(*) from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            if( r.next() )
                count = r.getInt( 1 );
            disconnect();
        }
        return( count );
    }

    /**
     * Runs the same equality query as countByKey.
     */
    public int countLikeKey( int alertid, int logid ) throws SQLException
    {
        int count = -1;
        if( connect() )
        {
            String query = "select count(*) from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            if( r.next() )
                count = r.getInt( 1 );
            disconnect();
        }
        return( count );
    }

    /**
     * Runs the same lookup as retrieveByKey.
     */
    public boolean retrieveByIndex( int alertid, int logid ) throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "select * from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            if( r.next() ) {
                getFromResultSet( r );
                TGstatus = true;
            }
            disconnect();
        }
        return( TGstatus );
    }
    
    /**
     * Matches on AlertID alone and loads only the first row returned, so when an alert has several
     * log rows the LogID copied here depends on the order the database returns them in.
     */
    public boolean retrieveByIndex(int alertid) throws SQLException {
             boolean TGstatus = false;
        if( connect() )
        {
            String query = "select * from AlertsLogs where AlertID=" + alertid ;
            ResultSet r = executeQuery( query );
            if( r.next() ) {
                getFromResultSet( r );
                TGstatus = true;
            }
            disconnect();
        }
        return( TGstatus );
    }

    /**
     * Runs the same equality query as retrieveAllLikeKey.
     */
    public Vector retrieveAllLikeIndex( int alertid, int logid ) throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Alertslogs curRow;
        if( connect() )
        {
            String query = "select * from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            while( r.next() )
            {
                curRow = new Alertslogs();
                curRow.getFromResultSet( r );
                retRows.addElement( curRow );
            }
            disconnect();
        }
        return( retRows );
    }

     /**
      * Collects every log row for one alert, one new Alertslogs per row, in the order the database
      * returns them.
      */
     public Vector retrieveAllLikeIndex(int alertid) throws SQLException {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Alertslogs curRow;
        if( connect() )
        {
            String query = "select * from AlertsLogs where AlertID=" + alertid ;
            ResultSet r = executeQuery( query );
            while( r.next() )
            {
                curRow = new Alertslogs();
                curRow.getFromResultSet( r );
                retRows.addElement( curRow );
            }
            disconnect();
        }
        return( retRows );  
     }
    /**
     * Builds the same statement as updateByKey.
     */
    public boolean updateByIndex() throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "update AlertsLogs set AlertID=" + alertid + "," +
                "LogID=" + logid +
                " where AlertID=" + alertid + " and LogID=" + logid ;
            TGstatus = doUpdateQuery( query );
            disconnect();
        }
        return( TGstatus );
    }

    /**
     * Deletes the single row holding this alert and log pair.
     */
    public boolean deleteByIndex( int alertid, int logid ) throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "delete from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            TGstatus = doUpdateQuery( query );
            disconnect();
        }
        return( TGstatus );
    }
    
    /**
     * Removes every row for the alert, whatever its LogID.
     */
    public boolean deleteByIndex(int alertid) throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "delete from AlertsLogs where AlertID=" + alertid ;
            TGstatus = doUpdateQuery( query );
            disconnect();
        }
        return( TGstatus );
    }

    /**
     * Counts rows with both ids equal; -1 when connect() fails or no result row is read.
     */
    public int countByIndex( int alertid, int logid ) throws SQLException
    {
        int count = -1;
        if( connect() )
        {
            String query = "select count(*) from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            if( r.next() )
                count = r.getInt( 1 );
            disconnect();
        }
        return( count );
    }

    /**
     * Runs the same equality count as countByIndex.
     */
    public int countLikeIndex( int alertid, int logid ) throws SQLException
    {
        int count = -1;
        if( connect() )
        {
            String query = "select count(*) from AlertsLogs where AlertID=" + alertid + " and LogID=" + logid;
            ResultSet r = executeQuery( query );
            if( r.next() )
                count = r.getInt( 1 );
            disconnect();
        }
        return( count );
    }

    /**
     * The argument is appended after "where " as raw SQL, for example LogID=7 gives select * from
     * AlertsLogs where LogID=7.
     */
    public Vector retrieveAllWhere( String where ) throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Alertslogs curRow;
        if( connect() )
        {
            String query = "select * from AlertsLogs where " + where;
            ResultSet r = executeQuery( query );
            while( r.next() )
            {
                curRow = new Alertslogs();
                curRow.getFromResultSet( r );
                retRows.addElement( curRow );
            }
            disconnect();
        }
        return( retRows );
    }

    /**
     * Loads every row of the table into memory, one Alertslogs per row.
     */
    public Vector retrieveAll() throws SQLException
    {
        boolean TGstatus = false;
        Vector retRows = new Vector();
        Alertslogs curRow;
        if( connect() )
        {
            String query = "select * from AlertsLogs";
            ResultSet r = executeQuery( query );
            while( r.next() )
            {
                curRow = new Alertslogs();
                curRow.getFromResultSet( r );
                retRows.addElement( curRow );
            }
            disconnect();
        }
        return( retRows );
    }

    /**
     * An alertid of 0 makes the statement send DEFAULT for AlertID, leaving the value to the
     * database; any other value, negative included, is inserted as given. For example alertid 12
     * and logid 40 give values ( 12,40 ), while alertid 0 and logid 40 give values ( DEFAULT,40 ).
     * The alertid field is not updated from the database afterwards.
     */
    public boolean insert() throws SQLException
    {
        boolean TGstatus = false;
        if( connect() )
        {
            String query = "";
            if(alertid!=0)
                query = "insert into AlertsLogs ( AlertID,LogID ) values ( " + alertid + "," + logid + " )";
            else 
                query = "insert into AlertsLogs ( AlertID,LogID ) values ( DEFAULT," + logid + " )";
            TGstatus = doUpdateQuery( query );
            disconnect();
        }
        return( TGstatus );
    }

    /**
     * Total row count of the table; -1 when connect() fails or no result row is read.
     */
    public int count() throws SQLException
    {
        int count = -1;
        if( connect() )
        {
            String query = "select count(*) from AlertsLogs";
            ResultSet r = executeQuery( query );
            if( r.next() )
                count = r.getInt( 1 );
            disconnect();
        }
        return( count );
    }
}
