/*
 * Produces a scheduled report for the report and schedule IDs in the job's data map. execute reads
 * the IDs and hands the work to a new thread, so the Quartz call returns before generation
 * finishes. That thread calls generateReport, which loads the report, sets its time window through
 * setFromAndToTime, writes the file and emails it. The instance fields carry state between these
 * steps, and the failure messages read ScheduleName and ReportName from them.
 */
package com.belvibex.scheduler;

import com.belvibex.iips.RuntimeVars;
import com.belvibex.iips.db.Reports;
import com.belvibex.iips.db.Schedules;
import com.belvibex.report.Report;
import com.belvibex.utility.GlobalOptions;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.StatefulJob;

/**
 * Quartz job that generates a scheduled report
 * 
 */

public class ReportingJob implements StatefulJob {

	Timestamp fromTime = null;
    Timestamp toTime = null;
	String fileName = "";
	String ReportID = "";
    String ScheduleID = "";
    String ScheduleName = "";
    String ReportName = "";
	
	public void execute(JobExecutionContext ctx) throws JobExecutionException {
		
		ReportID = (String)(ctx.getJobDetail().getJobDataMap().get("ReportID"));
		ScheduleID = (String)(ctx.getJobDetail().getJobDataMap().get("ScheduleID"));
	
		GlobalOptions.GlobalLog.info("Scheduler Started ... Generating Report :"+ReportID + " For Schedule :"+ ScheduleID);
	
		Thread thr = new Thread(new Runnable() {
			public void run() {
				try {
					// parseInt throws on non-numeric IDs and trim throws on missing ones. Either
					// way control lands in the catch below, which also logs to GlobalLog.
					if(!generateReport(Integer.parseInt(ReportID.trim()),Integer.parseInt(ScheduleID.trim())))
						RuntimeVars.addSystemActivity("Report Generation - Failure ","Unable to generate report by the scheduler "+ ScheduleName+" for the report "+ReportName);
				}catch(Exception ex) {
				RuntimeVars.addSystemActivity("Report Generation - Failure ","Unable to generate report by the scheduler "+ ScheduleName+" for the report "+ReportName);
                GlobalOptions.GlobalLog.severe("Report Generation - Failure : " +"Unable to generate report by the scheduler "+ ScheduleName+" for the report "+ReportName);	
				}
			}
		});
		
		thr.start();
	}
	
	
	
	/**
	 * Returns true only when the report exists, a file name is produced and Report.generateReport
	 * succeeds. Any exception is logged and returned as false.
	 */
	public boolean generateReport(int reportID, int scheduleID) {

		try {
			
			Date reportGenDate =  new Date();
			Reports report = new Reports();
			if(!report.retrieveByKey(reportID))
				return false;
			
			ReportName = report.getReportName();
			
			// If the schedule can't be read, the window falls back to the hour ending now, which
			// is now minus 3,600,000 ms. This call must come before getFileName, because it fills
			// ScheduleName for the file-name prefix.
			if( !setFromAndToTime(scheduleID)) {
				Date now = new Date();
				fromTime = new Timestamp(now.getTime()-(3600*1000));
                toTime = new Timestamp(now.getTime());
			}
				
			report.setFromTime(fromTime);
			report.setToTime(toTime);
			report.setAutoGeneration(true);
			
			fileName = report.getFilePath();
			report.setLastGenerated(new Timestamp(reportGenDate.getTime()));
			
			Report reportGenerator = new Report(report);
			
			fileName = reportGenerator.getFileName(ScheduleName + "_" +report.getReportName(),reportGenDate);
			GlobalOptions.GlobalLog.info("Generating Report File Name :"+fileName);
			
			if(fileName == null)
				return false;

			boolean flag = reportGenerator.generateReport(reportID, fileName,scheduleID);
			// Only a successful run records the new name and time and sends the email.
			if(flag) {
			report.updateReportNameAndTime(reportID, reportGenDate, fileName);
			report.setFilePath(fileName);
			reportGenerator.sendReportAsEmail(report);
			}
			
			return flag;
		}catch(Exception ex) {
			
			GlobalOptions.GlobalLog.severe(ex.getMessage());
			return false;
		}
	}
	
	/**
	 * On success it sets fromTime and toTime to a window ending now and returns true. It returns
	 * false and leaves both untouched when the schedule is missing, a SQLException occurs, or a
	 * code isn't recognised.
	 */
	public boolean setFromAndToTime(int scheduleID) {
		
			Schedules schedule = new Schedules();
			boolean flag = false;
			long timeInterval =0;
			Date now = new Date();
			try {
			if(schedule.retrieveByKey(scheduleID)) {
			ScheduleName = schedule.getScheduleName();	
			int timeperiod = schedule.getTimePeriod();
			// Under period 0, every codes 0 to 5 select 1, 2, 4, 6, 8 or 12 hours, and any other
			// value leaves the interval at 0, giving false. A week is 604,800,000 ms, which still
			// fits int arithmetic.
			if( timeperiod == 0 ) {
					int every = schedule.getEvery();
					if( every == 0 )
							timeInterval = 60*60*1000;
					else if ( every == 1 )
							timeInterval = 2*60*60*1000;
					else if ( every == 2 )
						timeInterval = 4*60*60*1000;
					else if ( every == 3 )
						timeInterval = 6*60*60*1000;
					else if ( every == 4 ) 
						timeInterval = 8*60*60*1000;
					else if ( every == 5 )
						timeInterval = 12*60*60*1000;
				} else if ( timeperiod == 1 )
					timeInterval = 24*60*60*1000;
				else if ( timeperiod == 2 )
						timeInterval = 7*24*60*60*1000;
				else if ( timeperiod == 3 ) {
					// Stepping the month back by one handles months of differing length. In
					// January, MONTH -1 makes the lenient Calendar roll to December of the
					// previous year.
					Calendar cFrom = Calendar.getInstance();
					int fMonth = cFrom.get(Calendar.MONTH);
					fMonth--;
					cFrom.set(Calendar.MONTH, fMonth) ;
					fromTime = new Timestamp(cFrom.getTime().getTime());
					toTime = new Timestamp(now.getTime());
					flag = true;
					return flag;
				}
				
				if(timeInterval != 0) {
					fromTime = new Timestamp(now.getTime()-timeInterval);
                    toTime = new Timestamp(now.getTime());
					flag = true;
					return  flag;
					
				} 				
		}
			} catch(SQLException e) {
				GlobalOptions.GlobalLog.severe(e.getMessage());
			}
		
			return  flag;
	}

}
