/*
 * Holds one session-log row (endpoints, ports, protocol, packet and byte counts for each
 * direction, TCP state, timestamps, application) and runs traffic reports over a table whose name
 * the caller passes in. createTempTable builds a temporary table from the union of the two
 * event-family tables and returns its name. The report methods then take that name, often with raw
 * SQL where text. Most methods call the inherited connect(), run a query and call disconnect().
 * They either return lists of new SessionLogs whose byte or count fields carry aggregates, or fill
 * a JFreeChart bar chart and write it as a JPEG. The count and delete methods act directly on
 * TrafficSessionLogs and ActiveSessionLogs.
 */
package com.belvibex.iips.db;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.jdbc.JDBCCategoryDataset;

/**
 * The same type serves as a row value object and as the data-access object; report methods create
 * fresh instances as result rows and never change the instance they are called on, except
 * getConnectionsByIPAddress, which writes its counts into this object.
 */
public class SessionLogs  extends DatabaseAccess implements Serializable{
	
	
	/* for storing primary keys*/
	protected int trafficid;
	protected int sessionid;
	protected int sensorid;
	
	/*for storing database columns*/
	protected String snet;
	protected String sourceip;
	protected int sourceport;
	protected String destip;
	protected int destport;
	protected String protocol;
	/**
	 * Packet counts per direction, read from the PktToCl and PktToSrv columns; getFromResultSet
	 * and getFullLogMessagesForTAViewLogs are the only methods here that fill them.
	 */
	protected long pkttocl;
	protected long pkttosrv;
	/**
	 * Besides raw byte counts, report methods reuse bytetocl and bytetosrv to carry sums and even
	 * connection counts, so their meaning depends on which method built the object.
	 */
	protected long bytetocl;
	protected long bytetosrv;
	
	protected String tcpstate;
	protected String connstatehist;
	
	protected Timestamp connreqtime;
	protected Timestamp connesttime;
	protected Timestamp connclosetime;
	protected Timestamp lastlogtime;
	protected int pktdir;
    protected String uri;
    
    /**
     * Filled from the AppId column by getFromResultSet but from the aid column by
     * getFullLogMessagesForTAViewLogs.
     */
    protected int applicationId;
    /**
     * Set only by getConnectionsByService, to the number of rows sharing one Protocol, SourceIP
     * and DestIP triple.
     */
    protected long connectionCount;
    /**
     * Set by the bandwidth reports to the SQL sum of ByteToSrv+ByteToCl per group, which can
     * differ from bytetosrv+bytetocl when some rows hold NULL in one column.
     */
    protected long totalTraffic;
    
    /**
     * Instance-wide statement reassigned by the delete methods and getIPList; a new statement
     * replaces the previous one on every call.
     */
    private Statement stmt;
    
    public long getTotalTraffic() {
		return totalTraffic;
	}

	public void setTotalTraffic(long totalTraffic) {
		this.totalTraffic = totalTraffic;
	}

	public long getConnectionCount() {
		return connectionCount;
	}

	public void setConnectionCount(long connectionCount) {
		this.connectionCount = connectionCount;
	}

	public int getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}

	public void setTrafficid(int trafficid)
	{
		this.trafficid=trafficid;
	}
	
	public int getTrafficid()
	{
		return trafficid;
	}
	
	public void setSessionid(int sessionId)
	{
		this.sessionid=sessionId;
	}
	
	public int getSessionid()
	{
		return sessionid;
	}
	
	public void setSensorid(int sensorId)
	{
		this.sensorid=sensorId;
	}
	
	public int getSensorid()
	{
		return sensorid;
	}
	
	public void setSnet(String snet)
	{
		this.snet=snet;
	}
	
	public String getSnet()
	{
		return snet;
	}
	
	public void setSourceip(String sourceIp)
	{
		this.sourceip=sourceIp;
	}
	
	public String getSourceip()
	{
		return sourceip;
	}
	
	public void setSourceport(int port)
	{
		this.sourceport=port;
	}
	
	public int getSourceport()
	{
		return sourceport;
	}
	
	public void setDestip(String destIp)
	{
		this.destip=destIp;
	}
	
	public String getDestip()
	{	
		return destip;
	}
	
	public void setDestport(int destPort)
	{
		this.destport=destPort;
	}
	
	public int getDestport()
	{
		return destport;
	}
	
	public void setProtocol(String protocol)
	{
		this.protocol=protocol;
	}
	
	public String getProtocol()
	{
		return protocol;
	}
	
	public void setPkttocl(long pktToCl)
	{
		this.pkttocl=pktToCl;
	}
	
	public long getPkttocl()
	{
		return pkttocl;
	}
	
	public void setPkttosrv(long pktToSrv)
	{
		this.pkttosrv=pktToSrv;
	}
	
	public long getPkttosrv()
	{
		return pkttosrv;
	}
	
	public void setBytetocl(long byteToCl)
	{
		this.bytetocl=byteToCl;
	}
	
	public long getBytetocl()
	{
		return bytetocl;
	}
	
	public void setBytetosrv(long byteToSrv)
	{
		this.bytetosrv=byteToSrv;
	}
	
	public long getBytetosrv()
	{
		return bytetosrv;
	}
	
	public void setTcpstate(String tcpState)
	{
		this.tcpstate=tcpState;
	}
	
	public String getTcpstate()
	{
		return tcpstate;
	}
	
	public void setConnstatehist(String connStateHist)
	{
		this.connstatehist=connStateHist;
	}
	
	public String getConnstatehist()
	{
		return connstatehist;
	}
	
	public void setConnreqtime(Timestamp timestamp)
	{
		this.connreqtime=timestamp;
	}
	
	public Timestamp getConnreqtime()
	{
		return connreqtime;
	}
	
	public void setConnesttime(Timestamp timestamp)
	{
		this.connesttime=timestamp;
	}
	
	public Timestamp getConnesttime()
	{
		return connesttime;
	}
	
	public void setConnclosetime(Timestamp timestamp)
	{
		this.connclosetime=timestamp;
	}
	
	public Timestamp getConnclosetime()
	{
		return connclosetime;
	}
	
	public void setLastlogtime(Timestamp timestamp)
	{
		this.lastlogtime=timestamp;
	}
	
	public Timestamp getLastlogtime()
	{
		return lastlogtime;
	}	
	
	public void setPktdir(int pktDir)
	{
		this.pktdir=pktDir;
	}
	
	public int getPktdir()
	{
		return pktdir;
	}
	
	public void setUri(String uri)
	{
		this.uri=uri;
	}
	
	public String getUri()
	{
		return uri;
	}
	
	/**
	 * Starts as the empty string, but getFromResultSet and getFullLogMessagesForTAViewLogs can set
	 * it to null, because JDBC getString returns null for an SQL NULL.
	 */
	public String getAppName() {
		return appName;
	}

	public void setAppName(String string) {
		appName = string;
	}

	protected String appName ="";
	
	
	
	
	/**
	 * Fills this object from the current row of the given ResultSet
	 * @param r
	 * @throws SQLException
	 */
	public void getFromResultSet(ResultSet r)throws SQLException
	{
		// The caller must already have moved the cursor onto a row with next(). Each label read
		// below must exist in the result set, or getInt or getString throws SQLException. SQL NULL
		// numbers read as 0 and NULL timestamps read as null.
		trafficid = r.getInt("TrafficID");
		sessionid = r.getInt("SessionID");
		sensorid = r.getInt("SensorID");
		
		snet = r.getString("Snet");
		sourceip = r.getString("SourceIP");
		sourceport = r.getInt("SourcePort");
		destip = r.getString("DestIP");
		destport = r.getInt("DestPort");
		protocol = r.getString("Protocol");
		pkttocl = r.getLong("PktToCl");
		pkttosrv = r.getLong("PktToSrv");
		bytetocl = r.getLong("ByteToCl");		
		bytetosrv = r.getLong("ByteToSrv");
		tcpstate = r.getString("TCPState");
		connstatehist = r.getString("ConnStateHist");
			
		connreqtime  = r.getTimestamp("ConnReqTime");
		connesttime = r.getTimestamp("ConnEstTime");
		connclosetime = r.getTimestamp("ConnCloseTime");
		lastlogtime = r.getTimestamp("LastLogTime");
		
		pktdir = r.getInt("PktDir");
		uri = r.getString("URI");
		applicationId = r.getInt("AppId");
		appName=r.getString("AppName");
				
	}
	
	/**
	 * Gets the top 10 services by total traffic
	 * @param tempTableName
	 * @param where
	 * @return
	 */
	public List getTop10InitiatedServices(String tempTableName, String where)
	{
		List topServices = new ArrayList();		
		// The where text is pasted between the table name and "group by", so it must be empty or a
		// complete clause starting with "where". Example: a protocol with rows (ByteToSrv 100,
		// ByteToCl 200) and (50, 0) gives sum1 = 350.
		if(connect())
		{			
			String query = "select protocol,sum(ByteToSrv)+sum(ByteToCl) as sum1 from "+tempTableName+" "+where+" group by Protocol order by sum1 desc limit 10;";
			try {
				ResultSet r = executeQuery(query);
				while(r.next())
				{
					SessionLogs curRow = new SessionLogs();
					curRow.setProtocol(r.getString("protocol"));
					// The combined total is stored in bytetosrv here, while
					// getTop10RespondedServices stores the same figure in bytetocl.
					curRow.setBytetosrv(r.getLong("sum1"));
					topServices.add(curRow);
				}
				// Reached only when every row was read. If executeQuery or next throws, the
				// exception is printed and the rows added so far are returned.
				disconnect();
			} catch (SQLException e) {				
				e.printStackTrace();
			}			
		}		
		return topServices;
	}
	
	
	
	/**
	 * Gets the top 10 services by total traffic
	 * @return
	 * @throws SQLException
	 */
	public List getTop10RespondedServices(String tempTableName, String where) throws SQLException
	{
		List topServices = new ArrayList();
		if(connect())
		{
			// Same query as getTop10InitiatedServices. The differences are that the total goes
			// into bytetocl and that an SQLException propagates to the caller instead of being
			// printed.
			String query = "select Protocol,sum(ByteToSrv)+sum(ByteToCl) as sum1 from "+tempTableName+" "+where+" group by Protocol order by sum1 desc limit 10;";			
			ResultSet r = executeQuery(query);
			while(r.next())
			{
				SessionLogs curRow = new SessionLogs();
				curRow.setProtocol(r.getString("Protocol"));
				curRow.setBytetocl(r.getLong("sum1"));
				topServices.add(curRow);
			}
			disconnect();	
		}
		
		return topServices;
	}
	
	
	public List getTop10Servers(String tempTableName, String where) throws SQLException
	{
		List topServers = new ArrayList();
		if(connect())
		{
			
			// Ranks destination addresses by bytes sent toward the server side only; ByteToCl is
			// not counted.
			String query = "select DestIP,sum(ByteToSrv) as sum1 from "+tempTableName+" "+where+" group by DestIP order by sum1 desc limit 10;";
			
			ResultSet r = executeQuery(query);			
			while(r.next())
			{				
				SessionLogs curRow = new SessionLogs();
				curRow.setDestip(r.getString("DestIP"));
				curRow.setBytetosrv(r.getLong("sum1"));
				topServers.add(curRow);
			}
			disconnect();	
		}
		
		return topServers;
	}
	
	
	public List getTop10Clients(String tempTableName, String where) throws SQLException
	{
		List topClients = new ArrayList();
		if(connect())
		{
			
			// Ranks source addresses by ByteToCl only, the opposite direction to getTop10Servers.
			String query = "select SourceIP, sum(ByteToCl) as sum1 from "+tempTableName+" "+where+" group by SourceIP order by sum1 desc limit 10;";			
			ResultSet r = executeQuery(query);
			
			while(r.next())
			{
				SessionLogs curRow = new SessionLogs();
				curRow.setSourceip(r.getString("SourceIP"));
				curRow.setBytetocl(r.getLong("sum1"));
				topClients.add(curRow);
			}
			disconnect();	
		}
		
		return topClients;
	}
	
	
	
	/**
	 * Builds a category dataset from the given query and saves it as a bar chart image
	 * @param query
	 */
	public void generateGraphForQuery(String query)
	{   
		// Uses the connection kept in DbGlobal.cm rather than connect(). JDBCCategoryDataset takes
		// the first result column as the category and each later numeric column as a series.
		JDBCCategoryDataset dataSet = new  JDBCCategoryDataset(DbGlobal.cm);
		 try {
			dataSet.executeQuery(query);        
	     	
		     JFreeChart chart2 = ChartFactory.createBarChart(
		    		"Top Ten Services",  /* Chart title */
			        "Service",           /* Domain axis label */
			         "Bandwidth",           /* Range axis label */
			         dataSet,                /* Data */
			         PlotOrientation.VERTICAL, /* Orientation */
			         true,                     /* Include legend */
			         false,                    /* Tooltips */
			         false                     /* URLs */
			     );
		 chart2.setBackgroundPaint(Color.yellow);
		 // Overwrites the same 500 by 300 pixel JPEG on every call. Chart or query failures are
		 // printed, and no file is written.
		 ChartUtilities.saveChartAsJPEG(new File("C:\\Software\\chart56.jpg"), chart2, 500, 300);
		 
		} catch (SQLException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	
	}
	
	
	public List getBandwidhByIPAddress(String ipAddress, String tempTableName) throws SQLException
	{
		List bwList = new ArrayList();
		if(connect())
		{
			
			// SourceIP is bound as a parameter, so this is an exact match. Only sessions the
			// address started are summed: bytes toward the server count as sent, bytes toward the
			// client as received.
			String query = "select sum(ByteToSrv) as TrafficSent , sum(ByteToCl) as TrafficReceived from "+ tempTableName  +  " where SourceIP = ?";
			PreparedStatement ps = _con.prepareStatement(query);
			ps.setString(1, ipAddress);
			
			ResultSet r = ps.executeQuery();
			
			// An aggregate without group by yields exactly one row even when no session matches.
			// Both sums are then SQL NULL and getLong returns 0, so the list holds one object with
			// zeros.
			while(r.next())
			{
				SessionLogs curRow = new SessionLogs();
				curRow.setBytetosrv(r.getLong("TrafficSent"));
				curRow.setBytetocl(r.getLong("TrafficReceived"));
				bwList.add(curRow);
			}
			disconnect();
		}
		return bwList;
	}
	
	/**
	 * Returns nothing. It stores the count of sessions started by the range in bytetosrv and the
	 * count of sessions received in bytetocl on this very object, so callers read them back
	 * through the getters. whereTime must be a non-empty SQL condition, since it is always
	 * appended after "where" or "AND".
	 */
	public void getConnectionsByIPAddress(String ipAddress, String tempTableName,String whereTime) throws SQLException
	{
		if(connect())
		{
			// condition for the selected IP range, without its leading AND
			String where = DatabaseQueryBuilder.queryForSelectingIPRange(ipAddress,"SourceIP",false);
			// Drops everything up to and including the first "AND". Example: " AND X" gives n = 1
			// and keeps " X". If the text is longer than 3 characters but holds no "AND", n is -1
			// and substring(2) drops its first two characters.
			if(where.length()>3)
		        {
		          int n = where.indexOf("AND");
		          where = where.substring((n+3),where.length());
		        }
			
			// After this branch where is non-empty, so the next check only fires when the range
			// condition was empty. The result is either " where <range> AND <time>" or " where
			// <time>".
			if(!where.equals(""))
			{
				where = " where " + where + " AND "+ whereTime; 
			}
			
			if(where.equals(""))
			{
				where = " where " + whereTime;
			}
			String query = "select count(SourceIP) as ConnsInit from "+ tempTableName  +  " "+ where ;
			ResultSet r = executeQuery(query);
			// count() always returns one row, so this branch runs whenever the query succeeds. A
			// range with no matches stores 0.
			if(r.next())
			{
				setBytetosrv(r.getLong("ConnsInit"));
			}	
			
			where = DatabaseQueryBuilder.queryForSelectingIPRange(ipAddress,"DestIP",false);
			// Repeats the same stripping and where-building for DestIP. The where variable is
			// overwritten, so the SourceIP condition is not reused.
			if(where.length()>3)
		        {
		          int n = where.indexOf("AND");
		          where = where.substring((n+3),where.length());
		        }
			
			if(!where.equals(""))
			{
				where = " where " + where + " AND "+ whereTime; 
			}
			
			if(where.equals(""))
			{
				where = " where " + whereTime;
			}
			query = "select count(DestIP) as ConnsReceived from "+ tempTableName  +  " "+ where ;
			ResultSet r2 = executeQuery(query);
			if(r2.next())
			{
				setBytetocl(r2.getLong("ConnsReceived"));
			}
			disconnect();
		}
	}	
	public List getConnectionsByService(String tempTableName, String where) throws SQLException
	{
		List bwList = new ArrayList();
		if(connect())
		{
			
			// Counts sessions per Protocol, SourceIP and DestIP triple and keeps the 15 largest.
			// count(Protocol) skips rows whose Protocol is NULL, so such groups count 0.
			String query = "select Protocol ,SourceIP,DestIP, count(Protocol) as cnt from "+tempTableName+" "+where+" group by Protocol,SourceIP,DestIP order by cnt desc limit 15;";
			
			ResultSet r = executeQuery(query);
			
			while(r.next())
			{
				SessionLogs curRow = new SessionLogs();
				curRow.setProtocol(r.getString("Protocol"));
				curRow.setSourceip(r.getString("SourceIP"));
				curRow.setConnectionCount(r.getLong("cnt"));
				curRow.setDestip(r.getString("DestIP"));
				bwList.add(curRow);
								
			}
			disconnect();
		}
		return bwList;
	}
	
	
	
	public void generateIPAddressConnectionGraph(String ipAddress, String tempTableName) throws SQLException
	{
		// The chart is still built and saved with an empty dataset when connect() fails.
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
		if(connect())
		{
			
			String query = "select count(SourceIP) as ConnsInit from "+ tempTableName  +  " where SourceIP = ?";
			PreparedStatement ps = _con.prepareStatement(query);
			ps.setString(1, ipAddress);
			
			ResultSet r = ps.executeQuery();
			
			while(r.next())
			{
				// Both series share the single category ipAddress, so the chart shows two bars
				// side by side. The series added first, ConnsInit, is index 0 and gets cyan below;
				// ConnsReceived is index 1 and gets pink.
				dataSet.addValue(r.getLong("ConnsInit"),"ConnsInit",ipAddress);								
			}	
			// Counts only exact DestIP matches on the same connection, before disconnect() is
			// called.
			PreparedStatement ps2 = _con.prepareStatement("select count(DestIP) as ConnsReceived from "+ tempTableName  +  " where DestIP = ?");
			ps2.setString(1, ipAddress);
			ResultSet r2 = ps2.executeQuery();
			while(r2.next())
			{
				dataSet.addValue(r2.getLong("ConnsReceived"),"ConnsReceived",ipAddress);
			}
				
			disconnect();
		}
		
		JFreeChart chart2 = ChartFactory.createBarChart(
				"No of connections by Service",  /* Chart title */
		        "Service",               /* Domain axis label */
		        "Number of Connections",                  /* Range axis label */
		        dataSet,                  /* Data */
		        PlotOrientation.VERTICAL, /* Orientation */
		        true,                     /* Include legend */
		        false,                    /* Tooltips */
		        false                     /* URLs */
		);
	
		chart2.setBackgroundPaint(Color.yellow);
		CategoryPlot plot = chart2.getCategoryPlot();  // access the plot object
		BarRenderer renderer =  (BarRenderer)plot.getRenderer(); // renderer object
		renderer.setSeriesPaint(0,Color.cyan); // series paint for 0 position
		renderer.setSeriesPaint(1,Color.pink);
		
			try {
				// Written at 500 by 500 pixels; the other charts in this class use 500 by 300.
				ChartUtilities.saveChartAsJPEG(new File("C:\\Software\\IPConns.jpg"), chart2, 500, 500);
			} catch (IOException e) {
				
				e.printStackTrace();
			}		
	}
	
	
	
	public void generateIPAddressBandwidthGraph(String ipAddress, String tempTableName) throws SQLException
	{
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
		if(connect())
		{
			
			String query = "select sum(ByteToSrv) as TrafficSent , sum(ByteToCl) as TrafficReceived from "+ tempTableName  +  " where SourceIP = ?";
			PreparedStatement ps = _con.prepareStatement(query);
			ps.setString(1, ipAddress);
			
			ResultSet r = ps.executeQuery();
			
			while(r.next())
			{
				// The single aggregate row supplies two series under one category. TrafficSent
				// (ByteToSrv) is series 0 and TrafficReceived (ByteToCl) is series 1, and they are
				// coloured in that order below.
				dataSet.addValue(r.getLong("TrafficSent"),"TrafficSent",ipAddress);
								
				dataSet.addValue(r.getLong("TrafficReceived"),"TrafficReceived",ipAddress);
			}
			disconnect();	
		}
		
		JFreeChart chart2 = ChartFactory.createBarChart(
				"No of connections by Service",  /* Chart title */
		        "Service",               /* Domain axis label */
		        "Number of Connections",                  /* Range axis label */
		        dataSet,                  /* Data */
		        PlotOrientation.VERTICAL, /* Orientation */
		        true,                     /* Include legend */
		        false,                    /* Tooltips */
		        false                     /* URLs */
		);
	
		chart2.setBackgroundPaint(Color.yellow);
		CategoryPlot plot = chart2.getCategoryPlot();  // access the plot object
		BarRenderer renderer =  (BarRenderer)plot.getRenderer(); // renderer object
		renderer.setSeriesPaint(0,Color.cyan); // series paint for 0 position
		renderer.setSeriesPaint(1,Color.pink);		
		try {
			ChartUtilities.saveChartAsJPEG(new File("C:\\Software\\IPBandwidth.jpg"), chart2, 500, 300);
		} catch (IOException e) {
			
			e.printStackTrace();
		}		
		
	}
	
	public void generateNoofConnectionsGraph(String tempTableName) throws SQLException
	{
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
		if(connect())
		{
			
			// Same grouping as getConnectionsByService but over the whole table with no where
			// text.
			String query = "select Protocol ,SourceIP,DestIP, count(Protocol) as cnt from "+tempTableName+ " group by Protocol,SourceIP,DestIP order by cnt desc limit 15;";
			
			ResultSet r = executeQuery(query);
			
			while(r.next())
			{				
				// All values share the row key "" and are keyed by protocol alone.
				// DefaultCategoryDataset.addValue replaces an existing value for the same keys, so
				// when several triples share a protocol the bar shows the last one read. Since
				// rows come in descending cnt order, that is the smallest: http counts 9 then 4
				// leave a bar of 4.
				dataSet.addValue(r.getLong("cnt"),"",r.getString("Protocol"));								
			}
			disconnect();	
		}
		
		
		JFreeChart chart2 = ChartFactory.createBarChart(
				"Number of connections by Service",  /* Chart title */
		        "Service",               /* Domain axis label */
		        "No of Connections",                  /* Range axis label */
		        dataSet,                  /* Data */
		        PlotOrientation.VERTICAL, /* Orientation */
		        true,                     /* Include legend */
		        false,                    /* Tooltips */
		        false                     /* URLs */
		);
	
		chart2.setBackgroundPaint(Color.yellow);
		CategoryPlot plot = chart2.getCategoryPlot();  // access the plot object
		BarRenderer renderer =  (BarRenderer)plot.getRenderer(); // renderer object
		renderer.setSeriesPaint(0,Color.cyan); // series paint for 0 position
		
		try {
			ChartUtilities.saveChartAsJPEG(new File("C:\\Software\\noofconn.jpg"), chart2, 500, 300);
		} catch (IOException e) {			
			e.printStackTrace();
		}
		
		
		
	}
	
	
	
	public void generateTop10ServersGraph(String tempTableName) throws SQLException
	{
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
		if(connect())
		{
			
			// Same ranking as getTop10Servers but over the whole table; each destination address
			// becomes one category of a single unnamed series.
			String query = "select DestIP, sum(ByteToSrv) as sum1 from "+tempTableName+" group by DestIP order by sum1 desc limit 10;";
		
			ResultSet r = executeQuery(query);
			while(r.next())
			{				
				dataSet.addValue(r.getLong("sum1"),"",r.getString("DestIP"));				
			}
			disconnect();	
		}
		
		
		JFreeChart chart2 = ChartFactory.createBarChart(
				"Top 10 Servers",  /* Chart title */
		        "Server IP",               /* Domain axis label */
		        "Bandwidth(bytes)",                  /* Range axis label */
		        dataSet,                  /* Data */
		        PlotOrientation.VERTICAL, /* Orientation */
		        true,                     /* Include legend */
		        false,                    /* Tooltips */
		        false                     /* URLs */
		);
		
		CategoryPlot plot = chart2.getCategoryPlot();  // access the plot object
		BarRenderer renderer =  (BarRenderer)plot.getRenderer(); // renderer object
		renderer.setSeriesPaint(0,Color.cyan); // series paint for 0 position
		
		
		chart2.setBackgroundPaint(Color.yellow);
		try {
			ChartUtilities.saveChartAsJPEG(new File("C:\\Software\\Top10Servers.jpg"), chart2, 500, 300);
		} catch (IOException e) {			
			e.printStackTrace();
		}		
	}
	
	
	public void generateTop10ClientsGraph(String tempTableName) throws SQLException
	{
		DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
		if(connect())
		{
			
			// Same ranking as getTop10Clients over the whole table, charted with the renderer's
			// default series colour.
			String query = "select SourceIP, sum(ByteToCl) as sum1 from "+tempTableName+" group by SourceIP order by sum1 desc limit 10;";
			
			ResultSet r = executeQuery(query);
			while(r.next())
			{				
				dataSet.addValue(r.getLong("sum1"),"",r.getString("SourceIP"));				
			}
			disconnect();	
		}
		
		
		JFreeChart chart2 = ChartFactory.createBarChart(
				"Top 10 Clients",  /* Chart title */
		        "Client IP",               /* Domain axis label */
		        "Bandwidth(bytes)",                  /* Range axis label */
		        dataSet,                  /* Data */
		        PlotOrientation.VERTICAL, /* Orientation */
		        true,                     /* Include legend */
		        false,                    /* Tooltips */
		        false                     /* URLs */
		);
		
		CategoryPlot plot = chart2.getCategoryPlot();  // access the plot object
		BarRenderer renderer =  (BarRenderer)plot.getRenderer(); // renderer object
		
		chart2.setBackgroundPaint(Color.yellow);
		try {
			ChartUtilities.saveChartAsJPEG(new File("C:\\Software\\Top10Clients.jpg"), chart2, 500, 300);
		} catch (IOException e) {			
			e.printStackTrace();
		}		
	}
	
	
	
	
	public String createTempTable()
	{
		if(connect())
		{
			// The name is unique only per millisecond, so two calls within the same millisecond
			// produce the same name.
			String tempTableName = "tempsessionlogs"+Long.toString(System.currentTimeMillis());		
			String query ="";			
			
			// MySQL accepts "create temporary table t select ..." directly. The other branch uses
			// the "as select" form. UNION without ALL drops rows that are identical in both
			// tables, and select * needs the two tables to have matching column lists.
			if(DatabaseAccess.isMySQL())
			{
				query ="create temporary table " + tempTableName +" select * "+
				" from session_open_event_family  union select * from session_end_event_family ;";
			}
			else
			{
				query ="create temporary table " + tempTableName + " as select * "+
				" from session_open_event_family  union select * from session_end_event_family ;";
			}
				
			executeUpdate(query);
			
			
			return tempTableName; 
		}
		else
		{
			// Callers get null when no connection could be made and must check for it before
			// building queries with the name.
			return null;
		}
	}
	
	public List getTop10BandwidhByServices(String tempTableName, String where) throws SQLException
	{
		
		List topServices = new ArrayList();
	
		String protcol = "";
			
		
		if(connect())
		{
		    // Up to 5000 protocols are returned in spite of the method name.
		    // sum(ByteToSrv+ByteToCl) adds each row's pair first, so a row holding (100, NULL)
		    // adds 100 to bs but nothing to sum1.
		    String query = "select Protocol, sum(ByteToSrv)as bs, sum(ByteToCl) as bc, sum(ByteToSrv+ByteToCl) as sum1 from "+tempTableName+" "+where+" group by Protocol order by sum1 desc limit 5000;";
			
			ResultSet r = executeQuery(query);
			
			while(r.next())
			{
				SessionLogs curRow = new SessionLogs();
				protcol = r.getString("Protocol");
				curRow.setProtocol(protcol);
				
				
				curRow.setBytetosrv(r.getLong("bs"));
				curRow.setBytetocl(r.getLong("bc"));
				long total = r.getLong("sum1");
				
				curRow.setTotalTraffic(total);
				topServices.add(curRow);
			
			}
			disconnect();	
		}
		
		return topServices;
	}
	public List getTop10BandwidhByIP(String tempTableName) throws SQLException
	{
		List topServices = new ArrayList();
		
		
		if(connect())
		{
			
		    // No where text and no limit: every source address is returned and charted, largest
		    // total first.
		    String query = "select SourceIP, sum(ByteToSrv)as bs, sum(ByteToCl) as bc, sum(ByteToSrv+ByteToCl) as sum1 from "+tempTableName+" group by SourceIP order by sum1 desc;";

			ResultSet r = executeQuery(query);
			
			DefaultCategoryDataset dataSet = new DefaultCategoryDataset();
			// Holds the current row's total only; it is overwritten on each row and is not a
			// running sum.
			long total = 0;
			while(r.next())
			{
				SessionLogs curRow = new SessionLogs();
				String sourceIP = r.getString("SourceIP");
				curRow.setSourceip(sourceIP);			
				curRow.setBytetosrv(r.getLong("bs"));
				curRow.setBytetocl(r.getLong("bc"));
				total = r.getLong("sum1");
				
				curRow.setTotalTraffic(total);
				topServices.add(curRow);
				// Each address becomes one category of a single unnamed series, coloured cyan
				// below.
				dataSet.addValue(total,"",sourceIP);
			
			}
			disconnect();	
		
	
			// The chart is built and saved only inside the connect() branch, so a failed
			// connection returns an empty list without writing a file.
			JFreeChart chart2 = ChartFactory.createBarChart(
					"TOP 10 Bandwidth By IPAddress",  // Chart title 
			        "IPAddress",               // Domain axis label 
			        "Bandwidth",                  // Range axis label 
			        dataSet,                  // Data 
			        PlotOrientation.VERTICAL, // Orientation 
			        true,                     // Include legend 
			        false,                     // Tooltips 
			        false                     // URLs 
		 );
	
		chart2.setBackgroundPaint(Color.yellow);
		CategoryPlot plot = chart2.getCategoryPlot();  // access the plot object
		BarRenderer renderer =  (BarRenderer)plot.getRenderer(); // renderer object
		renderer.setSeriesPaint(0,Color.cyan); // series paint for 0 position
		   
		try 
		{
		
			ChartUtilities.saveChartAsJPEG(new File("C:\\Software\\top10bwip.jpg"), chart2, 500, 300);
		
		} catch (IOException e) {
			
			e.printStackTrace();
		}		
		
		}
		return topServices;
	}
	
	public String[][] execute(String query)
	{
	    String[][] data = null;
	    try {
	            if(connect())
	            {
	   
	                    // A scroll-insensitive statement allows last() and getRow() to count the
	                    // rows, followed by beforeFirst() to rewind, because the array must be
	                    // sized before it is filled.
	                    Statement stmt = _con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	                    
	                    ResultSet r = stmt.executeQuery(query);
	                   
	                    ResultSetMetaData  resultSetMetaData = r.getMetaData();
	                   
	                    r.last();
	                    // For an empty result last() returns false and getRow() gives 0, so the
	                    // method returns an empty array rather than null. Example: 3 rows by 2
	                    // columns gives a String[3][2].
	                    int noofRows = r.getRow();
	                    
	                    int noofCols = resultSetMetaData.getColumnCount();
	                    r.beforeFirst();
	                   
	                    data = new String[noofRows][noofCols];
	        int index=0;
	                    while(r.next())
	                    {
	                            for(int i=0;i<noofCols;i++)
	                            data[index][i] = r.getString(i+1);
	           
	                            index++;
	                    } // end while
	                   
	                    
	            } // end if connect

	    }
	    catch(Exception e)
	    {
	            e.printStackTrace();
	    }
	    // Null when connect() fails or any exception occurs; the exception is printed, not thrown.
	    return data; 
	}
	
	/**
	 * Gets up to 5000 full session log rows from the given table
	 * @param where
	 * @param tempTable
	 * @return
	 */
	public List getFullLogMessagesForTAViewLogs(String where, String tempTable) throws SQLException
	{
		List detailsLogMessages = new ArrayList();	
		if(connect())
		{
			// The where text sits before "Limit 5000", so it must be empty or a full where clause
			// without its own limit.
			String query = " Select * from "+ tempTable + " " + where+" Limit 5000 ";
			
			ResultSet r = executeQuery(query);
			while(r.next())
			{
				// Fills the row field by field instead of calling getFromResultSet. Snet is not
				// read, and the application id comes from the aid column, so the table must expose
				// that label.
				SessionLogs curRow = new SessionLogs();
				/* initialize the output object here */
				curRow.setTrafficid(r.getInt("TrafficID"));
				curRow.setSessionid(r.getInt("SessionID"));
				curRow.setSensorid(r.getInt("SensorID"));
				curRow.setSourceip(r.getString("SourceIP"));
				curRow.setSourceport(r.getInt("SourcePort"));
				curRow.setDestip(r.getString("DestIP"));
				curRow.setDestport(r.getInt("DestPort"));
				curRow.setProtocol(r.getString("Protocol"));
				curRow.setPkttocl(r.getLong("PktToCl"));
				curRow.setPkttosrv(r.getLong("PktToSrv"));
				curRow.setBytetocl(r.getLong("ByteToCl"));
				curRow.setBytetosrv(r.getLong("ByteToSrv"));
				curRow.setTcpstate(r.getString("TCPState"));
				curRow.setConnstatehist(r.getString("ConnStateHist"));
				curRow.setConnreqtime(r.getTimestamp("ConnReqTime"));
				curRow.setConnesttime(r.getTimestamp("ConnEstTime"));
				curRow.setConnclosetime(r.getTimestamp("ConnCloseTime"));
				curRow.setLastlogtime(r.getTimestamp("LastLogTime"));
				curRow.setPktdir(r.getInt("PktDir"));
				curRow.setUri(r.getString("URI"));
				curRow.setApplicationId(r.getInt("aid"));
				curRow.setAppName(r.getString("AppName"));
			
				
				/* add to output object to the list here  */				
				detailsLogMessages.add(curRow);			
			}
			disconnect();
		}		
		return detailsLogMessages;
	}
	
	/**
	 * Counts the closed sessions
	 * @return
	 * @throws SQLException
	 */
	public int countClosedSession() throws SQLException
	{
		int count = 0;
		
		if(connect())
		{
			// count(*) always yields one row, so count stays 0 only when connect() fails.
			String query = "select count(*) from TrafficSessionLogs";
			ResultSet r = executeQuery(query);
			
			if(r.next())
			{
				count = r.getInt(1);
			}	
			disconnect();
		}		
		return count;
	}
	
	
	/**
	 * Counts the active sessions
	 * @return
	 * @throws SQLException
	 */
	public int countActiveSession() throws SQLException
	{
		int count = 0;
		
		if(connect())
		{
			// Same as countClosedSession but on ActiveSessionLogs.
			String query = "select count(*) from ActiveSessionLogs";
			ResultSet r = executeQuery(query);
			
			if(r.next())
			{
				count = r.getInt(1);
			}	
			disconnect();
		}		
		return count;
	}
    /**
     * Counts the closed sessions
     * @return
     */
	public int count()
    {
		// Gives the same figure as countClosedSession, but an SQLException is printed and the
		// method returns 0 or whatever was read before the failure.
		int count = 0;
		try
		{
			if(connect())
			{
				String query = "select count(*) from TrafficSessionLogs";
				ResultSet r = executeQuery(query);
				
				if(r.next())
				{
					count = r.getInt(1);
				}
				disconnect();
			}		
		} 	
		catch (SQLException e) 
		{	
			e.printStackTrace();
		}	
		return count;
    }
	
	
	/**
	 * Deletes all closed sessions
	 * @return number of deleted rows
	 */
	public synchronized int deleteCloseSessions()
	{
		// synchronized on this instance, so two deletes through the same object do not overlap on
		// the shared stmt field. executeUpdate returns the number of rows removed.
		int count = 0;
		try
		{
			if(connect())
			{
				/* create the statement here */
				stmt = _con.createStatement();
				
				String query = "DELETE FROM TrafficSessionLogs ";
				
				count = stmt.executeUpdate(query);
				
				disconnect();				
			}
		}
		catch (Exception ex) 
		{
			// Any failure is printed and the method returns 0, unless the delete already succeeded
			// and only disconnect() failed.
			ex.printStackTrace();
		}		
		return count;
		
	}
	
	/**
	 * Deletes all active sessions
	 * @return number of deleted rows
	 */
	public synchronized int deleteActiveSessions()
	{
		int count = 0;
		try
		{
			if(connect())
			{
				/* create the statement here */
				stmt = _con.createStatement();
				
				// Removes every row of ActiveSessionLogs, since the statement has no condition.
				String query = "DELETE FROM ActiveSessionLogs ";
				
				count = stmt.executeUpdate(query);
				
				disconnect();				
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}		
		return count;
		
	}
	
	/**
	 * This  method to delete all records
	 * @return
	 */
	public synchronized int deleteAll()
	{
		// Active sessions are deleted before closed ones. Each delete catches its own exceptions,
		// so a failure in the first still lets the second run, and the sum counts only the rows
		// actually removed.
		return (deleteActiveSessions() + deleteCloseSessions());
		
	}
	
	// Gets the unique IP addresses of the selected time frame
	public Vector getIPList(String tempTableName, String ipAddress, String whereTime)
    {
		// This overload takes no column name. The leading "AND" is stripped the same way as in
		// getConnectionsByIPAddress.
		String whereIP = DatabaseQueryBuilder.queryForSelectingIPRange(ipAddress, false);
		if(whereIP.length()>3)
	    {
		  int n = whereIP.indexOf("AND");
		  whereIP = whereIP.substring((n+3),whereIP.length());
	    }
		
	    // whereTime is used on its own or joined with AND, and "where" is always written, so
	    // whereTime must be a non-empty condition.
	    if(whereIP.equals(""))
	    {
		  whereIP = whereTime;
	    }
	    else
	    {
		  whereIP = whereIP +" AND "+ whereTime; 
	    }
		    
	  	Vector ips = new Vector();
	  	// UNION without ALL removes duplicates, so an address seen as both source and destination
	  	// appears only once. The same filter is applied to both halves.
	  	String query = "select sourceip from "+tempTableName+" where "+ whereIP +" union select destip from "+tempTableName+" where "+ whereIP;
		try
		{
			if(connect())
			{
				/* create the statement here */
				stmt = _con.createStatement();
				
				ResultSet r = executeQuery(query);
				while (r.next())
				{
					// Reads by position, because the column takes its name from the first select.
					ips.add(r.getString(1));
				}
				disconnect();				
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}		
		// An empty Vector comes back when connect() fails or the query throws.
		return ips;  
    }
	
	
	

	
}
