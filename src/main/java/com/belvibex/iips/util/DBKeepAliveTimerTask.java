/*
 * Timer task that logs a keep-alive line and calls RuntimeVars.JustPingDB when DbGlobal.cm is
 * non-null. Exceptions are caught and printed, so they never escape into the Timer's thread.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.DbGlobal;
import com.belvibex.utility.GlobalOptions;

import java.util.TimerTask;

//Keep alive message to DB, to access it always

public class DBKeepAliveTimerTask extends TimerTask {
	public void run() {
		try {
			GlobalOptions.GlobalLog.info("DB keep alive...");
			 if(DbGlobal.cm != null) {
				RuntimeVars.JustPingDB();
			 }
		} catch (Exception exe) {
			GlobalOptions.GlobalLog.info("Unexpected problem occurred, while sending DB keep alive");
			exe.printStackTrace();
		}
	}
	public static void main(String args[]) {
		DBKeepAliveTimerTask dbTestingTimerTask = new DBKeepAliveTimerTask();
	}
}
