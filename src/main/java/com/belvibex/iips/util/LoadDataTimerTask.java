/*
 * A java.util.Timer task that refreshes one GUI panel, chosen by the name given at construction
 * and matched without regard to case. For most names, panelObj is cast to the matching panel class
 * and reloaded only while its RuntimeVars screen flag is set. The sensors branch is not gated: it
 * reloads the global configuration, then the sensor panel and the SMTP status. A name and object
 * that don't match cause a ClassCastException, which is logged.
 */
package com.belvibex.iips.util;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.gui.PanelAlerts;
import com.belvibex.iips.gui.PanelAudit;
import com.belvibex.iips.gui.PanelPacketCapture;
import com.belvibex.iips.gui.PanelRealTimeEvents;
import com.belvibex.iips.gui.PanelReports;
import com.belvibex.iips.gui.PanelSensor;
import com.belvibex.utility.GlobalOptions;

import java.util.TimerTask;

public class LoadDataTimerTask extends TimerTask{

	/**
	 * Picks the branch in run. It is compared case-insensitively.
	 */
	String panelName = "";
	/**
	 * Must be an instance of the panel class that panelName selects. The session-logs branch
	 * ignores it and goes through frameMain instead.
	 */
	Object panelObj = null;
	private static final String PanelReports = "PanelReports";
	
	public LoadDataTimerTask(String pn,Object obj){
		this.panelName = pn;
		this.panelObj = obj;
	}
	
	public void run(){
		try{

			if(panelName.equalsIgnoreCase("PanelSensors")){

				//Re-calculation of global properties
				GlobalOptions.loadConfiguration();

				((PanelSensor)this.panelObj).LoadData();
				// Reads values that loadConfiguration has just refreshed. If the properties are
				// missing, it falls back to "N/A" and "Never".
				RuntimeVars.frameMain.panelSMTP.jLabelSMTPStatus.setText(GlobalOptions.GlobalProp.getProperty("SMTPLastEmailAttemptStatus","N/A"));
				RuntimeVars.frameMain.panelSMTP.jLabelSMTPLastEmailTime.setText(GlobalOptions.GlobalProp.getProperty("SMTPLastEmailAttemptTime","Never"));
				RuntimeVars.frameMain.panelSMTP.loadEmailsInQueue();

			}
			if(panelName.equalsIgnoreCase("PanelAlerts")){

				if(RuntimeVars.InAlertsScreen){
					((PanelAlerts)this.panelObj).loadData();
					((PanelAlerts)this.panelObj).updateUI();
				}
			}

			if(panelName.equalsIgnoreCase("PanelSessionLogs")){

				if(RuntimeVars.InRuntimeSessionLogs){
					RuntimeVars.frameMain.panelRealTime.jPanelSessionsLogs.loadDataForSummary();
				}
			}

			if(panelName.equalsIgnoreCase("PanelHome")){

				if(RuntimeVars.InHomeScreen){
				}
			}
			
			
			if(panelName.equalsIgnoreCase("PanelRealTimeEvents")){

				if(RuntimeVars.InRealTimeScreen){
					((PanelRealTimeEvents)this.panelObj).jPanelRealTime.loadDataUsingTimeSeries();
				}
			}
			
			if(panelName.equalsIgnoreCase("PanelPacketCapture")){

				if(RuntimeVars.InPacketCaputreScreen){
					((PanelPacketCapture)this.panelObj).LoadData();
					((PanelPacketCapture)this.panelObj).updateUI();
				}
			}
			
			if(panelName.equalsIgnoreCase("PanelAudit")){

				if(RuntimeVars.InAuditScreen){
					((PanelAudit)this.panelObj).loadData();
					((PanelAudit)this.panelObj).updateUI();
					
				}
			}

			
			if(panelName.equalsIgnoreCase(PanelReports)){

				if(RuntimeVars.InReportsScreen){
					((PanelReports)this.panelObj).loadData();
					((PanelReports)this.panelObj).updateUI();
					
				}
			}
			
		}catch(Exception exe){
			// Catching here keeps an exception from ending the Timer thread, so later runs still
			// happen.
			GlobalOptions.GlobalLog.info("Unexpected problem occurred, while loading data for "+panelName);
			exe.printStackTrace();
		}

	}
}
