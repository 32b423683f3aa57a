/*
 * Thread that, while the runtime session log view is shown and intoto.autoSession is true in any
 * case, reloads the session summary at a configurable interval; Pause and Resume set a flag the
 * loop polls every 100 ms.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

/**
 * Internals used to refresh Realtime Session GUI
 */

public class RefreshSessions extends Thread{
		private static final String EmptyString = "";
		private static final String intoto_autoSession = "intoto.autoSession";
		private static final String true_Str = "true";
		private static final String intoto_autoSessionTime = "intoto.autoSessionTime";
		private static final String two_Str = "2";
		boolean paused=false;
	
	public void Pause(){
		GlobalOptions.GlobalLog.info("Pause Refreshing RT Sessions...");
		paused=true;
	}
	
	public void Resume(){
		GlobalOptions.GlobalLog.info("Resume Refreshing RT Sessions...");
		paused=false;
	}
	
	public void run(){
		GlobalOptions.GlobalLog.info("Refresh RT Sessions Thread Started");
		doWork();
	}
	
	private void doWork(){
		// Two-minute starting delay; after each reload it is reset from intoto.autoSessionTime
		// minutes ("3" gives 180000 ms), falling back to 120000 when the value is not a number or
		// below one.
		long del=120000;
		String delStr= EmptyString;	
		while(true){
			// The flag is checked only before the long sleep, so pausing during it still lets one
			// summary reload run.
			if(paused) {
				try { sleep(100); continue; } catch (java.lang.InterruptedException e) {;}
				}
			try { 
				sleep(del); 
			} catch (java.lang.InterruptedException e) {;}
			if(RuntimeVars.InRuntimeSessionLogs && GlobalOptions.GlobalProp.getProperty(intoto_autoSession,true_Str).compareToIgnoreCase(this.true_Str)==0){
				RuntimeVars.frameMain.panelRealTime.jPanelSessionsLogs.loadDataForSummary();
				try{
					delStr=GlobalOptions.GlobalProp.getProperty(intoto_autoSessionTime,two_Str);
					del=(new Integer(delStr).longValue())*60L*1000L;
					if(del<1) del=120000;
				}
				catch(Exception exe){
					del=120000;
				}
			}
		}
	}

	
} // RefreshSessions
