/*
 * Runs as a thread that, on a configurable period, checks every sensor returned by RuntimeVars for
 * probe and portscan activity and records each finding as a critical "Reported" Logs entry. doWork
 * reloads configuration on every pass, derives the paused state from intoto.autoProbeAndPortscan,
 * and when intoto.autoProbeAndPortscanTime minutes have passed since the last check calls
 * detectProbeActivity then detectPortscanActivity per sensor. Each detector opens its own
 * connection, runs a DatabaseQueryBuilder query and compares a per-row count with a threshold; the
 * probe query adds the exclusion clause from getDestPortNotTobeConsideredForProbe.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.Logs;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleObject;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class PortscanAndProbeFinder extends Thread {
	
	/**
	 * Overwritten from intoto.autoProbeAndPortscan on every pass of doWork, so a value given to
	 * setPaused lasts only until the next pass.
	 */
	public boolean Paused=false;
	
	public PortscanAndProbeFinder() {}
	
	public void run() {
		GlobalOptions.GlobalLog.info("PortscanAndProbeFinder Thread Started");
		doWork();
	}
	
	private void doWork() {
		long sleepTime=5000;
		GlobalOptions.loadConfiguration();
		// Forces a check on the first pass, before any interval has elapsed.
		boolean firstTime=true; 
		Date prevChecTime=new Date();
		while(true){
			try {
				//load configurations
				GlobalOptions.loadConfiguration();
				if(GlobalOptions.GlobalProp.getProperty("intoto.autoProbeAndPortscan", "true").toString().equals("true")){
					Paused=false;
				}
				else{
					Paused=true;					
				}
				
				// c is the due time, previous check plus the configured minutes (10:00:00 plus "2"
				// gives 10:02:00); it is computed before prevChecTime is reset below, so the sleep
				// at the end still aims at this due time.
				Calendar c=Calendar.getInstance();
				c.setTime(prevChecTime);
				c.add(Calendar.MINUTE, Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.autoProbeAndPortscanTime", "2")));
				Timestamp curTime=new Timestamp(Calendar.getInstance().getTimeInMillis());
				Timestamp prevChecTimePlusDuration=new Timestamp(c.getTimeInMillis());

				if(!Paused && (curTime.after(prevChecTimePlusDuration) || firstTime) ){
					firstTime=false;
					prevChecTime=new Date();
					SimpleObject[] senList= RuntimeVars.getSensors();
					for(int i=0;i<senList.length;i++){
						GlobalOptions.GlobalLog.info("Checking for new Portscan And Probe for Sensor:"+senList[i].getName());
						detectProbeActivity(senList[i].getId());
						detectPortscanActivity(senList[i].getId());
					}
					
				}
				else
					GlobalOptions.GlobalLog.info("PortscanAndProbeFinder is paused or time period not reached.  Now is: "+curTime+" previous plus duration is:"+prevChecTimePlusDuration);


				// Waits until one second past that due time: due 10:02:00 at 10:00:40 gives 81 s.
				// When that point has already passed, it polls again after 5 s instead.
				sleepTime=c.getTimeInMillis()-Calendar.getInstance().getTimeInMillis()+1000;
				if(sleepTime>0){
					GlobalOptions.GlobalLog.info("PortscanAndProbeFinder sleeping for :"+(sleepTime/1000)+" seconds");
					sleep(sleepTime);
				}
				else
					sleep(5000);
					
			} 
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public boolean getPaused(){
		return Paused;
	}
	
	public void setPaused( boolean paused ){
		Paused=paused;
	}
	/**
	 * Writes one Logs entry, rule 199999, per query row of this sensor whose distinctdip value
	 * exceeds intoto.probect (default 100); the test is strict, so 100 gives nothing and 101 an
	 * entry. The query combines the rate expression for intoto.probetime, the check period in
	 * minutes and the exclusion clause, and the sensor is matched here, not in the query. A failed
	 * connection writes nothing.
	 */
	public synchronized void  detectProbeActivity(int SensorID){
		try{
			int allowedConn=Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.probect", "100").toString());
			DatabaseAccess dbAccess= new DatabaseAccess();
			if(dbAccess.connect()){
				ResultSet rs=null;
				Logs retObj;
				String duration=GlobalOptions.GlobalProp.getProperty("intoto.autoProbeAndPortscanTime", "2");
				String unit=GlobalOptions.GlobalProp.getProperty("intoto.probetime", "10");
				String rate=DatabaseQueryBuilder.queryForPortscanAndProbeFinderDetectProbeActivity(unit);
				String query=DatabaseQueryBuilder.queryForPortscanAndProbeFinderDetectProbeActivityQuery(rate,duration,getDestPortNotTobeConsideredForProbe(SensorID));
				rs=dbAccess.executeQuery(query);
				retObj=null;
				while(rs.next()){
					if(rs.getInt("distinctdip")>allowedConn && rs.getInt("SensorID")==SensorID){
						retObj=new Logs();
						retObj.setAttacktime(new Timestamp(new java.util.Date().getTime()));
						retObj.setDatadump("");						
						retObj.setApplicationdata("");						
						retObj.setLogdesc(new StringBuilder().append("Possible probe activity detected from Source IP Address :").append(rs.getString("SourceIP")).append(" on to destination port :").append(rs.getString("DestPort")).toString());
						retObj.setActiontype("Reported");
						retObj.setCategory(12);
						retObj.setFamily(7);
						retObj.setRuleid(199999);
						retObj.setSensorid(rs.getInt("SensorID"));
						retObj.setSnet(rs.getString("Snet"));
						retObj.setRulename("Probe activity detection");
						retObj.setSourceip(rs.getString("SourceIP"));
						retObj.setDestip("");
						retObj.setDestport(rs.getInt("DestPort"));
						retObj.setProtocol(rs.getString("cProtocol"));
						retObj.setPriority("critical");
						retObj.insert();
					}
				}
				rs.close();
				dbAccess.disconnect();
			}
		}
		catch(Exception exe){
			exe.printStackTrace();
		}
	}


	/**
	 * Same flow as detectProbeActivity with threshold intoto.portscanct, column distinctdp, unit
	 * intoto.portscantime and rule 200000; no exclusion clause is used and the entry carries the
	 * destination IP rather than a port. The rate comes from the same builder method, fed the
	 * portscan unit.
	 */
	public synchronized void  detectPortscanActivity(int SensorID){
		try{
			int allowedConn=Integer.parseInt(GlobalOptions.GlobalProp.getProperty("intoto.portscanct", "100").toString());
			DatabaseAccess dbAccess= new DatabaseAccess();
			if(dbAccess.connect()){
				ResultSet rs=null;
				Logs retObj;
				String duration=GlobalOptions.GlobalProp.getProperty("intoto.autoProbeAndPortscanTime", "2");
				String unit=GlobalOptions.GlobalProp.getProperty("intoto.portscantime", "10");
				String rate=DatabaseQueryBuilder.queryForPortscanAndProbeFinderDetectProbeActivity(unit);
				String query=DatabaseQueryBuilder.queryForPortscanAndProbeFinderDetectPortscanActivity(rate,duration);
				rs=dbAccess.executeQuery(query);
				retObj=null;
				while(rs.next()){
					if(rs.getInt("distinctdp")>allowedConn && rs.getInt("SensorID")==SensorID){
						retObj=new Logs();
						retObj.setAttacktime(new Timestamp(new java.util.Date().getTime()));
						retObj.setDatadump("");						
						retObj.setApplicationdata("");						
						retObj.setLogdesc(new StringBuilder().append("Possible portscan activity detected from Source IP Address :").append(rs.getString("SourceIP")).append(" on to destination IP Address :").append(rs.getString("DestIP")).toString());
						retObj.setActiontype("Reported");
						retObj.setCategory(12);
						retObj.setFamily(7);
						retObj.setRuleid(200000);
						retObj.setSensorid(rs.getInt("SensorID"));
						retObj.setSnet(rs.getString("Snet"));
						retObj.setRulename("Portscan activity detection");
						retObj.setSourceip(rs.getString("SourceIP"));
						retObj.setDestip(rs.getString("DestIP"));
						retObj.setProtocol(rs.getString("cProtocol"));
						retObj.setPriority("critical");
						retObj.insert();
					}
				}
				rs.close();
				dbAccess.disconnect();
			}
		}
		catch(Exception exe){
			exe.printStackTrace();
		}
	}


	/**
	 * Appends to the base clause one fragment per row selected for this sensor: address and port
	 * when Address1 is ANY, port alone otherwise. After a failed connection or an exception the
	 * clause built so far is returned.
	 */
	public  String getDestPortNotTobeConsideredForProbe_OLD(int SensorID){
		String where= DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD1();
		try{
			DatabaseAccess dbAccess= new DatabaseAccess();
			if(dbAccess.connect()){
				ResultSet rs=null;
				String query=DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD2(SensorID);
				rs=dbAccess.executeQuery(query);
				while(rs.next()){
					if(rs.getString("Address1").equalsIgnoreCase("ANY")){
						where=where+DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD3(rs.getString("Address1"), rs.getString("Port"));
					}
					else{
						where=where+DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD4(rs.getString("Port"));
					}
				}
			}
		}
		catch(Exception exe){
			exe.printStackTrace();
		}
		return where;
	}
	
	/**
	 * Returns the base clause plus, when any row is read, a wrapped group of one fragment per row
	 * built from network, protocol, port and packet direction. SensorID is not used by its query.
	 * Rows read before an exception still count; a failed connection gives the base clause alone.
	 */
	public  String getDestPortNotTobeConsideredForProbe(int SensorID){
		String where= DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe_OLD1();
		String whereDynamic="";
		try{
			DatabaseAccess dbAccess= new DatabaseAccess();
			if(dbAccess.connect()){
				ResultSet rs=null;
				String query=DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe2();
				rs=dbAccess.executeQuery(query);
				while(rs.next()){
					String port = DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe3(rs.getString("Port"));
					// A port value containing '!' takes the alternate port fragment.
					if(rs.getString("Port").indexOf("!")!=-1)
					{
						port = DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe4(rs.getString("Port"));
					}
					String protocol = DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe5(rs.getString("Protocol"));
					// Protocol OTHER takes a fixed fragment instead of one built from the column.
					if(rs.getString("Protocol").equalsIgnoreCase("OTHER"))
						protocol = DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe6();
						
					//Get packet direction
					String pktdir = DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe7(rs.getInt("PktDir"));
					String strPktDir=RuntimeVars.getPacketDirectionFromID(rs.getInt("PktDir"));
					// A direction that RuntimeVars names "common" replaces the id-based fragment
					// with a fixed one.
					if (strPktDir.equalsIgnoreCase("common")){
						pktdir = DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe8();
					}
		
					whereDynamic=whereDynamic+ DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe9(rs.getString("Snet"), protocol, port, pktdir);
				}
			}
		}
		catch(Exception exe){
			exe.printStackTrace();
		}
		// Wrapping only a non-empty group means that reading no rows never adds an empty group.
		if(!whereDynamic.equals("")){
			where=where+DatabaseQueryBuilder.queryForPortscanAndProbeFinderGetDestPortNotTobeConsideredForProbe10(whereDynamic);
		}
		return where;
	}
}
