/*
 * Moves queued intrusion log records from the shared RuntimeVars.logVector into the Logs table.
 * When the thread starts, run calls doWorkP, which loops forever. Each pass takes up to 5000
 * entries from the head of the queue, binds each one into a batched insert, sends the batch, and
 * then sleeps for two seconds. doWorkS and doWork drain the whole queue in one call. They number
 * each row themselves, starting from the current max(LogId) returned by getNextLogId. Every
 * constructor call also starts a thread that refreshes the log count in RuntimeVars.frameLogMain
 * every 15 seconds.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Logs;
import com.belvibex.utility.GlobalOptions;

import java.sql.BatchUpdateException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Timer;
import java.util.Vector;

public class InsertLogs extends Thread{
	
	/**
	 * Holds the queue size read at the start of each pass. Only that many entries are handled in
	 * the pass, and entries added later wait for the next one.
	 */
	int size=0;
	/**
	 * Counts down the entries still to take from the queue in the current pass. It goes down by
	 * one for every removed entry, whether it was bound, null or failed.
	 */
	int no=0;
	final int MAXLOG=150;
	String logQuery="";

	public static Timer InsertLogTimer=new Timer();

	
	/**
	 * Starts the counter refresh thread as soon as the object is built, before start() runs the
	 * insert loop. Any exception is printed and construction goes on.
	 */
	public InsertLogs(){
		try{	
			startUpdateLogCounterTimer();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Loops forever around doWorkP. Because doWorkP never returns normally, this loop only repeats
	 * when an unchecked exception escapes it.
	 */
	public void runOld(){
		GlobalOptions.GlobalLog.info("Insert Log Thread Started");
		while(true){
			try{
				doWorkP();
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
				RuntimeVars.frameLogMain.setNoOfLogs();
			}catch(Exception ex1){
				ex1.printStackTrace();
			}
			GlobalOptions.GlobalLog.info("OUT of one doWorkP() cycle  *************");
		}
		
	}
	
	/**
	 * Returns only if an unchecked exception escapes doWorkP's endless loop.
	 */
	public void run(){
		GlobalOptions.GlobalLog.info("Insert Log Thread Started");
		doWorkP();
	}

	// Drains the log vector into the database in batches of at most 5000, every 2 seconds
	private void doWorkP(){

		while(true){
			
			size=RuntimeVars.logVector.size();
			GlobalOptions.GlobalLog.info("Signature Logs Vector Size: "+size);

			if(!RuntimeVars.logVector.isEmpty()){
				
				try{
					DatabaseAccess dbAccess = new DatabaseAccess();
					// When no connection is made, the queue is left as it is and the pass goes
					// straight to the sleep.
					if(dbAccess.connect()){
						// LogID is assigned by the database
						PreparedStatement dbStatement = dbAccess._con.prepareStatement(
								"INSERT INTO Logs (LogID,LogType,RuleID,SensorID,Snet,PktDir,ConnDir,RuleName,LogDesc,Family,Category,DestIP," +
								"Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,IPOption,SourcePort,DestPort," +
								"TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,VictimIP,AttackerIP," +
								"ThresholdType,ThresholdValue,LogCategory) " +
								"VALUES (DEFAULT, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?);");
						
						
						// Keeps the entries that have left the queue during this pass, so they can
						// be put back if the connection drops.
						Vector batch=new Vector();
						// Example: with 7200 entries queued, this pass takes 5000, and the
						// remaining 2200 are taken on the next pass after the sleep.
						if(size>5000)
							no=5000;
						else
							no=size;
						while(no>0){
							try{
								// The loop always reads index 0, because every branch below
								// removes that element before moving on.
								Logs retObj = (Logs) RuntimeVars.logVector.elementAt(0);
								if(retObj!=null){	

								dbStatement.setInt(1, retObj.getLogtype());
								dbStatement.setInt(2, retObj.getRuleid());
								dbStatement.setInt(3, retObj.getSensorid());
								// String fields are passed through
								// DatabaseAccess.formatStringWithoutQuote before binding, while
								// int fields are bound unchanged.
								dbStatement.setString(4, DatabaseAccess.formatStringWithoutQuote(retObj.getSnet()));
								dbStatement.setInt(5, retObj.getPktdir());
								dbStatement.setInt(6, retObj.getConndir());
								dbStatement.setString(7, DatabaseAccess.formatStringWithoutQuote(retObj.getRulename()));
								dbStatement.setString(8, DatabaseAccess.formatStringWithoutQuote(retObj.getLogdesc()));
								dbStatement.setInt(9, retObj.getFamily());
								dbStatement.setInt(10, retObj.getCategory());
								dbStatement.setString(11, DatabaseAccess.formatStringWithoutQuote(retObj.getDestip()));
								dbStatement.setString(12, DatabaseAccess.formatStringWithoutQuote(retObj.getPriority()));
								dbStatement.setString(13, DatabaseAccess.formatStringWithoutQuote(retObj.getActiontype()));
								dbStatement.setString(14, DatabaseAccess.formatStringWithoutQuote(retObj.getSourceip()));
								dbStatement.setInt(15, retObj.getIpid());
								dbStatement.setString(16, DatabaseAccess.formatStringWithoutQuote(retObj.getProtocol()));
								dbStatement.setInt(17, retObj.getPacketlength());
								dbStatement.setInt(18, retObj.getTimetolive());
								dbStatement.setString(19, DatabaseAccess.formatStringWithoutQuote(retObj.getIpoption()));
								dbStatement.setInt(20, retObj.getSourceport());
								dbStatement.setInt(21, retObj.getDestport());
								dbStatement.setString(22, DatabaseAccess.formatStringWithoutQuote(retObj.getTcpoptions()));
								dbStatement.setString(23, DatabaseAccess.formatStringWithoutQuote(retObj.getTcpflags()));
								dbStatement.setString(24, DatabaseAccess.formatStringWithoutQuote(retObj.getApplicationdata()));
								dbStatement.setString(25, DatabaseAccess.formatStringWithoutQuote(retObj.getDatadump()));
								// Binds the attack time as a Timestamp, whereas doWork binds a
								// formatted string in the same place.
								dbStatement.setTimestamp(26, retObj.getAttacktime());
								dbStatement.setString(27, DatabaseAccess.formatStringWithoutQuote(retObj.getVictimip()));
								dbStatement.setString(28, DatabaseAccess.formatStringWithoutQuote(retObj.getAttackerIP()));
								dbStatement.setInt(29, retObj.getThresholdtype());
								dbStatement.setInt(30, retObj.getThresholdvalue());
								// Parameters 1 to 31 follow the column list after LogID, ending
								// with LogCategory.
								dbStatement.setInt(31, retObj.getLogCategory());		
								
								dbStatement.addBatch();
								// The entry leaves the queue as soon as it is added to the batch,
								// and batch keeps it until executeBatch has run.
								batch.add(RuntimeVars.logVector.remove(0));
								}
								else{
									GlobalOptions.GlobalLog.info("LogObj is null...");
									RuntimeVars.logVector.removeElementAt(0);
								}
								no--;
							}catch(Exception e){
								// An entry that throws while being bound is removed but never
								// reaches batch, so a later reconnect cannot put it back.
								e.printStackTrace();
								RuntimeVars.logVector.removeElementAt(0);
								no--;
							}
						}
						// All queued rows go to the database in one round trip. When the
						// connection drops on the way, the batch goes back to the head of the
						// queue for a later pass. A batch the database rejects, and any other
						// SQLException, is only printed, and the loop carries on to the sleep.
						try{
							dbStatement.executeBatch();
						}catch(BatchUpdateException be){
							// A closed connection is taken as a dropped link rather than a
							// rejection. addAll at index 0 puts the batch back ahead of entries
							// queued in the meantime, in its original order.
							if(dbAccess._con.isClosed())
								RuntimeVars.logVector.addAll(0, batch);
							throw be;
						}
						dbStatement.close();
						dbAccess.disconnect();
					}
					}catch(BatchUpdateException be){
						be.printStackTrace();
					}
					catch(SQLException e){
						e.printStackTrace();
					}
				}
			
				try{
					// Sleeps after every pass, even when the queue was empty. An interrupt is
					// swallowed, so it does not end the loop.
					sleep(2000);
				}catch(InterruptedException ie){
				}
			}
	}
	
	/**
	 * Drains the whole queue in one call with no cap. A plain Statement batch holds one SQL string
	 * per entry from getInsertLogQuery. Example: with max(LogId) at 40 and three entries queued,
	 * the rows get ids 41, 42 and 43.
	 */
	public void doWorkS(){
		size=RuntimeVars.logVector.size();
		GlobalOptions.GlobalLog.info("Vector Size .....***** "+size);

		if(!RuntimeVars.logVector.isEmpty()){
			try{
				DatabaseAccess dbAccess = new DatabaseAccess();
				if(dbAccess.connect()){
					no=size;

					// getNextLogId returns -1 on failure, and then the first id becomes 0.
					int id=getNextLogId();
					Statement dbStatement = dbAccess._con.createStatement();
					dbStatement.clearBatch();
					
					while(no>0){
						try{
							id++;
							Logs retObj = (Logs)RuntimeVars.logVector.get(0);
							
							// The id is written back onto the Logs object as well as being used in
							// the SQL.
							retObj.setLogid(id);
							logQuery=retObj.getInsertLogQuery(id);							
							
							dbStatement.addBatch(logQuery);
							RuntimeVars.logVector.remove(0);
							no--;
						}catch(Exception e){
							e.printStackTrace();
							RuntimeVars.logVector.remove(0);
							no--;
						}
					}

					int[] n= dbStatement.executeBatch();
					GlobalOptions.GlobalLog.info("Bulk Insert Success ....***************** "+n.length);
					dbStatement.close();
				}
			}catch(BatchUpdateException be){
				// The count logged here is the length of the update-count array that comes with
				// the exception.
				int[] n1= be.getUpdateCounts();
				System.out.println("Bulk Insert Success ....***************** "+n1.length);
				be.printStackTrace();
			}
			catch(SQLException e){
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Works like doWorkS but with a prepared statement. LogID is bound explicitly as parameter 1,
	 * so every later index is one higher than in doWorkP. LogCategory is not inserted.
	 */
	public void doWork(){
		size=RuntimeVars.logVector.size();
		GlobalOptions.GlobalLog.info("Signature Log Vector Size .....***** "+size);

		if(!RuntimeVars.logVector.isEmpty()){
			try{
				DatabaseAccess dbAccess = new DatabaseAccess();
				if(dbAccess.connect()){
					PreparedStatement dbStatement =  dbAccess._con.prepareStatement(
							"INSERT INTO Logs (LogID,LogType,RuleID,SensorID,Snet,PktDir,ConnDir,RuleName,LogDesc,Family,Category,DestIP," +
							"Priority,ActionType,SourceIP,IPID,Protocol,PacketLength,TimeToLive,IPOption,SourcePort,DestPort," +
							"TCPOptions,TCPFlags,ApplicationData,DataDump,AttackTime,VictimIP,AttackerIP," +
							"ThresholdType,ThresholdValue) " +
							"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					no=size;
					dbStatement.clearBatch();
					
					int id=getNextLogId();
					while(no>0){
						try{
							id++;
							Logs retObj = (Logs)RuntimeVars.logVector.get(0);
							
							retObj.setLogid(id);

							dbStatement.setInt(1, id);
							dbStatement.setInt(2, retObj.getLogtype());
							dbStatement.setInt(3, retObj.getRuleid());
							dbStatement.setInt(4, retObj.getSensorid());
							dbStatement.setString(5, DatabaseAccess.formatStringWithoutQuote(retObj.getSnet()));
							dbStatement.setInt(6, retObj.getPktdir());
							dbStatement.setInt(7, retObj.getConndir());
							dbStatement.setString(8, DatabaseAccess.formatStringWithoutQuote(retObj.getRulename()));
							dbStatement.setString(9, DatabaseAccess.formatStringWithoutQuote(retObj.getLogdesc()));
							dbStatement.setInt(10, retObj.getFamily());
							dbStatement.setInt(11, retObj.getCategory());
							dbStatement.setString(12, DatabaseAccess.formatStringWithoutQuote(retObj.getDestip()));
							dbStatement.setString(13, DatabaseAccess.formatStringWithoutQuote(retObj.getPriority()));
							dbStatement.setString(14, DatabaseAccess.formatStringWithoutQuote(retObj.getActiontype()));
							dbStatement.setString(15, DatabaseAccess.formatStringWithoutQuote(retObj.getSourceip()));
							dbStatement.setInt(16, retObj.getIpid());
							dbStatement.setString(17, DatabaseAccess.formatStringWithoutQuote(retObj.getProtocol()));
							dbStatement.setInt(18, retObj.getPacketlength());
							dbStatement.setInt(19, retObj.getTimetolive());
							dbStatement.setString(20, DatabaseAccess.formatStringWithoutQuote(retObj.getIpoption()));
							dbStatement.setInt(21, retObj.getSourceport());
							dbStatement.setInt(22, retObj.getDestport());
							dbStatement.setString(23, DatabaseAccess.formatStringWithoutQuote(retObj.getTcpoptions()));
							dbStatement.setString(24, DatabaseAccess.formatStringWithoutQuote(retObj.getTcpflags()));
							dbStatement.setString(25, DatabaseAccess.formatStringWithoutQuote(retObj.getApplicationdata()));
							dbStatement.setString(26, DatabaseAccess.formatStringWithoutQuote(retObj.getDatadump()));
							// Binds the attack time as a string from formatTimeStampWithoutQuote,
							// not as a Timestamp.
							dbStatement.setString(27, DatabaseAccess.formatTimeStampWithoutQuote(retObj.getAttacktime()));
							dbStatement.setString(28, DatabaseAccess.formatStringWithoutQuote(retObj.getVictimip()));
							dbStatement.setString(29, DatabaseAccess.formatStringWithoutQuote(retObj.getAttackerIP()));
							dbStatement.setInt(30, retObj.getThresholdtype());
							dbStatement.setInt(31, retObj.getThresholdvalue());

												
							dbStatement.addBatch();
							RuntimeVars.logVector.remove(0);
							no--;
						}catch(Exception e){
							e.printStackTrace();
							RuntimeVars.logVector.remove(0);
							no--;
						}
					}

					// Runs the whole batch in one round trip. Every entry has already left the
					// queue at this point, whatever the outcome.
					int[] n= dbStatement.executeBatch();
					GlobalOptions.GlobalLog.info("Bulk Insert for Signature Logs Success ....***************** "+n.length);
					dbStatement.close();
				}
			}catch(BatchUpdateException be){
				int[] n1= be.getUpdateCounts();
				System.out.println("Bulk Insert for Signature Logs Success....***************** "+n1.length);
				be.printStackTrace();
			}
			catch(SQLException e){
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Opens its own connection and reads max(LogId). The result is -1 when the connection fails,
	 * there is no row, or any exception occurs. On an empty table the aggregate is NULL, which
	 * getInt reads as 0, so numbering starts at 1.
	 */
	int getNextLogId()throws SQLException{
		int count= -1;
		try{
			DatabaseAccess dbAccess = new DatabaseAccess();
			if(dbAccess.connect()){
				String query="select max(LogId) from Logs";
				ResultSet r = dbAccess.executeQuery(query) ;
				if(r.next())
					count = r.getInt(1);
				else
					return -1;
				
				dbAccess.disconnect();
			}else{
				return -1;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			return -1;
		}
		return count;
	}
	
	/**
	 * Static, so it runs apart from any insert pass. Each call starts a new thread that calls
	 * setNoOfLogs every 15 seconds forever. An interrupt is only printed and the loop goes on.
	 */
	public static void startUpdateLogCounterTimer(){
		try{
			Thread thr=new Thread(new Runnable(){
									public void run() {
										while(true){
											RuntimeVars.frameLogMain.setNoOfLogs();
											try{
												Thread.sleep(15000);
											}catch(InterruptedException e) {
												e.printStackTrace();
											}
										}
									}
			});
			thr.start();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
