/*
 * A background thread that moves queued session-log entries from the shared vector
 * RuntimeVars.sessionLogVector into the database, one pass every 1.5 seconds. Each pass opens a
 * new DatabaseAccess connection and takes up to 5000 entries from the head of the vector. It turns
 * each entry into an SQL insert, update or delete string using the query builders below, adds them
 * all to one JDBC batch and executes that batch. Closed-session entries also queue a delete of the
 * matching ActiveSessionLogs row, so a finished session leaves the active table as it is written
 * to TrafficSessionLogs.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Activesessionlogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.Trafficsessionlogs;
import com.belvibex.utility.GlobalOptions;

import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.sql.Statement;

public class InsertSessionLogs extends Thread
{
	/**
	 * Queue length read at the start of each pass; entries added by other threads after this read
	 * wait for the next pass.
	 */
	int size = 0;
	/**
	 * Entries still to take in the current pass, capped at 5000 and counted down as each one is
	 * removed.
	 */
	int no = 0;
	final int MAXLOG = 150;

	String logQuery = "";

	public void run()
	{
		GlobalOptions.GlobalLog.info("Insert Session Log Thread Started");
		doWork();
	}

	private void doWork()
	{

		while (true)
		{
			// Example: with 7200 queued, this pass batches 5000 and the remaining 2200 go in the
			// next pass about 1.5 seconds later.
			size = RuntimeVars.sessionLogVector.size();
			GlobalOptions.GlobalLog.info( "Sesssion Logs Vector Size: "
			+ size);

			if (RuntimeVars.sessionLogVector.isEmpty()==false)
			{
				try
				{
					DatabaseAccess dbAccess = new DatabaseAccess();

					// If the connection cannot be opened, no entry is removed, so the whole queue
					// is tried again after the sleep.
					if (dbAccess.connect())
					{
						Statement dbStatement = dbAccess._con.createStatement();
						if (size>5000)
							no=5000;
						else
							no=size;
						// Always reads and then removes element 0, so entries are batched in the
						// order they were queued.
						while (no>0)
						{
							try
							{
								SessionLogObject sessionObj = (SessionLogObject)(RuntimeVars.sessionLogVector.elementAt(0));
								// A null entry adds no statement but is still removed below.
								if (sessionObj!=null)
								{
									// The session type must match exactly, while the action is
									// matched ignoring case; an entry whose type or action matches
									// nothing adds no statement and is still removed.
									if (sessionObj.getSessionType().equals("ActiveSession") )
									{
										Activesessionlogs activeSessObj = sessionObj.getActiveSession();

										if (sessionObj.getAction().equalsIgnoreCase("Insert"))
											dbStatement.addBatch(getActiveSessionLogInsertQuery(activeSessObj)) ;
										else if (sessionObj.getAction().equalsIgnoreCase("Update"))
											dbStatement.addBatch(getActiveSessionLogUpdateQuery(activeSessObj)) ;

									}
									else if (sessionObj.getSessionType().equals("ClosedSession"))
									{
										Trafficsessionlogs closeSessObj = sessionObj.getClosedSession();

										if (closeSessObj!=null)
										{
											if (sessionObj.getAction().equalsIgnoreCase("Insert"))
												dbStatement.addBatch(getTrafficSessionLogInsertQuery(closeSessObj)) ;
											else if (sessionObj.getAction().equalsIgnoreCase("Update"))
												dbStatement.addBatch(getTrafficSessionLogUpdateQuery(closeSessObj)) ;

											// Added after the traffic insert or update, so the
											// batch writes the closed record before it deletes the
											// active row that has the same id.
											dbStatement.addBatch(getActiveSessionLogDeleteQuery(sessionObj.getActiveSessionId())) ;
										}
									}
								}
								RuntimeVars.sessionLogVector.removeElementAt(0);
								no--;
							}
							catch(Exception e)
							{
								// Any exception while building one entry's statement drops only
								// that entry, so one bad entry cannot hold up the rest of the
								// queue.
								e.printStackTrace();
								RuntimeVars.sessionLogVector.removeElementAt(0);
								no--;
							}
						}
						// All statements of the pass run as one batch; entries have already left
						// the vector by now, whether or not the batch succeeds.
						dbStatement.executeBatch();
						dbStatement.close();
						dbAccess.disconnect();
					}
				}
				catch(BatchUpdateException be)
				{
					be.printStackTrace();
				}
				catch(SQLException se)
				{
					se.printStackTrace();
				}
			}

			try
			{
				// The thread waits between passes even when the queue is full, and an interrupt is
				// ignored, so the loop never ends.
				sleep(1500);   
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	/**
	 *To get the Traffic Session Log Insert Query string
	 */
	public String getTrafficSessionLogInsertQuery(Trafficsessionlogs closeSessObj)
	{

		// Values follow the order of the column list; text goes through formatString, timestamps
		// through formatTimeStamp, and numbers are joined in as they are.
		return "insert into TrafficSessionLogs ( TrafficID,SessionID,SensorID,Snet,SourceIP,SourcePort,DestIP,DestPort,Protocol,PktToCl,PktToSrv,ByteToCl,ByteToSrv,TCPState,ConnStateHist,ConnReqTime,ConnEstTime,ConnCloseTime,LastLogTime,PktDir,URI) values ("
			+ closeSessObj.getSessionid() + ","
		+ closeSessObj.getSessionid() + ","
		+ closeSessObj.getSensorid() + ","
		+ DatabaseAccess.formatString(closeSessObj.getSnet()) + ","
		+ DatabaseAccess.formatString(closeSessObj.getSourceip()) + ","

		+ closeSessObj.getSourceport() + ","
		+ DatabaseAccess.formatString(closeSessObj.getDestip()) + ","
		+ closeSessObj.getDestport() + ","
		+ DatabaseAccess.formatString(closeSessObj.getProtocol()) + ","
		+ closeSessObj.getPkttocl() + ","
		+ closeSessObj.getPkttosrv() + ","
		+ closeSessObj.getBytetocl() + ","
		+ closeSessObj.getBytetosrv() + ","
		+ DatabaseAccess.formatString(closeSessObj.getTcpstate()) + ","
		+ DatabaseAccess.formatString(closeSessObj.getConnstatehist())+ ","
		+ DatabaseAccess.formatTimeStamp(closeSessObj.getConnreqtime()) + ","
		+ DatabaseAccess.formatTimeStamp(closeSessObj.getConnesttime()) + ","
		+ DatabaseAccess.formatTimeStamp(closeSessObj.getConnclosetime()) + ","
		+ DatabaseAccess.formatTimeStamp(closeSessObj.getLastlogtime()) + ","
		+ closeSessObj.getPktdir() + ","
		+ DatabaseAccess.formatString(closeSessObj.getUri())
		+ " )";
	}

	/**
	 *To get the Traffic Session Log Update Query string
	 */
	public String getTrafficSessionLogUpdateQuery(Trafficsessionlogs closeSessObj)
	{

		// Rewrites every column of the row whose TrafficID equals the object's traffic id, using
		// the same formatting as the insert.
		return "update TrafficSessionLogs set "
			+ "TrafficID=" + closeSessObj.getTrafficid() + ","
		+ "SessionID=" + closeSessObj.getSessionid() + ","
		+ "SensorID=" + closeSessObj.getSensorid() + ","
		+ "Snet=" + DatabaseAccess.formatString(closeSessObj.getSnet())  + ","
		+ "SourceIP=" + DatabaseAccess.formatString(closeSessObj.getSourceip()) + ","
		+ "SourcePort=" + closeSessObj.getSourceport() + ","
		+ "DestIP=" + DatabaseAccess.formatString(closeSessObj.getDestip()) + ","
		+ "DestPort=" + closeSessObj.getDestport() + ","
		+ "Protocol=" + DatabaseAccess.formatString(closeSessObj.getProtocol()) + ","
		+ "PktToCl=" + closeSessObj.getPkttocl() + ","
		+ "PktToSrv=" + closeSessObj.getPkttosrv() + ","
		+ "ByteToCl=" + closeSessObj.getBytetocl() + ","
		+ "ByteToSrv=" + closeSessObj.getBytetosrv() + ","
		+ "TCPState=" + DatabaseAccess.formatString(closeSessObj.getTcpstate()) + ","
		+ "ConnStateHist=" + DatabaseAccess.formatString(closeSessObj.getConnstatehist()) + ","
		+ "ConnReqTime=" + DatabaseAccess.formatTimeStamp(closeSessObj.getConnreqtime()) + ","
		+ "ConnEstTime=" + DatabaseAccess.formatTimeStamp(closeSessObj.getConnesttime()) + ","
		+ "ConnCloseTime=" + DatabaseAccess.formatTimeStamp(closeSessObj.getConnclosetime()) + ","
		+ "LastLogTime=" + DatabaseAccess.formatTimeStamp(closeSessObj.getLastlogtime()) + ","
		+ "PktDir=" + closeSessObj.getPktdir() + ","
		+ "URI=" + DatabaseAccess.formatString(closeSessObj.getUri())
		+ " where TrafficID=" + closeSessObj.getTrafficid() ;
	}

	/**
	 *To get the Active Session Log Delete Query string
	 */
	public String getActiveSessionLogDeleteQuery(int activeSessId)
	{

		// Removes the active-session row once its closed record has been batched; called with the
		// entry's active session id.
		return "delete from ActiveSessionLogs where TrafficID=" + activeSessId;
	}

	/**
	 *To get the Active Session Log Insert Query string
	 */
	public String getActiveSessionLogInsertQuery(Activesessionlogs activeSessObj)
	{

		// Same shape as the TrafficSessionLogs insert, but writes to ActiveSessionLogs.
		return "insert into ActiveSessionLogs ( TrafficID,SessionID,SensorID,Snet,SourceIP,SourcePort,DestIP,DestPort,Protocol,PktToCl,PktToSrv,ByteToCl,ByteToSrv,TCPState,ConnStateHist,ConnReqTime,ConnEstTime,ConnCloseTime,LastLogTime,PktDir,URI) values ("
			+ activeSessObj.getSessionid() + ","
		+ activeSessObj.getSessionid() + ","
		+ activeSessObj.getSensorid() + ","
		+ DatabaseAccess.formatString(activeSessObj.getSnet()) + ","
		+ DatabaseAccess.formatString(activeSessObj.getSourceip()) + ","

		+ activeSessObj.getSourceport() + ","
		+ DatabaseAccess.formatString(activeSessObj.getDestip()) + ","
		+ activeSessObj.getDestport() + ","
		+ DatabaseAccess.formatString(activeSessObj.getProtocol()) + ","
		+ activeSessObj.getPkttocl() + ","
		+ activeSessObj.getPkttosrv() + ","
		+ activeSessObj.getBytetocl() + ","
		+ activeSessObj.getBytetosrv() + ","
		+ DatabaseAccess.formatString(activeSessObj.getTcpstate()) + ","
		+ DatabaseAccess.formatString(activeSessObj.getConnstatehist())+ ","
		+ DatabaseAccess.formatTimeStamp(activeSessObj.getConnreqtime()) + ","
		+ DatabaseAccess.formatTimeStamp(activeSessObj.getConnesttime()) + ","
		+ DatabaseAccess.formatTimeStamp(activeSessObj.getConnclosetime()) + ","
		+ DatabaseAccess.formatTimeStamp(activeSessObj.getLastlogtime()) + ","
		+ activeSessObj.getPktdir() + ","
		+ DatabaseAccess.formatString(activeSessObj.getUri())
		+ " )";
	}

	/**
	 *To get the Active Session Log Update Query string
	 */
	public String getActiveSessionLogUpdateQuery(Activesessionlogs activeSessObj)
	{

		// Same shape as the TrafficSessionLogs update, but writes to ActiveSessionLogs and matches
		// its row by TrafficID.
		return "update ActiveSessionLogs set "
			+ "TrafficID=" + activeSessObj.getTrafficid() + ","
		+ "SessionID=" + activeSessObj.getSessionid() + ","
		+ "SensorID=" + activeSessObj.getSensorid() + ","
		+ "Snet=" + DatabaseAccess.formatString(activeSessObj.getSnet())  + ","
		+ "SourceIP=" + DatabaseAccess.formatString(activeSessObj.getSourceip()) + ","
		+ "SourcePort=" + activeSessObj.getSourceport() + ","
		+ "DestIP=" + DatabaseAccess.formatString(activeSessObj.getDestip()) + ","
		+ "DestPort=" + activeSessObj.getDestport() + ","
		+ "Protocol=" + DatabaseAccess.formatString(activeSessObj.getProtocol()) + ","
		+ "PktToCl=" + activeSessObj.getPkttocl() + ","
		+ "PktToSrv=" + activeSessObj.getPkttosrv() + ","
		+ "ByteToCl=" + activeSessObj.getBytetocl() + ","
		+ "ByteToSrv=" + activeSessObj.getBytetosrv() + ","
		+ "TCPState=" + DatabaseAccess.formatString(activeSessObj.getTcpstate()) + ","
		+ "ConnStateHist=" + DatabaseAccess.formatString(activeSessObj.getConnstatehist()) + ","
		+ "ConnReqTime=" + DatabaseAccess.formatTimeStamp(activeSessObj.getConnreqtime()) + ","
		+ "ConnEstTime=" + DatabaseAccess.formatTimeStamp(activeSessObj.getConnesttime()) + ","
		+ "ConnCloseTime=" + DatabaseAccess.formatTimeStamp(activeSessObj.getConnclosetime()) + ","
		+ "LastLogTime=" + DatabaseAccess.formatTimeStamp(activeSessObj.getLastlogtime()) + ","
		+ "PktDir=" + activeSessObj.getPktdir() + ","
		+ "URI=" + DatabaseAccess.formatString(activeSessObj.getUri())
		+ " where TrafficID=" + activeSessObj.getTrafficid();
	}

}
