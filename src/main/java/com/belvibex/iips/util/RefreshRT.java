/*
 * Thread that, while the real-time screen is shown and intoto.autoMonitor is true in any case,
 * reloads its data at a configurable interval; PauseRefreshRT and ResumeRefreshRT set a flag the
 * loop polls every 100 ms.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.utility.GlobalOptions;

/**
 * Internals used to refresh Realtime GUI
 */

public class RefreshRT extends Thread{
		private static final String EmptyString = "";
		private static final String intoto_autoMonitor = "intoto.autoMonitor";
		private static final String true_Str = "true";
		private static final String intoto_autoMonitorTime = "intoto.autoMonitorTime";
		private static final String two_Str = "2";
		boolean paused=false;
	
	public void PauseRefreshRT(){
		GlobalOptions.GlobalLog.info("Pause Refreshing RT...");
		paused=true;
	}
	
	public void ResumeRefreshRT(){
		GlobalOptions.GlobalLog.info("Resume Refreshing RT...");
		paused=false;
	}
	
	public void run(){
		GlobalOptions.GlobalLog.info("Refreshing RT Thread Started");
		doWork();
	}
	
	private void doWork(){
		// Two-minute starting delay; after each reload it is reset from intoto.autoMonitorTime
		// minutes ("5" gives 300000 ms), falling back to 120000 when the value is not a number or
		// below one.
		long del=120000;
		String delStr= EmptyString;	
		while(true){
			// The flag is checked only before the long sleep, so pausing during it still lets one
			// reload run.
			if(paused) {
				try { sleep(100); continue; } catch (java.lang.InterruptedException e) {;}
				}
			try { 
				sleep(del); 
			} catch (java.lang.InterruptedException e) {;}
			if(RuntimeVars.InRealTimeScreen && GlobalOptions.GlobalProp.getProperty(intoto_autoMonitor,true_Str).compareToIgnoreCase(this.true_Str)==0){
				RuntimeVars.frameMain.panelRealTime.jPanelRealTime.loadData();
				try{
					delStr=GlobalOptions.GlobalProp.getProperty(intoto_autoMonitorTime,two_Str);
					del=(new Integer(delStr).longValue())*60L*1000L;
					if(del<1) del=120000;
				}
				catch(Exception exe){
					del=120000;
				}
			}
		}
	}

	
} // RefreshRT
