/*
 * Runs as an endless thread that moves TA session logs from the active table to the closed table
 * about every 30 minutes. run logs a start message and enters doWork, which calls
 * CloseTASessionLogs and then sleeps. Any exception is printed and the loop continues, including
 * an interrupt during the sleep.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.db.DatabaseAccess;
import com.belvibex.iips.db.DatabaseQueryBuilder;
import com.belvibex.utility.GlobalOptions;

/**
   Thread that periodically closes TA session logs.
*/

public class CloseSessions extends Thread {

	boolean noData = true;
	boolean startedCloseSessions = false;
	static int fileIndex = 1;
	static int maxLogID = 0;
	static int minLogID = 0;

	public void run() {
		GlobalOptions.GlobalLog.info("CloseSessions Thread Started...");
		doWork();
	}

	private void doWork() {

		 while(true) {
			 try {
				 CloseTASessionLogs();
				 // 1000*60*30L is 1,800,000 ms, or 30 minutes; the L makes the final product a
				 // long.
				 sleep(1000*60*30L);					
			 } catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

// **********************************************************************
//
//  CloseTASessionLogs():
//
//		Copies the active session logs to the closed table, closes them
//  and deletes the copied rows from the active table.
//
// **********************************************************************

public synchronized void CloseTASessionLogs() {
		
		DatabaseAccess db = new DatabaseAccess();
		GlobalOptions.GlobalLog.info("Starting CloseSessions...");
		
		if (db.connect()) {
			try {				
					String queryTASessionCopyActiveToClose = DatabaseQueryBuilder.queryForCopyLogsFromActiveToClose();
					GlobalOptions.GlobalLog.info("CloseSessions queryTASessionCopyActiveToClose..." + queryTASessionCopyActiveToClose);
					
					String queryTASessionClose = DatabaseQueryBuilder.queryForTASessionLogsClose();
					GlobalOptions.GlobalLog.info("CloseSessions queryTASessionClose..." + queryTASessionClose);
					
					String queryTASessionDeleteCopiedLogsFromActive = "";														
					// The delete reuses everything from the copy query's first lowercase "from "
					// onward, so it removes the same rows. For example, insert into C select *
					// from A where S becomes delete from A where S. If the copy query has no
					// lowercase "from ", substring throws and no statement runs.
					queryTASessionDeleteCopiedLogsFromActive = queryTASessionCopyActiveToClose.substring(queryTASessionCopyActiveToClose.indexOf("from "), queryTASessionCopyActiveToClose.length());
					queryTASessionDeleteCopiedLogsFromActive = "delete "+queryTASessionDeleteCopiedLogsFromActive;					
					GlobalOptions.GlobalLog.info("CloseSessions queryTASessionDeleteCopiedLogsFromActive..." + queryTASessionDeleteCopiedLogsFromActive);
				
					// The copy runs before the delete so that rows are saved before they are
					// removed. If any statement fails, the ones after it and the disconnect are
					// skipped.
					db.doUpdateQuery(queryTASessionCopyActiveToClose);										
					db.doUpdateQuery(queryTASessionClose);					
					db.doUpdateQuery(queryTASessionDeleteCopiedLogsFromActive);					
					db.disconnect();
			} catch(Exception exe) {
				exe.printStackTrace();
				return;
			}
		}
		GlobalOptions.GlobalLog.info("Finished CloseSessions...");
	}

	


	public static void main(String[] args) {
		
	}
}
