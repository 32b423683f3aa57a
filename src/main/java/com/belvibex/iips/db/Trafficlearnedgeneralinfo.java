/*
 * Maps one row of the TrafficLearnedGeneralInfo table onto a bean of sixteen fields and runs
 * select, count, insert, update and delete statements against that table, using connect,
 * executeQuery, doUpdateQuery and disconnect inherited from DatabaseAccess. Each database method
 * opens its own connection, builds SQL text by string concatenation, runs it and disconnects
 * before returning. Readers fill the current object through getFromResultSet or return a Vector of
 * fresh instances, while insert and the update methods write whatever the fields currently hold.
 * The "Key" methods filter on LID alone and the "Index" methods filter on LID and SensorID
 * together.
 */
package com.belvibex.iips.db;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Trafficlearnedgeneralinfo
 */

public class Trafficlearnedgeneralinfo extends DatabaseAccess implements Serializable
{


	// Class Variables
    protected int lid;
    /**
     * Paired with lid by the Index methods to narrow a match.
     */
    protected int sensorid;
    protected String lname;
    protected String snet;
    protected String sourceip;
    protected String sourceport;
    protected String destip;
    protected String destport;
    protected String protocol;
    protected int pktdir;
    protected int lduration;
    protected String lunit;
    protected int lrnservice;
    protected int lrnuri;
    /**
     * Both timestamps are written through formatTimeStamp and read back with getTimestamp, so a
     * SQL NULL comes back as null.
     */
    protected Timestamp starttime;
    protected Timestamp endtime;

	// Method mutators and accessors
	public void setLid(int lid) 
	{
		this.lid=lid;
	}

	public int getLid() 
	{
		return this.lid;
	}

	public void setSensorid(int sensorid) 
	{
		this.sensorid=sensorid;
	}

	public int getSensorid() 
	{
		return this.sensorid;
	}

	public void setLname(String lname) 
	{
		this.lname=lname;
	}

	public String getLname() 
	{
		return this.lname;
	}

	public void setSnet(String snet) 
	{
		this.snet=snet;
	}

	public String getSnet() 
	{
		return this.snet;
	}

	public void setSourceip(String sourceip) 
	{
		this.sourceip=sourceip;
	}

	public String getSourceip() 
	{
		return this.sourceip;
	}

	public void setSourceport(String sourceport) 
	{
		this.sourceport=sourceport;
	}

	public String getSourceport() 
	{
		return this.sourceport;
	}

	public void setDestip(String destip) 
	{
		this.destip=destip;
	}

	public String getDestip() 
	{
		return this.destip;
	}

	public void setDestport(String destport) 
	{
		this.destport=destport;
	}

	public String getDestport() 
	{
		return this.destport;
	}

	public void setProtocol(String protocol) 
	{
		this.protocol=protocol;
	}

	public String getProtocol() 
	{
		return this.protocol;
	}

	public void setPktdir(int pktdir) 
	{
		this.pktdir=pktdir;
	}

	public int getPktdir() 
	{
		return this.pktdir;
	}

	public void setLduration(int lduration) 
	{
		this.lduration=lduration;
	}

	public int getLduration() 
	{
		return this.lduration;
	}

	public void setLunit(String lunit) 
	{
		this.lunit=lunit;
	}

	public String getLunit() 
	{
		return this.lunit;
	}

	public void setLrnservice(int lrnservice) 
	{
		this.lrnservice=lrnservice;
	}

	public int getLrnservice() 
	{
		return this.lrnservice;
	}

	public void setLrnuri(int lrnuri) 
	{
		this.lrnuri=lrnuri;
	}

	public int getLrnuri() 
	{
		return this.lrnuri;
	}

	public void setStarttime(Timestamp starttime) 
	{
		this.starttime=starttime;
	}

	public Timestamp getStarttime() 
	{
		return this.starttime;
	}

	public void setEndtime(Timestamp endtime) 
	{
		this.endtime=endtime;
	}

	public Timestamp getEndtime() 
	{
		return this.endtime;
	}



	// Normal Methods
	public void getFromResultSet(ResultSet r) throws SQLException
	{
		this.lid = r.getInt("LID");
		this.sensorid = r.getInt("SensorID");
		this.lname = r.getString("LName");
		this.snet = r.getString("Snet");
		this.sourceip = r.getString("SourceIP");
		this.sourceport = r.getString("SourcePort");
		this.destip = r.getString("DestIP");
		this.destport = r.getString("DestPort");
		this.protocol = r.getString("Protocol");
		this.pktdir = r.getInt("PktDir");
		this.lduration = r.getInt("LDuration");
		this.lunit = r.getString("LUnit");
		this.lrnservice = r.getInt("LrnService");
		this.lrnuri = r.getInt("LrnURI");
		this.starttime = r.getTimestamp("StartTime");
		this.endtime = r.getTimestamp("EndTime");
	}

	public boolean retrieveByKey(int lid) throws SQLException 
	{	
        String query = null;
        ResultSet r;
		boolean TGstatus = false;
		
        if (connect())
		{
			query = "select * from TrafficLearnedGeneralInfo where LID=" + lid;
			// An SQLException from the query or from reading a row propagates to the caller before
			// disconnect() is reached.
			r = executeQuery(query);
			if (r.next())
			{	
				getFromResultSet(r);
				TGstatus = true;
			}	
			disconnect();
        }
        return TGstatus;
    }



	public Vector retrieveAllLikeKey(int lid) throws SQLException 
	{
		String query = null;
        ResultSet r;
        boolean TGstatus = false;
		Vector retRows = new Vector();

        if (connect())
		{
			query = "select * from TrafficLearnedGeneralInfo where LID=" + lid;
			r = executeQuery(query);
			while (r.next())
			{	
				Trafficlearnedgeneralinfo curRow = new Trafficlearnedgeneralinfo();
				curRow.getFromResultSet(r);
		 		retRows.addElement(curRow);
			}	
			disconnect();
			return retRows;
        }
        return retRows;
    }
	public boolean updateByKey() throws SQLException 
	{
		String query = null;
		boolean TGstatus = false;

		if (connect())
		{
			query = "update TrafficLearnedGeneralInfo set LID=" + lid + "," + "SensorID=" + sensorid + "," + "LName=" + formatString(lname) + "," + "Snet=" + formatString(snet) + "," + "SourceIP=" + formatString(sourceip) + "," + "SourcePort=" + formatString(sourceport) + "," + "DestIP=" + formatString(destip) + "," + "DestPort=" + formatString(destport) + "," + "Protocol=" + formatString(protocol) + "," + "PktDir=" + pktdir + "," + "LDuration=" + lduration + "," + "LUnit=" + formatString(lunit) + "," + "LrnService=" + lrnservice + "," + "LrnURI=" + lrnuri + "," + "StartTime=" + formatTimeStamp(starttime) + "," + "EndTime=" + formatTimeStamp(endtime) + " where LID=" + lid;
			TGstatus = doUpdateQuery(query);
			disconnect();
        }
        return TGstatus;
    }

	public boolean deleteByKey(int lid) throws SQLException 
	{
		String query = null;
		boolean TGstatus = false;

		if (connect())
		{
			query = "delete from TrafficLearnedGeneralInfo where LID=" + lid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
        return TGstatus;
	}

	public int countByKey(int lid) throws SQLException 
	{
		String query = null;
        ResultSet r;
		int count=-1;

		if (connect())
		{
			query = "select count(*) from TrafficLearnedGeneralInfo where LID=" + lid;
			r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
        }
        return count;
	}

	public int countLikeKey(int lid) throws SQLException 
	{
		String query = null;
        ResultSet r;
		int count=-1;

		if (connect())
		{
			query = "select count(*) from TrafficLearnedGeneralInfo where LID=" + lid;
			r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
        }
        return count;
	}
	public boolean retrieveByIndex(int lid, int sensorid) throws SQLException 
	{	
        String query = null;
        ResultSet r;
		boolean TGstatus = false;
		
        if (connect())
		{
			query = "select * from TrafficLearnedGeneralInfo where LID=" + lid + " and SensorID=" + sensorid;
			r = executeQuery(query);
			if (r.next())
			{	
				getFromResultSet(r);
				TGstatus = true;
			}	
			disconnect();
        }
        return TGstatus;
    }



	public Vector retrieveAllLikeIndex(int lid, int sensorid) throws SQLException 
	{
		String query = null;
        ResultSet r;
        boolean TGstatus = false;
		Vector retRows = new Vector();

        if (connect())
		{
			query = "select * from TrafficLearnedGeneralInfo where LID=" + lid + " and SensorID=" + sensorid;
			r = executeQuery(query);
			while (r.next())
			{	
				Trafficlearnedgeneralinfo curRow = new Trafficlearnedgeneralinfo();
				curRow.getFromResultSet(r);
		 		retRows.addElement(curRow);
			}	
			disconnect();
			return retRows;
        }
        return retRows;
    }
	public boolean updateByIndex() throws SQLException 
	{
		String query = null;
		boolean TGstatus = false;

		if (connect())
		{
			query = "update TrafficLearnedGeneralInfo set LID=" + lid + "," + "SensorID=" + sensorid + "," + "LName=" + formatString(lname) + "," + "Snet=" + formatString(snet) + "," + "SourceIP=" + formatString(sourceip) + "," + "SourcePort=" + formatString(sourceport) + "," + "DestIP=" + formatString(destip) + "," + "DestPort=" + formatString(destport) + "," + "Protocol=" + formatString(protocol) + "," + "PktDir=" + pktdir + "," + "LDuration=" + lduration + "," + "LUnit=" + formatString(lunit) + "," + "LrnService=" + lrnservice + "," + "LrnURI=" + lrnuri + "," + "StartTime=" + formatTimeStamp(starttime) + "," + "EndTime=" + formatTimeStamp(endtime) + " where LID=" + lid + " and SensorID=" + sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
        }
        return TGstatus;
    }

	public boolean deleteByIndex(int lid, int sensorid) throws SQLException 
	{
		String query = null;
		boolean TGstatus = false;

		if (connect())
		{
			query = "delete from TrafficLearnedGeneralInfo where LID=" + lid + " and SensorID=" + sensorid;
			TGstatus = doUpdateQuery(query);
			disconnect();
		}
        return TGstatus;
	}

	public int countByIndex(int lid, int sensorid) throws SQLException 
	{
		String query = null;
        ResultSet r;
		int count=-1;

		if (connect())
		{
			query = "select count(*) from TrafficLearnedGeneralInfo where LID=" + lid + " and SensorID=" + sensorid;
			r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
        }
        return count;
	}

	public int countLikeIndex(int lid, int sensorid) throws SQLException 
	{
		String query = null;
        ResultSet r;
		int count=-1;

		if (connect())
		{
			query = "select count(*) from TrafficLearnedGeneralInfo where LID=" + lid + " and SensorID=" + sensorid;
			r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
        }
        return count;
	}


	public Vector retrieveAllWhere(String where) throws SQLException
	{
		String query = null;
        ResultSet r;
        boolean TGstatus = false;
		Vector retRows = new Vector();

        if (connect())
		{
			query = "select * from TrafficLearnedGeneralInfo where " + where;
			r = executeQuery(query);
			while (r.next())
			{	
				Trafficlearnedgeneralinfo curRow = new Trafficlearnedgeneralinfo();
				curRow.getFromResultSet(r);
		 		retRows.addElement(curRow);
			}	
			disconnect();
			return retRows;
        }
        return retRows;
    }

	public Vector retrieveAll() throws SQLException
	{
		String query = null;
        ResultSet r;
        boolean TGstatus = false;
		Vector retRows = new Vector();

        if (connect())
		{
			query = "select * from TrafficLearnedGeneralInfo";
			r = executeQuery(query);
			while (r.next())
			{	
				Trafficlearnedgeneralinfo curRow = new Trafficlearnedgeneralinfo();
				curRow.getFromResultSet(r);
		 		retRows.addElement(curRow);
			}	
			disconnect();
			return retRows;
        }
        return retRows;
    }

	public boolean insert() throws SQLException 
	{
		String query = null;
		boolean TGstatus = false;

		if (connect())
		{
			// Changing any column here means changing both the column list and the value list, in
			// the same position.
			query = "insert into TrafficLearnedGeneralInfo ( LID,SensorID,LName,Snet,SourceIP,SourcePort,DestIP,DestPort,Protocol,PktDir,LDuration,LUnit,LrnService,LrnURI,StartTime,EndTime ) values ( " + lid + "," + sensorid + "," + formatString(lname) + "," + formatString(snet) + "," + formatString(sourceip) + "," + formatString(sourceport) + "," + formatString(destip) + "," + formatString(destport) + "," + formatString(protocol) + "," + pktdir + "," + lduration + "," + formatString(lunit) + "," + lrnservice + "," + lrnuri + "," + formatTimeStamp(starttime) + "," + formatTimeStamp(endtime) + " )";
			TGstatus = doUpdateQuery(query);
			disconnect();
        }
        return TGstatus;
    }
    	
	public int count() throws SQLException 
	{
		String query = null;
        ResultSet r;
		int count=-1;

		if (connect())
		{
			query = "select count(*) from TrafficLearnedGeneralInfo";
			r = executeQuery(query);
			if (r.next())
				count = r.getInt(1);
			disconnect();
        }
        return count;
	}

}
