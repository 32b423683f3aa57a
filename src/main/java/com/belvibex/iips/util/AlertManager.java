/*
 * Runs a background thread that checks every 30 seconds whether any alert definitions exist. If
 * they do, it reads attack-family and PA-family log records from a starting ID and passes each one
 * to AlertFinder. Pause and resume set a volatile flag that the loop polls every 100 ms.
 * getStartLogValue reads the starting ID from global properties and uses the table's minimum log
 * ID when the property is zero, negative or Integer.MAX_VALUE.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.db.AttackFamilyLogs;
import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.iips.db.PAFamilyLogs;
import com.belvibex.utility.GlobalOptions;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

public class AlertManager extends Thread {
	private static final String intoto_startLog = "intoto.startLog";
	private static final String intoto_startLog_PA = "intoto.startLog_PA";
	private static final String EmptyString = "";
	private static final String zero_Str = "0";
	private static final String intoto_checkLastLog = "intoto.checkLastLog";
	private static final String Error_occurred = "Error occurred while finding the alert: ";
	
	AttackFamilyLogs retObj = new AttackFamilyLogs();
	PAFamilyLogs paretObj = new PAFamilyLogs();
	/**
	 * Volatile so that a change made by the thread calling pause or resume is seen by the run loop
	 * without locking.
	 */
	volatile boolean paused = false;

	public void PauseAlertManager(){
		GlobalOptions.GlobalLog.info("PauseAlertManager...");
		paused = true;
	}
	
	public void ResumeAlertManager(){
		GlobalOptions.GlobalLog.info("ResumeAlertManager...");
		paused = false;
	}
	
	// Code for running the thread
	@Override
	public void run() {
		GlobalOptions.GlobalLog.info("AlertManager Started...");
		doWork();
	}

	private void doWork() {
		// Thread runs infinitely
		while (true) {
			if (paused) {
				try {
					// While paused, wait briefly and check again
					sleep(100);
					// Skips both the work and the 30-second sleep, so a resume takes effect within
					// about 100 ms.
					continue;
				} catch (InterruptedException e) {
					/*
					 * Interrupted while paused: falls through and processes
					 * the logs once
					 */
				}
			}

			try {
				//We need to check the numbers of alert defn, otherwise we will go for nothing and will be consuming CPU cycle also
				DatabaseAccess dbAccess = new DatabaseAccess();
				if (dbAccess.connect()){
					Statement dbStatement = dbAccess._con.createStatement();
					String query = DatabaseQueryBuilder.queryForAlertDefinitionsCount();
					ResultSet r = dbStatement.executeQuery(query);
					if(r == null){
						// Goes straight back to the top of the loop without the 30-second sleep.
						continue;
					}
					r.next();
					// get alert count
					if(r.getInt(1) > 0){
						// Type 0 selects the attack-family table and type 1 the PA-family table.
						int start = getStartLogValue(0);
						int start_PA = getStartLogValue(1); 
						
						GlobalOptions.GlobalLog.info("start: " + start + " start_PA: " + start_PA);
						Vector LogVec = retObj.retrieveAllAttack_FamilyLikeKeyByRange(start);
						Vector LogVec_PA = paretObj.retrieveAllPA_FamilyLikeKeyByRange(start_PA);
						
						if (LogVec.size() > 0) {
							GlobalOptions.GlobalLog.info("Alert delta logs Vector Size: " + LogVec.size());
							int i=0;
							try{
								for (i = 0; i < LogVec.size(); i++) {
									// The try wraps the whole loop, so one failing record drops
									// the rest of this batch.
									AlertFinder.findAlertDefinitions((AttackFamilyLogs)LogVec.elementAt(i), 0, null);
								}
							}catch (Exception exe) {
								exe.printStackTrace();
							}
						}
						if (LogVec_PA.size() > 0) {
							GlobalOptions.GlobalLog.info("PA FAMILY:Alert delta logs Vector Size: " + LogVec_PA.size());
							int i=0;
							try{
								for (i = 0; i < LogVec_PA.size(); i++) {
									// Type 1 with a null attack log tells AlertFinder to use the
									// PA-family record.
									AlertFinder.findAlertDefinitions(null, 1, (PAFamilyLogs)LogVec_PA.elementAt(i));
								}
							}catch (Exception exe) {
								exe.printStackTrace();
							}
						}
					}
					r.close();
					dbAccess.disconnect();
				}
			} catch (Exception ex1) {
				// Any database or parsing failure ends only this pass; the loop sleeps and tries
				// again.
				GlobalOptions.GlobalLog.severe(Error_occurred
						+ ex1.getMessage());
			}
			try {
				// An interrupt only shortens this wait.
				sleep(30000);
			} catch (InterruptedException e) {
			}
		}
	}
	
	/**
	 * Returns the starting log ID for the table. For example, an unset property reads "0", so the
	 * code queries the minimum ID, while "500" is returned as is. A non-numeric property throws
	 * NumberFormatException before the try, and the exception reaches the caller.
	 */
	public int getStartLogValue(int tableType){
		int start = 0; 
		if(tableType == 0)
			start = Integer.parseInt(GlobalOptions.GlobalProp.getProperty(
					intoto_startLog, zero_Str));
		else
			start = Integer.parseInt(GlobalOptions.GlobalProp.getProperty(
					intoto_startLog_PA, zero_Str));
			
		try{
			if (start <= 0 || start == Integer.MAX_VALUE) {
				DatabaseAccess dbAccess = new DatabaseAccess();
				ResultSet r = null;
				if (dbAccess.connect()){
					Statement dbStatement = dbAccess._con.createStatement();
					String query ="";
					if(tableType == 0)
						query = DatabaseQueryBuilder.queryForSelectMinAttackFamilyLogID();
					else
						query = DatabaseQueryBuilder.queryForSelectMinPAFamilyLogID();
					
					r = dbStatement.executeQuery(query);
					
					if (r == null) {
						// A null result gives 0.
						start = 0;
					} else {
						r.next();
						// On an empty table next() returns false and getInt throws. The catch then
						// leaves start at its property value.
						start = r.getInt(1);
					}
					r.close();
				}
				dbAccess.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return start;
	}
}
